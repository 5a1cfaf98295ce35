/*
 * Typed view holder for the list_item_article_image layout, exposing the PlaceholderImageView as
 * image and a bindable url. Its static factories either inflate that layout or attach to an
 * existing view. The public factories that take no component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, and only those twins name the
 * layout id. setUrl is abstract, so a subclass stores the value and schedules the view update.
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
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemArticleImageBinding extends ViewDataBinding {
  @NonNull
  public final PlaceholderImageView image;

  /**
   * Last value given to setUrl; getUrl only reads it back, so it is null until a url is set.
   */
  @Bindable
  protected String mUrl;

  protected ListItemArticleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaceholderImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ListItemArticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when true the row is added to root, and when false
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemArticleImageBinding>inflateInternal(inflater, R.layout.list_item_article_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemArticleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ListItemArticleImageBinding>inflateInternal(inflater, R.layout.list_item_article_image, null, false, component);
  }

  public static ListItemArticleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemArticleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_article_image, the layout id
    // passed to the lookup.
    return (ListItemArticleImageBinding)bind(component, view, R.layout.list_item_article_image);
  }
}
