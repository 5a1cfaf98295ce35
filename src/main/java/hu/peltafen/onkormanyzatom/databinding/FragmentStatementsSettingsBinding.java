/*
 * Declares the binding type for the statements settings layout. It exposes three
 * ConstraintLayouts, accessibilityGuide, privacyPolicy and termsOfUse, as final fields, and it has
 * no variables. The static inflate and bind overloads create or attach it for
 * fragment_statements_settings, with the default component when none is given.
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

public abstract class FragmentStatementsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accessibilityGuide;

  @NonNull
  public final ConstraintLayout privacyPolicy;

  @NonNull
  public final ConstraintLayout termsOfUse;

  /**
   * The three layouts must be passed in the order accessibilityGuide, privacyPolicy, termsOfUse;
   * all have the same type, so a swap would not fail a cast.
   */
  protected FragmentStatementsSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout accessibilityGuide, ConstraintLayout privacyPolicy,
      ConstraintLayout termsOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessibilityGuide = accessibilityGuide;
    this.privacyPolicy = privacyPolicy;
    this.termsOfUse = termsOfUse;
  }

  @NonNull
  public static FragmentStatementsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated settings view is added to the given parent.
    return ViewDataBinding.<FragmentStatementsSettingsBinding>inflateInternal(inflater, R.layout.fragment_statements_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentStatementsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and false, so the view comes back unattached.
    return ViewDataBinding.<FragmentStatementsSettingsBinding>inflateInternal(inflater, R.layout.fragment_statements_settings, null, false, bindingComponent);
  }

  public static FragmentStatementsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatementsSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of fragment_statements_settings for this cast to hold.
    return (FragmentStatementsSettingsBinding)bind(bindingComponent, view, R.layout.fragment_statements_settings);
  }
}
