/*
 * Exposes the RecyclerView of the sub-information layout, plus two bindable values: an
 * InformationDataAdapter and a SpaceItemDecoration that the subclass applies to that list. Callers
 * create it through the inflate overloads or attach it to an inflated view with bind. They then
 * pass the adapter and decoration to the abstract setters. The getters return the last values set,
 * or null before that.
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
import hu.peltafen.onkormanyzatom.view.information.InformationDataAdapter;

public abstract class FragmentSubInformationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only getAdapter reads it. Writing the field directly skips the subclass's dirty bits, so
   * changes go through setAdapter.
   */
  @Bindable
  protected InformationDataAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * The RecyclerView arrives already found by the subclass; nothing here looks it up by id.
   */
  protected FragmentSubInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable InformationDataAdapter adapter);

  @Nullable
  public InformationDataAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentSubInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which is null unless DataBindingUtil was given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSubInformationBinding>inflateInternal(inflater, R.layout.fragment_sub_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentSubInformationBinding>inflateInternal(inflater, R.layout.fragment_sub_information, null, false, component);
  }

  public static FragmentSubInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from the sub-information layout; the cast narrows the
    // library's generic return type.
    return (FragmentSubInformationBinding)bind(component, view, R.layout.fragment_sub_information);
  }
}
