/*
 * Implements the full-screen image binding. The constructor maps three slots (the root frame in 0,
 * the pager in 1, back in 2) and then requests a first rebind. setAdapter, or setVariable with id
 * 2, stores the adapter, sets a dirty bit and requests a rebind. executeBindings takes and clears
 * the flags under the object's lock. When a tracked bit is set, it passes the pager and the
 * adapter to setAdapterBinding in the util package.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class ActivityMultiImageFullscreenBindingImpl extends ActivityMultiImageFullscreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Back is the only view listed by id. Slots 0 and 1, which hold the root and the pager,
        // are not listed here.
        sViewsWithIds.put(R.id.back, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMultiImageFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, indices 0 to 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMultiImageFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on the root and the pager once they are held in fields.
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the variable-independent bit and falls inside the 0x3 mask. The first
                // pass therefore still calls setAdapterBinding, with null if no adapter was set.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the same id that setAdapter reports through notifyPropertyChanged. Any other id
        // is ignored and returns false.
        if (2 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageAdapter Adapter) {
        // Stored before the dirty bit and the rebind request, so the pass that follows reads the
        // new adapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps a concurrent setAdapter from
            // being lost; it sets a new bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageAdapter adapter = mAdapter;

        // Example: the flags are 0x1 after setAdapter and 0x2 after invalidateAll. Either value
        // matches 0x3, so the adapter is applied to the pager.
        if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.pager, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
