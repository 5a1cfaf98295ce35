/*
 * Gives typed access to the fragment_smart_map layout: a card RecyclerView, a MapView, a search
 * EditText, a switch icon, a ConstraintLayout named viewSwitch and a ViewSwitcher. It also
 * declares two bindable variables, a CityCardAdapter and a SpaceItemDecoration. A subclass
 * implements their setters, and the getters here return the stored fields, which are null until
 * set. Instances come from inflating the layout through the static overloads, or from bind on an
 * existing root.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter;

public abstract class FragmentSmartMapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardsRecycler;

  /**
   * This class makes no lifecycle calls on the map, so the host must forward them as MapView
   * requires.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final ConstraintLayout viewSwitch;

  /**
   * Holds two children and shows one at a time.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Protected and bindable, so only the subclass setter writes it and observers can be told of a
   * change.
   */
  @Bindable
  protected CityCardAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * The subclass must pass the six views in this parameter order. Swapping two views of the same
   * type would compile but wire the wrong view to a field.
   */
  protected FragmentSmartMapBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cardsRecycler, MapView map, EditText search, ImageView switchIcon, ConstraintLayout viewSwitch, ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsRecycler = cardsRecycler;
    this.map = map;
    this.search = search;
    this.switchIcon = switchIcon;
    this.viewSwitch = viewSwitch;
    this.viewSwitcher = viewSwitcher;
  }

  public abstract void setAdapter(@Nullable CityCardAdapter adapter);

  @Nullable
  public CityCardAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentSmartMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or in the detached variant below; both name
    // fragment_smart_map.
    return ViewDataBinding.<FragmentSmartMapBinding>inflateInternal(inflater, R.layout.fragment_smart_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any container.
    return ViewDataBinding.<FragmentSmartMapBinding>inflateInternal(inflater, R.layout.fragment_smart_map, null, false, component);
  }

  public static FragmentSmartMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout, which the library looks up by the layout id.
    return (FragmentSmartMapBinding)bind(component, view, R.layout.fragment_smart_map);
  }
}
