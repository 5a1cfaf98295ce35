/*
 * Typed holder for the list_item_city_card row, exposing the category-name text, the placeholder
 * image and the title. It has two bindable inputs: the CityCard and a Drawable for the category.
 * Static inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated variants that name the layout id. Both setters are abstract, so the subclass
 * stores the value and schedules the view update, while the getters just return the stored fields.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.CityCard;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemCityCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final TextView title;

  /**
   * The card supplies the texts and the image url; the subclass reads it at rebind time, so a null
   * card clears the texts and loads a null image.
   */
  @Bindable
  protected CityCard mCard;

  /**
   * Set apart from the card so the placeholder can change without reloading the card's texts or
   * image; the implementation gives it its own dirty bit.
   */
  @Bindable
  protected Drawable mCategoryImage;

  protected ListItemCityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryName, PlaceholderImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.image = image;
    this.title = title;
  }

  public abstract void setCard(@Nullable CityCard card);

  @Nullable
  public CityCard getCard() {
    return mCard;
  }

  public abstract void setCategoryImage(@Nullable Drawable categoryImage);

  @Nullable
  public Drawable getCategoryImage() {
    return mCategoryImage;
  }

  @NonNull
  public static ListItemCityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCityCardBinding>inflateInternal(inflater, R.layout.list_item_city_card, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent, for callers that add the view themselves.
    return ViewDataBinding.<ListItemCityCardBinding>inflateInternal(inflater, R.layout.list_item_city_card, null, false, component);
  }

  public static ListItemCityCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCityCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from list_item_city_card; the cast relies on that layout.
    return (ListItemCityCardBinding)bind(component, view, R.layout.list_item_city_card);
  }
}
