/*
 * Declares the binding type for the problem list item: category, status and title text views, a
 * placeholder image view, a half guideline, and the bound Problem. The static inflate overloads
 * build list_item_problem through the data binding library; those without a component use the
 * default component. bind wraps a view inflated from that layout, and pushing a new problem to the
 * views is left to the implementation of setProblem.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Problem;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemProblemBinding extends ViewDataBinding {
    @NonNull
    public final TextView category;

    @NonNull
    public final Guideline halfGuide;

    @NonNull
    public final PlaceholderImageView image;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    /**
     * Bindable so changes can be observed; it is written only by the subclass setter and is null
     * until one is set.
     */
    @Bindable
    protected Problem mProblem;

    /**
     * The views arrive already looked up from the layout, in this parameter order.
     */
    protected ListItemProblemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView category, Guideline halfGuide, PlaceholderImageView image, TextView status, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.category = category;
        this.halfGuide = halfGuide;
        this.image = image;
        this.status = status;
        this.title = title;
    }

    public abstract void setProblem(@Nullable Problem problem);

    @Nullable
    public Problem getProblem() {
        return mProblem;
    }

    @NonNull
    public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the new view is added to root or returned detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_problem, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_problem, null, false, component);
    }

    public static ListItemProblemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemProblemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from list_item_problem.
        return (ListItemProblemBinding) bind(component, view, R.layout.list_item_problem);
    }
}
