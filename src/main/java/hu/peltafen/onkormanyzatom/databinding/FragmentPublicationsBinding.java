/*
 * Holds the publications layout's empty-state text, list and swipe-refresh container as final
 * fields. It also carries two bindable variables for the list, a PublicationsAdapter and a
 * SpaceItemDecoration. The inflate overloads build R.layout.fragment_publications, and bind wraps
 * a tree already built from it; the forms without a component pass the library's default component
 * on to the deprecated forms. A subclass implements the abstract setters by storing the value and
 * scheduling the list to be updated, and the getters return what was last stored, or null if
 * nothing was.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.publications.PublicationsAdapter;

public abstract class FragmentPublicationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected PublicationsAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * The views arrive already located. The subclass passes 0 for _localFieldCount because it
   * observes no objects.
   */
  protected FragmentPublicationsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setAdapter(@Nullable PublicationsAdapter adapter);

  @Nullable
  public PublicationsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentPublicationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component. When attachToRoot is true, the
   * inflated tree is added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentPublicationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublicationsBinding>inflateInternal(inflater, R.layout.fragment_publications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent-less variant: the root is inflated without a parent's layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  @Deprecated
  public static FragmentPublicationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublicationsBinding>inflateInternal(inflater, R.layout.fragment_publications, null, false, component);
  }

  public static FragmentPublicationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublicationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPublicationsBinding)bind(component, view, R.layout.fragment_publications);
  }
}
