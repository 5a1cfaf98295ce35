/*
 * Binds the smart map screen's card list to two variables, a card adapter and an item decoration,
 * and sets the view switcher's elevation. Each setter stores its value, sets a bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits
 * and passes only the changed values to the BindingAdapterKt helpers. The extra bit set by
 * invalidateAll makes it reapply everything, and only that bit sets the elevation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentSmartMapBindingImpl extends FragmentSmartMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_switcher, 3);
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.switch_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public FragmentSmartMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSmartMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; nothing is observed, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ViewSwitcher) bindings[3]
            );
        this.cardsRecycler.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.viewSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 lies beyond the two variable bits, and
                // executeBindings treats it as a change to everything.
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
            // An unknown id changes nothing and returns false; a known id with a value of the
            // wrong type fails at the cast, while null passes through.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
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
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets its bit again and causes another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter adapter = mAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;
        float androidxRecyclerViewRecyclerViewViewSwitchResourcesGetDimensionViewSwitch = 0f;

        // 0x5 is the adapter bit or the full bit. Example: after the first bind, setAdapter leaves
        // the flags at 0x1; 0x1 & 0x5 is nonzero, so the adapter is reapplied, while 0x1 & 0x6 and
        // 0x1 & 0x4 are zero, so the decoration and the elevation stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.cardsRecycler, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.cardsRecycler, itemDecoration);
        }
        // No setter sets 0x4, so this runs only on a full invalidation, reading the dimension from
        // the switcher's own resources.
        if ((dirtyFlags & 0x4L) != 0) {
            androidxRecyclerViewRecyclerViewViewSwitchResourcesGetDimensionViewSwitch = viewSwitch.getResources().getDimension(R.dimen.default_elevation);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.viewSwitch, androidxRecyclerViewRecyclerViewViewSwitchResourcesGetDimensionViewSwitch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemDecoration
    flag mapping end*/
}
