/*
 * Exposes the views of the list_item_publication_odd layout and one Publication variable to
 * callers, and leaves the work of updating those views to a concrete subclass. Callers get an
 * instance from an inflate overload, which builds the layout, or from bind, which wraps a view
 * already built from it. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated ones. After that, setPublication stores the item
 * and the subclass pushes its values into the views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Publication;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemPublicationOddBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;

    @NonNull
    public final PlaceholderImageView image;

    @NonNull
    public final CardView imageContainer;

    @NonNull
    public final View shadow;

    @NonNull
    public final TextView title;

    /**
     * Holds the item last passed to setPublication; getPublication reads it back and returns null
     * until one is set.
     */
    @Bindable
    protected Publication mPublication;

    /**
     * The subclass constructor finds the five views in the inflated tree and hands them in, so
     * they stay non-null for the life of the binding.
     */
    protected ListItemPublicationOddBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, PlaceholderImageView image, CardView imageContainer, View shadow, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.image = image;
        this.imageContainer = imageContainer;
        this.shadow = shadow;
        this.title = title;
    }

    /**
     * Implementations store the value in mPublication and schedule a rebind.
     */
    public abstract void setPublication(@Nullable Publication publication);

    @Nullable
    public Publication getPublication() {
        return mPublication;
    }

    @NonNull
    public static ListItemPublicationOddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the publication layout and returns its binding; when attachToRoot is true, the root
     * view is also added to root.
     */
    @NonNull
    @Deprecated
    public static ListItemPublicationOddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_publication_odd, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemPublicationOddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemPublicationOddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is unattached and gets no
        // parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_publication_odd, null, false, component);
    }

    public static ListItemPublicationOddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPublicationOddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from list_item_publication_odd, whose layout id
        // is passed to the lookup.
        return (ListItemPublicationOddBinding) bind(component, view, R.layout.list_item_publication_odd);
    }
}
