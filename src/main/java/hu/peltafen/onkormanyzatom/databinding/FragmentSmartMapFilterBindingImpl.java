/*
 * Applies a category adapter and an item decoration to the filter screen's RecyclerView. Each
 * setter stores its value, marks a dirty bit under the object lock and requests a rebind.
 * executeBindings consumes the bits and calls only the BindingAdapterKt helpers whose bits are
 * set. The constructor's invalidateAll sets the full-rebind bit 0x4, so both variables are applied
 * on the first pass even if they are still null.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSmartMapFilterBindingImpl extends FragmentSmartMapFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView boundView1;

    public FragmentSmartMapFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSmartMapFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no setter of its own and stands for a change to both variables.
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
        // 2: adapter
        if (2 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.smart_map_filter.CityCardCategoryAdapter) variable);
        }
        // 15: itemDecoration
        else if (15 == variableId) {
            setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else {
            // Unknown ids return false and leave the variables unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.smart_map_filter.CityCardCategoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The bit is ORed under the lock, so flags set by earlier calls stay pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // The locked swap to zero means a setter that runs during this pass sets its bit again
            // and is handled in the next one.
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.smart_map_filter.CityCardCategoryAdapter adapter = mAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;

        // Example: the first pass sees 0x4, and 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so the
        // adapter and the decoration are both applied, null or not; a later setItemDecoration
        // alone (0x2) reapplies only the decoration.
        if ((dirtyFlags & 0x5L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.boundView1, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.boundView1, itemDecoration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemDecoration
    flag mapping end*/
}
