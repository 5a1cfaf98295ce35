/*
 * Lets callers inflate or bind the list_item_select_module layout and reach its module view and
 * MenuModule variable. The work of binding the module to the view is done by a concrete subclass.
 * The overloads without a component argument supply DataBindingUtil's default component and
 * forward to the deprecated ones, which inflate or look up this layout. Callers then hand the item
 * to setModule.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.MenuModule;
import hu.peltafen.onkormanyzatom.view.custom.ModuleView;

public abstract class ListItemSelectModuleBinding extends ViewDataBinding {
    /**
     * The single view the layout exposes by id; it receives the MenuModule.
     */
    @NonNull
    public final ModuleView module;

    /**
     * Holds the value last passed to setModule, which getModule reads back; null until one is set.
     */
    @Bindable
    protected MenuModule mModule;

    protected ListItemSelectModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, ModuleView module) {
        super(_bindingComponent, _root, _localFieldCount);
        this.module = module;
    }

    /**
     * Implementations store the value in mModule and request a rebind.
     */
    public abstract void setModule(@Nullable MenuModule module);

    @Nullable
    public MenuModule getModule() {
        return mModule;
    }

    @NonNull
    public static ListItemSelectModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSelectModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_select_module, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemSelectModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSelectModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false, so the root view comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_select_module, null, false, component);
    }

    public static ListItemSelectModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSelectModuleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from list_item_select_module.
        return (ListItemSelectModuleBinding) bind(component, view, R.layout.list_item_select_module);
    }
}
