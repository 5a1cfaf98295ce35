/*
 * Binds a RecyclerView inside a SwipeRefreshLayout to an ArticleCategoryAdapter and an item
 * decoration, both supplied from outside. Each setter marks its own bit, and executeBindings
 * passes the adapter, the decoration or both to BindingAdapterKt helpers. On full invalidation it
 * also calls setIsRefreshingBinding with true. No observables are registered, so the views change
 * only after a setter call or invalidateAll.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.article_category_filter.ArticleCategoryAdapter;

public class FragmentArticleCategoryFilterBindingImpl extends FragmentArticleCategoryFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table: all three views carry binding tags and fill slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentArticleCategoryFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentArticleCategoryFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so onFieldChange never has a field to route and always returns
        // false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, so the first pass applies the adapter and the decoration
                // even while they are still null, plus the refreshing call.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ids 2 and 15 are handled; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((ArticleCategoryAdapter) variable);
        }
        else if (15 == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable ArticleCategoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleCategoryAdapter adapter = mAdapter;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;

        // 0x5 is the adapter bit plus full invalidation, so setting only the decoration (0x2)
        // skips this call.
        if ((dirtyFlags & 0x5L) != 0) {

                BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapterKt.setItemDecorationBinding(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The value is the constant true, and the call runs only on full invalidation, never
            // on adapter or decoration changes.
            BindingAdapterKt.setIsRefreshingBinding(this.swipeRefresh, true);
        }
    }
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemDecoration
        flag 2 (0x4L): true
    flag mapping end*/
}
