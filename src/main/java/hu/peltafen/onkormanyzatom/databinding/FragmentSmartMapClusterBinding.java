/*
 * Gives typed access to the fragment_smart_map_cluster layout: a CardView named back and a
 * RecyclerView of city cards. Like the main map binding, it carries a bindable CityCardAdapter and
 * SpaceItemDecoration. Subclass implementations set them, the getters here return them, and both
 * are null before any set. Instances come from the static inflate overloads, which inflate this
 * layout with or without a parent, or from bind on an existing root.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter;

public abstract class FragmentSmartMapClusterBinding extends ViewDataBinding {
  @NonNull
  public final CardView back;

  @NonNull
  public final RecyclerView cityCards;

  /**
   * Protected and bindable, so only the subclass setter writes it and observers can be told of a
   * change.
   */
  @Bindable
  protected CityCardAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * The subclass passes the card first and the list second, and the fields keep them for the
   * binding's lifetime.
   */
  protected FragmentSmartMapClusterBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView back, RecyclerView cityCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cityCards = cityCards;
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
  public static FragmentSmartMapClusterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. The deprecated four-argument form lets a caller supply its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartMapClusterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartMapClusterBinding>inflateInternal(inflater, R.layout.fragment_smart_map_cluster, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartMapClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartMapClusterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentSmartMapClusterBinding>inflateInternal(inflater, R.layout.fragment_smart_map_cluster, null, false, component);
  }

  public static FragmentSmartMapClusterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartMapClusterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id for a view that is already inflated.
    return (FragmentSmartMapClusterBinding)bind(component, view, R.layout.fragment_smart_map_cluster);
  }
}
