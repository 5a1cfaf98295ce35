/*
 * Gives typed access to the fragment_select_module layout, whose only named view is the moduleList
 * RecyclerView. It carries two bindable variables, a SelectModuleAdapter and a
 * SpaceItemDecoration. Subclasses implement the two setters, which store into mAdapter and
 * mItemDecoration; the getters return those fields unchanged, and both read null until set.
 * Instances come from inflating fragment_select_module through the static overloads, or from bind
 * on an existing root.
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
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.select_module.SelectModuleAdapter;

public abstract class FragmentSelectModuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView moduleList;

  @Bindable
  protected SelectModuleAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * The subclass passes in the single RecyclerView after it has found the view.
   */
  protected FragmentSelectModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView moduleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleList = moduleList;
  }

  public abstract void setAdapter(@Nullable SelectModuleAdapter adapter);

  @Nullable
  public SelectModuleAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentSelectModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default-component overloads delegate to the deprecated ones, which name the layout
    // resource and call inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectModuleBinding>inflateInternal(inflater, R.layout.fragment_select_module, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.<FragmentSelectModuleBinding>inflateInternal(inflater, R.layout.fragment_select_module, null, false, component);
  }

  public static FragmentSelectModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view, using this layout's id.
    return (FragmentSelectModuleBinding)bind(component, view, R.layout.fragment_select_module);
  }
}
