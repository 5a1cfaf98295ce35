/*
 * Binds a card adapter and an item decoration to the cityCards RecyclerView and sets an elevation
 * on the back card. Setters record a dirty bit under the object lock and request a rebind.
 * executeBindings consumes the bits in one locked step and applies only the affected values.
 * invalidateAll sets the one bit that reapplies all three.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentSmartMapClusterBindingImpl extends FragmentSmartMapClusterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public FragmentSmartMapClusterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSmartMapClusterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the back card and slot 1 the card list; swapping these indices would fail at
        // the casts.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.back.setTag(null);
        this.cityCards.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it replaces any pending bits, since a full pass
                // covers them.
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
            setAdapter((hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter) variable);
        }
        // 15: itemDecoration
        else if (15 == variableId) {
            setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else {
            // Returns false for ids this binding does not hold, so the caller can tell the
            // variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The value is stored before the lock is taken; only the flag bit is guarded.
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
            // Taking and clearing the flags together lets a setter running in parallel set its bit
            // again for the next pass.
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter adapter = mAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;
        float androidxRecyclerViewRecyclerViewBackResourcesGetDimensionBack = 0f;

        // Elevation is applied first here and only when the full bit 0x4 is set, since neither
        // setter touches that bit.
        if ((dirtyFlags & 0x4L) != 0) {
            androidxRecyclerViewRecyclerViewBackResourcesGetDimensionBack = back.getResources().getDimension(R.dimen.default_elevation);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.back, androidxRecyclerViewRecyclerViewBackResourcesGetDimensionBack);
        }
        // Example: flags 0x2 from setItemDecoration give 0x2 & 0x5 = 0, so the adapter is skipped,
        // and 0x2 & 0x6 = 0x2, so only the decoration is reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.cityCards, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.cityCards, itemDecoration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemDecoration
    flag mapping end*/
}
