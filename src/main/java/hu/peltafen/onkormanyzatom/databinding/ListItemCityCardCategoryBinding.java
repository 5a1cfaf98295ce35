/*
 * Typed holder for the list_item_city_card_category row, with a content container, an ImageView
 * and a name text, plus a bindable CityCardCategory and a Boolean selection flag. The static
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated variants, which are the only ones that name the layout id. Both setters are abstract,
 * so storing the inputs and refreshing the views is left to a subclass. The getters return the
 * stored fields unchanged.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory;

public abstract class ListItemCityCardCategoryBinding extends ViewDataBinding {
  /**
   * Unlike the other row holders here, image is a plain ImageView rather than a
   * PlaceholderImageView, so no placeholder or url loading applies to it.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @Bindable
  protected CityCardCategory mCategory;

  /**
   * A boxed Boolean has three states: true, false, and null before any setSelected call. Callers
   * that unbox getSelected() must handle null.
   */
  @Bindable
  protected Boolean mSelected;

  protected ListItemCityCardCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentContainer, ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.image = image;
    this.name = name;
  }

  public abstract void setCategory(@Nullable CityCardCategory category);

  @Nullable
  public CityCardCategory getCategory() {
    return mCategory;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ListItemCityCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCityCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCityCardCategoryBinding>inflateInternal(inflater, R.layout.list_item_city_card_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCityCardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCityCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row is returned detached.
    return ViewDataBinding.<ListItemCityCardCategoryBinding>inflateInternal(inflater, R.layout.list_item_city_card_category, null, false, component);
  }

  public static ListItemCityCardCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCityCardCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_city_card_category.
    return (ListItemCityCardCategoryBinding)bind(component, view, R.layout.list_item_city_card_category);
  }
}
