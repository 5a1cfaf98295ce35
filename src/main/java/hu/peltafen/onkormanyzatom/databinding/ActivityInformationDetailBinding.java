/*
 * Declares the binding type for the information detail layout. It holds public references to the
 * back button and the scrolling content container, plus a bindable SubInformation variable. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.activity_information_detail and returns a concrete subclass that implements
 * setInformation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.SubInformation;

public abstract class ActivityInformationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Holds the SubInformation last given to setInformation. getInformation returns it unchanged, so
   * it is null until one is set.
   */
  @Bindable
  protected SubInformation mInformation;

  protected ActivityInformationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout scrollContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.scrollContent = scrollContent;
  }

  public abstract void setInformation(@Nullable SubInformation information);

  @Nullable
  public SubInformation getInformation() {
    return mInformation;
  }

  @NonNull
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_information_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and must be placed
    // by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_information_detail, null, false, component);
  }

  public static ActivityInformationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInformationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view's layout being activity_information_detail.
    return (ActivityInformationDetailBinding)bind(component, view, R.layout.activity_information_detail);
  }
}
