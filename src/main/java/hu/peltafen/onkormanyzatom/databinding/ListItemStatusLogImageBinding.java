/*
 * Provides inflate and bind entry points for the list_item_status_log_image layout, exposes its
 * log text view, and holds a ProblemStatus variable whose binding to the view is left to a
 * concrete subclass. inflate builds the layout, optionally under a parent, while bind wraps a view
 * already built from it. The overloads without a component argument supply DataBindingUtil's
 * default component and forward. Callers then set the item with setStatus.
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
import hu.peltafen.onkormanyzatom.data.model.ProblemStatus;

public abstract class ListItemStatusLogImageBinding extends ViewDataBinding {
    /**
     * The text view the layout exposes by id; it is set once in the constructor.
     */
    @NonNull
    public final TextView log;

    /**
     * Holds the status last passed to setStatus, which getStatus returns; null until one is set.
     */
    @Bindable
    protected ProblemStatus mStatus;

    protected ListItemStatusLogImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView log) {
        super(_bindingComponent, _root, _localFieldCount);
        this.log = log;
    }

    /**
     * Implementations store the value in mStatus and request a rebind.
     */
    public abstract void setStatus(@Nullable ProblemStatus status);

    @Nullable
    public ProblemStatus getStatus() {
        return mStatus;
    }

    @NonNull
    public static ListItemStatusLogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemStatusLogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_status_log_image, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemStatusLogImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemStatusLogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false, so the view is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_status_log_image, null, false, component);
    }

    public static ListItemStatusLogImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemStatusLogImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from list_item_status_log_image.
        return (ListItemStatusLogImageBinding) bind(component, view, R.layout.list_item_status_log_image);
    }
}
