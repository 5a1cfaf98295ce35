/*
 * Gives typed access to ten views of the fragment_events layout. These are two LinearLayout
 * containers, each with an icon and a text view, plus a SwitchCompat, the emptyText view, a
 * RecyclerView and a SwipeRefreshLayout. It also holds an EventsAdapter and a SpaceItemDecoration
 * as bindable variables, whose abstract setters a subclass implements to store them and push them
 * to the views. Inflate and bind go through ViewDataBinding with R.layout.fragment_events and cast
 * the result to this type.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.events.EventsAdapter;

public abstract class FragmentEventsBinding extends ViewDataBinding {
  @NonNull
  public final TextView allEvents;

  @NonNull
  public final LinearLayout allEventsContainer;

  @NonNull
  public final ImageView allEventsIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView myEvents;

  @NonNull
  public final LinearLayout myEventsContainer;

  @NonNull
  public final ImageView myEventsIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchCompat viewTypeSwitch;

  /**
   * Null until setAdapter stores a value; the subclass writes it before requesting a rebind.
   */
  @Bindable
  protected EventsAdapter mAdapter;

  /**
   * Read by the subclass's rebind pass and handed to the RecyclerView, including when it is null.
   */
  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * Each argument is stored in the field of the same position, so a subclass must pass the views
   * in exactly this order; for example, the eighth argument becomes recyclerView.
   */
  protected FragmentEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allEvents, LinearLayout allEventsContainer, ImageView allEventsIcon,
      TextView emptyText, TextView myEvents, LinearLayout myEventsContainer, ImageView myEventsIcon,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, SwitchCompat viewTypeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allEvents = allEvents;
    this.allEventsContainer = allEventsContainer;
    this.allEventsIcon = allEventsIcon;
    this.emptyText = emptyText;
    this.myEvents = myEvents;
    this.myEventsContainer = myEventsContainer;
    this.myEventsIcon = myEventsIcon;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.viewTypeSwitch = viewTypeSwitch;
  }

  /**
   * Abstract; the subclass stores the adapter, marks it dirty and schedules the rebind that
   * reaches the list.
   */
  public abstract void setAdapter(@Nullable EventsAdapter adapter);

  @Nullable
  public EventsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentEventsBinding)ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller receives a detached root and must add it
    // to a hierarchy.
    return (FragmentEventsBinding)ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, null, false, component);
  }

  public static FragmentEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for a view tree inflated from
    // fragment_events.
    return (FragmentEventsBinding)bind(component, view, R.layout.fragment_events);
  }
}
