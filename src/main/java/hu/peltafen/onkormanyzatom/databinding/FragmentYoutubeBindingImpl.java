/*
 * Applies an adapter and an item decoration to the YouTube RecyclerView, rerunning each binding
 * adapter only when its input changed. Each setter stores its value, sets its dirty bit (0x1
 * adapter, 0x2 decoration), announces the property and schedules a rebind. executeBindings reads
 * and clears the bits and calls setAdapterBinding or setItemDecorationBinding. Bit 0x4 from
 * invalidateAll forces both calls, so the first pass after construction applies both values, null
 * or not. The swipe layout and text view are only mapped, never bound.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentYoutubeBindingImpl extends FragmentYoutubeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        // swipe_refresh and empty_text are matched by id to slots 2 and 3; the root and the
        // RecyclerView are found by binding tags at slots 0 and 1.
        sViewsWithIds.put(R.id.empty_text, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentYoutubeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, RecyclerView, SwipeRefreshLayout and TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentYoutubeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tag from the RecyclerView now that it has been mapped.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh, above the adapter bit 0x1 and decoration bit 0x2.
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
        // Ids 2 and 15 match the ones the setters pass to notifyPropertyChanged; unknown ids
        // return false.
        if (2 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.youtube.YoutubeAdapter) variable);
        }
        else if (15 == variableId) {
            setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.youtube.YoutubeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR-ing keeps any pending decoration change or full refresh, so several setters
            // before one pass all take effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules a single pass; calls made before it runs merge into that pass
        // through the bits.
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied after the bits are cleared, so a setter running now sets its bit again and causes
        // another pass.
        hu.peltafen.onkormanyzatom.view.youtube.YoutubeAdapter adapter = mAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;
        // Mask 0x5 means adapter changed or full refresh. After setItemDecoration alone the bits
        // are 0x2: 0x2 & 0x5 is 0, so the adapter is not reset, while 0x2 & 0x6 is 2, so the
        // decoration is applied.
        if ((dirtyFlags & 0x5L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.recyclerView, itemDecoration);
        }
    }
}
