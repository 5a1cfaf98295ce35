/*
 * Abstract binding for the "all" article category list item layout, which declares no variables.
 * It exists so that callers can inflate or bind the layout with list_item_article_category_all,
 * and every shorter overload falls back to DataBindingUtil's default component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class ListItemArticleCategoryAllBinding extends ViewDataBinding {
    /**
     * The only state is what the base class keeps; the subclass passes 0 observable fields.
     */
    protected ListItemArticleCategoryAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListItemArticleCategoryAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so that callers need not choose one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemArticleCategoryAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_article_category_all, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemArticleCategoryAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemArticleCategoryAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a view that is not attached to any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_article_category_all, null, false, component);
    }

    public static ListItemArticleCategoryAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemArticleCategoryAllBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view should come from
        // list_item_article_category_all.
        return (ListItemArticleCategoryAllBinding) bind(component, view, R.layout.list_item_article_category_all);
    }
}
