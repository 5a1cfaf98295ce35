/*
 * Exposes the TextView of the list_item_article_category layout and holds one bindable
 * Article.Category. A concrete subclass implements setCategory and turns the stored value into
 * view updates. The static inflate methods build the view tree from that layout resource and
 * return its binding. bind attaches a binding to a view that was already inflated from the same
 * layout.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Article;

public abstract class ListItemArticleCategoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView category;

    /**
     * Last value passed to setCategory. getCategory returns this reference, so it is null until a
     * category has been set.
     */
    @Bindable
    protected Article.Category mCategory;

    protected ListItemArticleCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView category) {
        super(_bindingComponent, _root, _localFieldCount);
        this.category = category;
    }

    /**
     * Subclasses must store the value in mCategory so that getCategory reflects it.
     */
    public abstract void setCategory(@Nullable Article.Category category);

    @Nullable
    public Article.Category getCategory() {
        return mCategory;
    }

    @NonNull
    public static ListItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component. inflateInternal
        // returns the binding for the layout, cast to this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_article_category, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_article_category, null, false, component);
    }

    public static ListItemArticleCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemArticleCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from list_item_article_category, because the result is cast to
        // this type.
        return (ListItemArticleCategoryBinding) bind(component, view, R.layout.list_item_article_category);
    }
}
