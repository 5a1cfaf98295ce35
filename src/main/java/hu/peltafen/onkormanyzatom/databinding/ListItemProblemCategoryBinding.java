/*
 * Declares the binding type for the problem category list item. It exposes the category name text
 * view and the main container layout as final fields and holds the bound ProblemCategory. Static
 * inflate overloads create list_item_problem_category through the data binding library, using the
 * default component unless one is given. bind wraps an already inflated view of that layout, and
 * how a new category reaches the views depends on the implementation of setProblemCategory.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory;

public abstract class ListItemProblemCategoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView categoryName;

    @NonNull
    public final ConstraintLayout mainContainer;

    /**
     * Bindable for observers; it is null until the subclass setter stores a category, and the
     * getter returns it as is.
     */
    @Bindable
    protected ProblemCategory mProblemCategory;

    /**
     * The two views are passed in already resolved from the layout.
     */
    protected ListItemProblemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView categoryName, ConstraintLayout mainContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryName = categoryName;
        this.mainContainer = mainContainer;
    }

    public abstract void setProblemCategory(@Nullable ProblemCategory problemCategory);

    @Nullable
    public ProblemCategory getProblemCategory() {
        return mProblemCategory;
    }

    @NonNull
    public static ListItemProblemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemProblemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_problem_category, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemProblemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemProblemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_problem_category, null, false, component);
    }

    public static ListItemProblemCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemProblemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from list_item_problem_category.
        return (ListItemProblemCategoryBinding) bind(component, view, R.layout.list_item_problem_category);
    }
}
