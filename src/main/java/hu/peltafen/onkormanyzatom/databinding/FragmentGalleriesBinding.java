/*
 * Abstract binding for the galleries layout. It exposes the RecyclerView and SwipeRefreshLayout
 * and holds two bindable variables, the gallery adapter and the item spacing. Subclasses implement
 * the setters, while the getters return whatever was last stored. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_galleries,
 * using DataBindingUtil's default component when none is passed.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter;

public abstract class FragmentGalleriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected GalleriesAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemSpace;

  /**
   * Passes the local field count on to ViewDataBinding and stores the two views, which stay fixed
   * for the life of the binding.
   */
  protected FragmentGalleriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setAdapter(@Nullable GalleriesAdapter adapter);

  @Nullable
  public GalleriesAdapter getAdapter() {
    // Returns null until setAdapter has stored a value.
    return mAdapter;
  }

  public abstract void setItemSpace(@Nullable SpaceItemDecoration itemSpace);

  @Nullable
  public SpaceItemDecoration getItemSpace() {
    // Returns null until setItemSpace has stored a value.
    return mItemSpace;
  }

  @NonNull
  public static FragmentGalleriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGalleriesBinding)ViewDataBinding.<FragmentGalleriesBinding>inflateInternal(inflater, R.layout.fragment_galleries, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached and
    // the caller must add it to a parent.
    return (FragmentGalleriesBinding)ViewDataBinding.<FragmentGalleriesBinding>inflateInternal(inflater, R.layout.fragment_galleries, null, false, component);
  }

  public static FragmentGalleriesBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_galleries and casts the result to this type.
    return (FragmentGalleriesBinding)bind(component, view, R.layout.fragment_galleries);
  }
}
