/*
 * Gives typed access to the views of the system settings layout: a LinearLayout container, four
 * CheckTextViews, a SwitchCompat and two TextViews, with nothing bindable. With no variables there
 * are no setters, and users of the class work with these fields directly. The static inflate and
 * bind methods are the way to get an instance. The subclass fills all eight fields once, in its
 * constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckTextView;

public abstract class FragmentSystemSettingsBinding extends ViewDataBinding {
  /**
   * All eight view fields are final and non-null, set once from the mapped views, and refer into
   * the hierarchy this binding was created for.
   */
  @NonNull
  public final LinearLayout devOptionsContainer;

  @NonNull
  public final CheckTextView pinnedModules2;

  @NonNull
  public final CheckTextView pinnedModules4;

  @NonNull
  public final CheckTextView pinnedModules6;

  @NonNull
  public final CheckTextView pinnedModules8;

  @NonNull
  public final SwitchCompat premium;

  @NonNull
  public final TextView premiumOff;

  @NonNull
  public final TextView premiumOn;

  /**
   * Each argument is assigned to the field of the same name. The subclass must pass the mapped
   * views in exactly this order, or a view lands in the wrong field.
   */
  protected FragmentSystemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout devOptionsContainer, CheckTextView pinnedModules2, CheckTextView pinnedModules4, CheckTextView pinnedModules6, CheckTextView pinnedModules8, SwitchCompat premium, TextView premiumOff, TextView premiumOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devOptionsContainer = devOptionsContainer;
    this.pinnedModules2 = pinnedModules2;
    this.pinnedModules4 = pinnedModules4;
    this.pinnedModules6 = pinnedModules6;
    this.pinnedModules8 = pinnedModules8;
    this.premium = premium;
    this.premiumOff = premiumOff;
    this.premiumOn = premiumOn;
  }

  @NonNull
  public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentSystemSettingsBinding>inflateInternal(inflater, R.layout.fragment_system_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller adds the returned root to a container.
    return ViewDataBinding.<FragmentSystemSettingsBinding>inflateInternal(inflater, R.layout.fragment_system_settings, null, false, component);
  }

  public static FragmentSystemSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSystemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view of the system settings layout; the cast narrows the
    // library's generic return type.
    return (FragmentSystemSettingsBinding)bind(component, view, R.layout.fragment_system_settings);
  }
}
