/*
 * Binds a MenuModule to a ModuleView inside a constraint layout. setModule records the module,
 * marks dirty bit 1 and requests a rebind, while invalidateAll marks bit 4. executeBindings
 * snapshots and clears the bits. On full invalidation only, it applies the default elevation and
 * turns selection off on the module view. It passes the module to the view whenever bit 1 or bit 4
 * is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.MenuModule;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.ModuleView;
import hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt;

public class ListItemModuleBindingImpl extends ListItemModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootContainer;

    private long mDirtyFlags = -1L;

    public ListItemModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root constraint layout and slot 1 is the ModuleView handed to
        // the base class as moduleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // super receives the module view first, so this.moduleView is already set when its tag is
        // cleared below.
        super(bindingComponent, root, 0, (ModuleView) bindings[1]);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.moduleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind marker here, unlike the other item bindings, which use 2.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19: id of the "module" binding variable, 9: id of "enabled"
        if (19 == variableId) {
            setModule((MenuModule) variable);
        } else if (9 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModule(@Nullable MenuModule Module) {
        this.mModule = Module;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Property 19 is announced to listeners before the rebind is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so bits set by a later setter
            // start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        MenuModule mModule = this.mModule;

        // Runs on the first bind and after invalidateAll: it sets an elevation from a fixed
        // resource and disables selection on this list item.
        if ((dirtyFlags & 4L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(moduleView, moduleView.getResources().getDimension(R.dimen.default_elevation));

            moduleView.setSelectionEnabled(false);
        }

        // Mask 5 joins bit 1 and bit 4, so flags of 1 after setModule or 4 after invalidateAll
        // both reach this call. The call receives null when no module is set.
        if ((dirtyFlags & 5L) != 0) {
            ModuleViewKt.setMenuItemBinding(moduleView, mModule);
        }
    }
}
