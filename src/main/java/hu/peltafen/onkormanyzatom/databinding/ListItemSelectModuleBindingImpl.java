/*
 * Binds a MenuModule to the ModuleView of a module-selection list item. A new module sets dirty
 * bit 1, and the constructor's invalidateAll sets bit 2. executeBindings clears the flags under
 * the lock. Only on a bit-2 pass does it give the ModuleView its default elevation and turn its
 * selection off. Whenever either bit is set, it hands the current module, possibly null, to the
 * ModuleView binding helper.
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

public class ListItemSelectModuleBindingImpl extends ListItemSelectModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root layout at slot 0, used here only to clear its tag.
     */
    @NonNull
    private final ConstraintLayout rootContainer;

    private long mDirtyFlags = -1L;

    public ListItemSelectModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root layout, 1 the ModuleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemSelectModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ModuleView) bindings[1]);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.module.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the one-time elevation and selection setup run on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting is enough because bit 2 passes both tests in executeBindings.
            mDirtyFlags = 2L;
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
        // Accepts only the id that setModule notifies; any other id returns false.
        if (19 == variableId) {
            setModule((MenuModule) variable);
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
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps bits set by a concurrent setter for the next pass.
            mDirtyFlags = 0L;
        }

        MenuModule mModule = this.mModule;

        if ((dirtyFlags & 2L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(module, module.getResources().getDimension(R.dimen.default_elevation));
            // Selection is disabled once per full invalidation; a later setModule does not repeat
            // this.
            module.setSelectionEnabled(false);
        }

        if ((dirtyFlags & 3L) != 0) {
            // Example: after construction the flags are 2, so 2 & 3 is nonzero and the module is
            // bound even if still null; after setModule the flags are 1 and only this branch runs.
            ModuleViewKt.setMenuItemBinding(module, mModule);
        }
    }
}
