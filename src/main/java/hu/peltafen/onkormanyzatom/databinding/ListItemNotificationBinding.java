/*
 * Declares the binding type for the notification list item. It exposes the item's date, guideline,
 * image, image container, message and title views as final fields and holds the bound Notification
 * for subclasses to render. Static inflate methods create the layout through the data binding
 * library; the versions without a component pass the default one. bind attaches to an already
 * inflated view of the same layout, and the setter is left to the implementation, which pushes a
 * new notification to the views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Notification;

public abstract class ListItemNotificationBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;

    @NonNull
    public final Guideline halfGuide;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    /**
     * Marked bindable so listeners can observe it. Only the subclass setter writes it, and
     * getNotification returns it as is, null until one is set.
     */
    @Bindable
    protected Notification mNotification;

    /**
     * The view references arrive from the subclass already resolved from the layout, in the order
     * of this parameter list.
     */
    protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, Guideline halfGuide, ImageView image, ConstraintLayout imageContainer, TextView message, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.halfGuide = halfGuide;
        this.image = image;
        this.imageContainer = imageContainer;
        this.message = message;
        this.title = title;
    }

    public abstract void setNotification(@Nullable Notification notification);

    @Nullable
    public Notification getNotification() {
        return mNotification;
    }

    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view is returned detached for the caller to
        // place.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notification, null, false, component);
    }

    public static ListItemNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from list_item_notification.
        return (ListItemNotificationBinding) bind(component, view, R.layout.list_item_notification);
    }
}
