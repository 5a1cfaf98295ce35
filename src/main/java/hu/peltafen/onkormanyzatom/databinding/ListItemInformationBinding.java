/*
 * Holds one bindable InformationData for the list_item_information layout. A subclass implements
 * setInformation, and getInformation returns the stored value. The layout's views are exposed
 * through no fields here. The static inflate and bind methods create the binding either from the
 * layout resource or from a view already inflated from it.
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
import hu.peltafen.onkormanyzatom.data.model.InformationData;

public abstract class ListItemInformationBinding extends ViewDataBinding {
    /**
     * Null until setInformation stores a value. getInformation returns this reference.
     */
    @Bindable
    protected InformationData mInformation;

    protected ListItemInformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations are expected to store the value in mInformation so that the getter sees it.
     */
    public abstract void setInformation(@Nullable InformationData information);

    @Nullable
    public InformationData getInformation() {
        return mInformation;
    }

    @NonNull
    public static ListItemInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated tree to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_information, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_information, null, false, component);
    }

    public static ListItemInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from list_item_information, because the result is cast to this
        // type.
        return (ListItemInformationBinding) bind(component, view, R.layout.list_item_information);
    }
}
