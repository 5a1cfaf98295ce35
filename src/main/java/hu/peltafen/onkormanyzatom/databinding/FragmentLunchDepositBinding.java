/*
 * Typed handle for the lunch-deposit layout, with three ConstraintLayout sections and no bindable
 * variables. The inflate overloads build R.layout.fragment_lunch_deposit, passing
 * DataBindingUtil's default component when none is given, and bind wraps a view inflated
 * elsewhere. A subclass constructor fills the three fields from the mapped views.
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

public abstract class FragmentLunchDepositBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout highSchool;

  @NonNull
  public final ConstraintLayout menus;

  @NonNull
  public final ConstraintLayout other;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout has no observables.
   */
  protected FragmentLunchDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout highSchool, ConstraintLayout menus, ConstraintLayout other) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highSchool = highSchool;
    this.menus = menus;
    this.other = other;
  }

  @NonNull
  public static FragmentLunchDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLunchDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLunchDepositBinding>inflateInternal(inflater, R.layout.fragment_lunch_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLunchDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLunchDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return ViewDataBinding.<FragmentLunchDepositBinding>inflateInternal(inflater, R.layout.fragment_lunch_deposit, null, false, component);
  }

  public static FragmentLunchDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLunchDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the cast holds only for views of
    // fragment_lunch_deposit.
    return (FragmentLunchDepositBinding)bind(component, view, R.layout.fragment_lunch_deposit);
  }
}
