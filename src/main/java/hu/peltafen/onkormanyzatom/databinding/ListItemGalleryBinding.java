/*
 * Declares the gallery list item binding: an image view inside a card, plus a bindable
 * Unsplash.Image. The subclass implements setImage and turns the model into views. The static
 * inflate overloads create the list_item_gallery layout, and the bind overloads attach to a view
 * that already exists. Overloads without a component argument pass DataBindingUtil's default
 * component.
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

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Unsplash;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemGalleryBinding extends ViewDataBinding {
  /**
   * image sits inside imageContainer, and both references are fixed by the constructor.
   */
  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final CardView imageContainer;

  /**
   * This field is written by the subclass setter and returned unchanged by getImage.
   */
  @Bindable
  protected Unsplash.Image mImage;

  /**
   * The view order here must match the casts in the subclass constructor: image first, then
   * container.
   */
  protected ListItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaceholderImageView image, CardView imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageContainer = imageContainer;
  }

  public abstract void setImage(@Nullable Unsplash.Image image);

  @Nullable
  public Unsplash.Image getImage() {
    return mImage;
  }

  @NonNull
  public static ListItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so it behaves like the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_gallery, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_gallery and returns the binding for it, typed by the explicit argument.
    return ViewDataBinding.<ListItemGalleryBinding>inflateInternal(inflater, R.layout.list_item_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_gallery, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<ListItemGalleryBinding>inflateInternal(inflater, R.layout.list_item_gallery, null, false, component);
  }

  public static ListItemGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind finds or makes for this view and layout id.
    return (ListItemGalleryBinding)bind(component, view, R.layout.list_item_gallery);
  }
}
