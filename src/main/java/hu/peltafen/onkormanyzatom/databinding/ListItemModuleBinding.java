/*
 * Exposes the ModuleView of the list_item_module layout and holds two bindable values, a
 * MenuModule and an enabled flag. Subclasses implement both setters, and the getters return what
 * those setters stored. The static inflate methods create the binding from the layout resource,
 * and bind wraps a view already inflated from it.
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

public abstract class ListItemModuleBinding extends ViewDataBinding {
    @NonNull
    public final ModuleView moduleView;

    /**
     * The module most recently set. It is null before setModule runs.
     */
    @Bindable
    protected MenuModule mModule;

    /**
     * A boxed Boolean, so besides true and false it can be null. getEnabled returns null until
     * setEnabled has run.
     */
    @Bindable
    protected Boolean mEnabled;

    protected ListItemModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, ModuleView moduleView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The ModuleView reference is final, so it stays fixed for this binding.
        this.moduleView = moduleView;
    }

    public abstract void setModule(@Nullable MenuModule module);

    @Nullable
    public MenuModule getModule() {
        return mModule;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    @NonNull
    public static ListItemModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root receives the inflated tree only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_module, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_module, null, false, component);
    }

    public static ListItemModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemModuleBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from list_item_module, because the result is cast to this type.
        return (ListItemModuleBinding) bind(component, view, R.layout.list_item_module);
    }
}
