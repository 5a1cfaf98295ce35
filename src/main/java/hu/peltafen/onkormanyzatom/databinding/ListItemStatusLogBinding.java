/*
 * Offers inflate and bind entry points for the list_item_status_log layout plus a ProblemStatus
 * variable, and leaves the text binding to a concrete subclass. The layout exposes no view fields
 * by id, so callers work only through setStatus and getStatus. The overloads without a component
 * argument pass DataBindingUtil's default component to their deprecated counterparts.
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
import hu.peltafen.onkormanyzatom.data.model.ProblemStatus;

public abstract class ListItemStatusLogBinding extends ViewDataBinding {
    /**
     * Holds the status last given to setStatus; null until one is set.
     */
    @Bindable
    protected ProblemStatus mStatus;

    /**
     * Takes no view arguments because the layout exposes no views by id.
     */
    protected ListItemStatusLogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setStatus(@Nullable ProblemStatus status);

    @Nullable
    public ProblemStatus getStatus() {
        return mStatus;
    }

    @NonNull
    public static ListItemStatusLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemStatusLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_status_log, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemStatusLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemStatusLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the root view is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_status_log, null, false, component);
    }

    public static ListItemStatusLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemStatusLogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from list_item_status_log.
        return (ListItemStatusLogBinding) bind(component, view, R.layout.list_item_status_log);
    }
}
