/*
 * Declares the view-holder type for the city card detail screen. It exposes each view of the
 * R.layout.activity_city_card_detail layout as a final field and holds two bound variables: a
 * CityCard and a placeholder Drawable. Callers obtain an instance through one of the inflate
 * overloads or through bind, and each of these passes this layout id to the ViewDataBinding
 * helpers. Callers then supply data through setCityCard and setPlaceholder, which a subclass
 * implements so that changes reach the views. The getters only read back the last values passed to
 * those setters.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.CityCard;
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView;

public abstract class ActivityCityCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout contactContainer;

  @NonNull
  public final ConstraintLayout email;

  @NonNull
  public final CheckView favorite;

  @NonNull
  public final ConstraintLayout favoriteShareContainer;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final ConstraintLayout navigation;

  @NonNull
  public final ConstraintLayout phone;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final ConstraintLayout web;

  /**
   * Holds the last card given to setCityCard; it stays null until that call, and getCityCard
   * returns it as stored.
   */
  @Bindable
  protected CityCard mCityCard;

  @Bindable
  protected Drawable mPlaceholder;

  /**
   * Stores each of the thirteen view arguments once in a final field, so the references cannot
   * change after construction. The first three arguments go straight to ViewDataBinding, the third
   * being the count of observed local fields.
   */
  protected ActivityCityCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView back, ConstraintLayout contactContainer,
      ConstraintLayout email, CheckView favorite, ConstraintLayout favoriteShareContainer,
      TextView favoriteText, ConstraintLayout navigation, ConstraintLayout phone,
      LinearLayout scrollContent, TextView secondaryTitle, ConstraintLayout share,
      ConstraintLayout web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.contactContainer = contactContainer;
    this.email = email;
    this.favorite = favorite;
    this.favoriteShareContainer = favoriteShareContainer;
    this.favoriteText = favoriteText;
    this.navigation = navigation;
    this.phone = phone;
    this.scrollContent = scrollContent;
    this.secondaryTitle = secondaryTitle;
    this.share = share;
    this.web = web;
  }

  public abstract void setCityCard(@Nullable CityCard cityCard);

  @Nullable
  public CityCard getCityCard() {
    return mCityCard;
  }

  public abstract void setPlaceholder(@Nullable Drawable placeholder);

  @Nullable
  public Drawable getPlaceholder() {
    return mPlaceholder;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument overload, so root
   * and attachToRoot keep their usual LayoutInflater meaning.
   */
  @NonNull
  public static ActivityCityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityCardDetailBinding>inflateInternal(inflater, R.layout.activity_city_card_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the overload that passes null and false.
   */
  @NonNull
  public static ActivityCityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCityCardDetailBinding>inflateInternal(inflater, R.layout.activity_city_card_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new tree; the cast in the two-argument
   * overload relies on the view belonging to activity_city_card_detail.
   */
  public static ActivityCityCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCityCardDetailBinding)bind(component, view, R.layout.activity_city_card_detail);
  }
}
