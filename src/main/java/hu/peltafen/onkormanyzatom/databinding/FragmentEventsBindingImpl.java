/*
 * Builds the concrete binding for fragment_events and pushes its two variables into the
 * RecyclerView. A static table maps nine view ids to slots 2 to 10, while the RecyclerView has no
 * id entry and fills slot 1. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and calls the matching
 * BindingAdapterKt function only for the bits that are set. Bit 0x1 is the adapter, 0x2 the item
 * decoration and 0x4 a full refresh.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentEventsBindingImpl extends FragmentEventsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_events_container, 2);
        sViewsWithIds.put(R.id.all_events_icon, 3);
        sViewsWithIds.put(R.id.all_events, 4);
        sViewsWithIds.put(R.id.view_type_switch, 5);
        sViewsWithIds.put(R.id.my_events_container, 6);
        sViewsWithIds.put(R.id.my_events_icon, 7);
        sViewsWithIds.put(R.id.my_events, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        sViewsWithIds.put(R.id.empty_text, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 is the root, slot 1 the RecyclerView, and slots 2 to 10 the ids
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 and requests a rebind, so both binding adapters run once even if no setter
        // is ever called, receiving null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings (0x5 and 0x6), so a full
                // invalidation re-applies the adapter and the decoration together.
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
        // Ids 2 and 15 are the ones setAdapter and setItemDecoration pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable was
        // not taken.
        if (2 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast.
            setAdapter((hu.peltafen.onkormanyzatom.view.events.EventsAdapter) variable);
        }
        else if (15 == variableId) {
            setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.events.EventsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR keeps bits that are already pending, so setting both the adapter and the
            // decoration before one rebind applies both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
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
            // Zeroing inside the lock means a setter that runs after this point raises a fresh bit
            // and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a value set during this pass may be
        // applied now and again on the next pass.
        hu.peltafen.onkormanyzatom.view.events.EventsAdapter adapter = mAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;

        // Example: after only setAdapter, flags are 0x1; 0x1 & 0x5 is nonzero, so the adapter is
        // applied, and 0x1 & 0x6 is zero, so the decoration is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
        // Runs on bit 0x2 or 0x4; a null itemDecoration is passed straight to the helper.
        if ((dirtyFlags & 0x6L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.recyclerView, itemDecoration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemDecoration
        flag 2 (0x4L): null
    flag mapping end*/
}
