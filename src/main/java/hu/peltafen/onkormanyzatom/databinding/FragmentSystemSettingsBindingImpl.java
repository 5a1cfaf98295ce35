/*
 * Connects the system settings layout to its abstract binding with no data expressions. The
 * constructor maps nine views, passes eight to the superclass and keeps the root. The dirty-bit
 * methods let the library still query and run the binding, but executeBindings only clears the
 * bits. setVariable stores nothing and onFieldChange watches nothing.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentSystemSettingsBindingImpl extends FragmentSystemSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.premium goes to
        // slot 2, which the constructor casts to the SwitchCompat. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.premium_off, 1);
        sViewsWithIds.put(R.id.premium, 2);
        sViewsWithIds.put(R.id.premium_on, 3);
        sViewsWithIds.put(R.id.dev_options_container, 4);
        sViewsWithIds.put(R.id.pinned_modules_2, 5);
        sViewsWithIds.put(R.id.pinned_modules_4, 6);
        sViewsWithIds.put(R.id.pinned_modules_6, 7);
        sViewsWithIds.put(R.id.pinned_modules_8, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts all ones, then the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSystemSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSystemSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckTextView) bindings[5]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckTextView) bindings[6]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckTextView) bindings[7]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckTextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root, found by its binding tag, has the tag cleared; the other eight are
        // matched through sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit used; it just records that a refresh was
                // requested.
                mDirtyFlags = 0x1L;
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
            // Stores nothing and returns true for every id.
            return variableSet;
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
            // Clearing the bits is the whole pass, so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
}
