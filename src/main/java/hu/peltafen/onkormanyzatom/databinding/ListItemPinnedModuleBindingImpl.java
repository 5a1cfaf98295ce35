/*
 * Binds a MenuModule to the ModuleView of a pinned-module list item. setModule stores the module,
 * sets dirty bit 1, notifies property 19 and asks for a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the flags and hands the module to the view when either bit is
 * set. Unlike the plain module item, it applies no elevation and leaves selection alone.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.MenuModule;
import hu.peltafen.onkormanyzatom.view.custom.ModuleView;
import hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt;

public class ListItemPinnedModuleBindingImpl extends ListItemPinnedModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootContainer;

    private long mDirtyFlags = -1L;

    public ListItemPinnedModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, and slot 1 is the module view passed up as moduleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemPinnedModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ModuleView) bindings[1]);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.moduleView.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass pushes the current module, still null here, into
        // the view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the single full-rebind bit.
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
        // 19: id of the "module" binding variable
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
            // Bits set after this point by another setter call trigger a separate pass.
            mDirtyFlags = 0L;
        }

        MenuModule mModule = this.mModule;

        // Mask 3 means flags of 1 from setModule or 2 from invalidateAll both rebind; with nothing
        // pending, the view keeps its last module.
        if ((dirtyFlags & 3L) != 0) {
            ModuleViewKt.setMenuItemBinding(moduleView, mModule);
        }
    }
}
