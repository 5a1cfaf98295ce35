/*
 * Declares the binding type for the fullscreen image layout, with public references to the back
 * button, a zoomable PhotoView and the root CoordinatorLayout, and no data variables. The static
 * inflate and bind overloads differ only in whether a parent, an attach flag or a binding
 * component is given. Those without a component use DataBindingUtil's default, and all of them
 * load R.layout.activity_image_fullscreen.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import hu.peltafen.onkormanyzatom.R;

public abstract class ActivityImageFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final CoordinatorLayout imageFullScreenRoot;

  protected ActivityImageFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, PhotoView image,
      CoordinatorLayout imageFullScreenRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.image = image;
    this.imageFullScreenRoot = imageFullScreenRoot;
  }

  @NonNull
  public static ActivityImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the layout params resolve against it; attachToRoot decides whether the
    // root view is added to that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_fullscreen, null, false, component);
  }

  public static ActivityImageFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageFullscreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_image_fullscreen.
    return (ActivityImageFullscreenBinding)bind(component, view, R.layout.activity_image_fullscreen);
  }
}
