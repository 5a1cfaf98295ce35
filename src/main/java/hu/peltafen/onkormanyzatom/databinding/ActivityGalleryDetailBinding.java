/*
 * Declares the binding type for the gallery detail layout. It holds public references to the back
 * button, the description text, its container and the ViewPager2, plus a bindable GalleryAdapter
 * variable. Every inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.activity_gallery_detail and returns a concrete subclass that implements setAdapter.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.gallery_detail.GalleryAdapter;

public abstract class ActivityGalleryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the adapter last passed to setAdapter. getAdapter returns it as is and may return null.
   */
  @Bindable
  protected GalleryAdapter mAdapter;

  protected ActivityGalleryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView description, FrameLayout descriptionContainer,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the adapter, mark it dirty and schedule a rebind so the ViewPager2
   * receives it.
   */
  public abstract void setAdapter(@Nullable GalleryAdapter adapter);

  @Nullable
  public GalleryAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_gallery_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_gallery_detail, null, false, component);
  }

  public static ActivityGalleryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view's layout being activity_gallery_detail.
    return (ActivityGalleryDetailBinding)bind(component, view, R.layout.activity_gallery_detail);
  }
}
