/*
 * Declares the settings screen binding: five ConstraintLayout references to its entries, fixed at
 * construction, and no bindable variables. Every static inflate and bind overload ends in the
 * library's inflateInternal or bind with R.layout.fragment_settings. When the caller gives no
 * binding component, the default one is filled in.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout notifications;

  @NonNull
  public final ConstraintLayout profile;

  @NonNull
  public final ConstraintLayout publicUtilityAddresses;

  @NonNull
  public final ConstraintLayout statements;

  @NonNull
  public final ConstraintLayout system;

  /**
   * Takes views the implementation has already resolved. Their slot order differs from this
   * parameter order: profile comes from slot 1 and notifications from slot 2, for example.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout notifications, ConstraintLayout profile,
      ConstraintLayout publicUtilityAddresses, ConstraintLayout statements,
      ConstraintLayout system) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifications = notifications;
    this.profile = profile;
    this.publicUtilityAddresses = publicUtilityAddresses;
    this.statements = statements;
    this.system = system;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is added to parent at once; either way, parent is used to
   * build layout params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Builds the view tree for fragment_settings and its matching binding object in one step.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
