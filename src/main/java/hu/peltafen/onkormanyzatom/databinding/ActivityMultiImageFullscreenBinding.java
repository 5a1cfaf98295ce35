/*
 * Exposes the back image and the ViewPager2 of the full-screen multi-image layout, plus a bindable
 * MultiImageAdapter. The static inflate and bind methods create or wrap the concrete binding for
 * R.layout.activity_multi_image_fullscreen through the data binding library. The subclass supplies
 * setAdapter, which stores the adapter in mAdapter and pushes it onto the pager during its binding
 * pass. getAdapter reads the stored value back.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageAdapter;

public abstract class ActivityMultiImageFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Null until setAdapter runs. The subclass reads it in executeBindings and hands it to the
   * pager.
   */
  @Bindable
  protected MultiImageAdapter mAdapter;

  /**
   * Receives the two views after the subclass has resolved them from the inflated layout.
   */
  protected ActivityMultiImageFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.pager = pager;
  }

  /**
   * Abstract so that code holding this type can assign the adapter; the subclass's binding pass
   * decides what it does to the pager.
   */
  public abstract void setAdapter(@Nullable MultiImageAdapter adapter);

  @Nullable
  public MultiImageAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the result is added to root.
   */
  @NonNull
  public static ActivityMultiImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component straight to inflateInternal along with the layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityMultiImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMultiImageFullscreenBinding)ViewDataBinding.<ActivityMultiImageFullscreenBinding>inflateInternal(inflater, R.layout.activity_multi_image_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the given component.
   */
  @Deprecated
  @NonNull
  public static ActivityMultiImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMultiImageFullscreenBinding)ViewDataBinding.<ActivityMultiImageFullscreenBinding>inflateInternal(inflater, R.layout.activity_multi_image_fullscreen, null, false, component);
  }

  public static ActivityMultiImageFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view of this layout and casts the result to this type.
   */
  @Deprecated
  public static ActivityMultiImageFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMultiImageFullscreenBinding)bind(component, view, R.layout.activity_multi_image_fullscreen);
  }
}
