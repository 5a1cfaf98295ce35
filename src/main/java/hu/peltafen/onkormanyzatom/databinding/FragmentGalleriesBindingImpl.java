/*
 * Concrete galleries binding. It maps three views, tracks the adapter and item spacing as bits in
 * a dirty mask, and on each pass hands only the changed values to BindingAdapterKt helpers on the
 * RecyclerView. It registers no observables, so the local field count is 0 and onFieldChange
 * returns false.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentGalleriesBindingImpl extends FragmentGalleriesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only swipe_refresh is looked up by id, into slot 2. Slot 0 is the root FrameLayout and
        // slot 1 the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentGalleriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentGalleriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the RecyclerView get setTag(null). swipeRefresh is found through
        // sViewsWithIds.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 maps to no variable. Masks 0x5 and 0x6 both contain it, so a full invalidate
                // re-applies both the adapter and the decoration.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 selects the adapter and 16 the item spacing. Any other id is reported as unused.
        if (2 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter) variable);
        }
        else if (16 == variableId) {
            setItemSpace((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Flag 0 marks the adapter, and notifyPropertyChanged(2) tells this binding's
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItemSpace(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemSpace) {
        this.mItemSpace = ItemSpace;
        synchronized(this) {
            // Flag 1 marks the item spacing, and notifyPropertyChanged(16) tells this binding's
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter adapter = mAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemSpace = mItemSpace;

        // 0x5 covers the adapter or a full invalidate. For example, setItemSpace sets 0x2: 0x2 &
        // 0x5 is 0, so the adapter is left alone, and 0x2 & 0x6 is nonzero, so only the decoration
        // is applied. A null value is passed on as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.recyclerView, itemSpace);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemSpace
        flag 2 (0x4L): null
    flag mapping end*/
}
