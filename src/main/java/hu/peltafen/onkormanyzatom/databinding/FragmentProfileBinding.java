/*
 * Gives typed access to the profile layout's birth date and phone number text views and to its
 * three action texts (modify data, change password, logout). It also carries one bindable UserData
 * variable. The inflate and bind overloads all resolve to R.layout.fragment_profile, either
 * building a new tree or wrapping an existing one. setUser is abstract: the concrete subclass
 * fills the text views from the user it is given, and getUser returns the last value stored.
 */
package hu.peltafen.onkormanyzatom.databinding;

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
import hu.peltafen.onkormanyzatom.data.model.UserData;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthDate;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView modifyData;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Holds the user shown on screen. If it is null, every bound text view is cleared on the next
   * rebind.
   */
  @Bindable
  protected UserData mUser;

  /**
   * Only these five views reach the base class. The name and email texts are kept privately by the
   * subclass.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView birthDate, TextView changePassword, TextView logout, TextView modifyData, TextView phoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDate = birthDate;
    this.changePassword = changePassword;
    this.logout = logout;
    this.modifyData = modifyData;
    this.phoneNumber = phoneNumber;
  }

  public abstract void setUser(@Nullable UserData user);

  @Nullable
  public UserData getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.fragment_profile and uses the default binding component.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
