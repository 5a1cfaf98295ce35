/*
 * Declares the binding type for the smart map filter layout: two bindable variables, an adapter
 * and an item decoration, with abstract setters and plain getters. The static inflate and bind
 * methods create or attach a binding for fragment_smart_map_filter. The overloads without a
 * component pass the default data binding component on to the ones that take one.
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
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.smart_map_filter.CityCardCategoryAdapter;

public abstract class FragmentSmartMapFilterBinding extends ViewDataBinding {
  @Bindable
  protected CityCardCategoryAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  protected FragmentSmartMapFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind rather than touching the views at once.
   */
  public abstract void setAdapter(@Nullable CityCardCategoryAdapter adapter);

  @Nullable
  public CityCardCategoryAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentSmartMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the filter layout under the given parent; attachToRoot decides whether the result
    // is added to that parent.
    return ViewDataBinding.<FragmentSmartMapFilterBinding>inflateInternal(inflater, R.layout.fragment_smart_map_filter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSmartMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated view has no parent and is not attached.
    return ViewDataBinding.<FragmentSmartMapFilterBinding>inflateInternal(inflater, R.layout.fragment_smart_map_filter, null, false, bindingComponent);
  }

  public static FragmentSmartMapFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartMapFilterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of fragment_smart_map_filter for the cast to this type to hold.
    return (FragmentSmartMapFilterBinding)bind(bindingComponent, view, R.layout.fragment_smart_map_filter);
  }
}
