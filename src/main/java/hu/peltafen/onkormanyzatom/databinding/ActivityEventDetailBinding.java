/*
 * Declares the view-holder type for the event detail screen. It exposes the views of
 * R.layout.activity_event_detail as final fields, including a WebView named description, a
 * PlaceholderImageView and a NumberPicker. It also holds two bound variables: an Event and a boxed
 * Boolean progress value. Instances come from the inflate overloads or from bind, which pass this
 * layout id to the ViewDataBinding helpers. Data then flows in through setEvent and setProgress,
 * which a subclass implements, and the getters return the last values given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Event;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ActivityEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final ImageView closeBottomSheet;

  @NonNull
  public final View contentOverlay;

  @NonNull
  public final WebView description;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final FrameLayout navigation;

  @NonNull
  public final ConstraintLayout navigationContainer;

  @NonNull
  public final TextView notifyMe;

  @NonNull
  public final ConstraintLayout notifyMeContainer;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final FrameLayout willGo;

  @NonNull
  public final TextView wontGo;

  /**
   * Holds the last event passed to setEvent; it is null until that call.
   */
  @Bindable
  protected Event mEvent;

  /**
   * This is a boxed Boolean, so besides true and false it is null until setProgress is called or
   * when null is passed. Callers that unbox it must handle null.
   */
  @Bindable
  protected Boolean mProgress;

  /**
   * Stores the fifteen view arguments in their final fields, one each, and passes the binding
   * component, root and observed-field count through to ViewDataBinding.
   */
  protected ActivityEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView back, LinearLayout bottomContent, ImageView closeBottomSheet,
      View contentOverlay, WebView description, PlaceholderImageView image, FrameLayout navigation,
      ConstraintLayout navigationContainer, TextView notifyMe, ConstraintLayout notifyMeContainer,
      NumberPicker numberPicker, LinearLayout scrollContent, FrameLayout willGo, TextView wontGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.bottomContent = bottomContent;
    this.closeBottomSheet = closeBottomSheet;
    this.contentOverlay = contentOverlay;
    this.description = description;
    this.image = image;
    this.navigation = navigation;
    this.navigationContainer = navigationContainer;
    this.notifyMe = notifyMe;
    this.notifyMeContainer = notifyMeContainer;
    this.numberPicker = numberPicker;
    this.scrollContent = scrollContent;
    this.willGo = willGo;
    this.wontGo = wontGo;
  }

  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  public abstract void setProgress(@Nullable Boolean progress);

  @Nullable
  public Boolean getProgress() {
    return mProgress;
  }

  /**
   * Fills in the default binding component and delegates, so root and attachToRoot keep their
   * LayoutInflater meaning.
   */
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the overload that passes null and false.
   */
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_event_detail instead of inflating a new tree; the
   * two-argument overload casts the result to this type.
   */
  public static ActivityEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEventDetailBinding)bind(component, view, R.layout.activity_event_detail);
  }
}
