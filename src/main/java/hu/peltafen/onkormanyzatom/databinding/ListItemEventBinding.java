/*
 * Declares the binding for the event list item: public references to its five views plus a
 * bindable event value. setEvent is abstract and is implemented by the subclass that fills the
 * views. The static inflate and bind overloads attach a binding to a layout, and the shorter forms
 * pass DataBindingUtil's default component to the longer ones.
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
import hu.peltafen.onkormanyzatom.data.model.Event;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemEventBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so callers can read them without
   * lookups.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  @Bindable
  protected Event mEvent;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it is passed
   * straight to ViewDataBinding.
   */
  protected ListItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, PlaceholderImageView image, TextView place, TextView startTime,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.image = image;
    this.place = place;
    this.startTime = startTime;
    this.title = title;
  }

  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_event, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_event under root and returns the binding for it, typed
    // through the explicit type argument.
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_event, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, null, false, component);
  }

  public static ListItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that is already inflated and casts it to this type.
    return (ListItemEventBinding)bind(component, view, R.layout.list_item_event);
  }
}
