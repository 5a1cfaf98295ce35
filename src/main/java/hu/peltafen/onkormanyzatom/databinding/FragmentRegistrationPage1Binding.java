/*
 * Exposes the views of the first registration page: inputs for name, email, password and repeated
 * password, a password eye icon and a next text. It also holds a RegistrationViewModel variable.
 * The subclass implements setViewModel by storing the model in mViewModel, so getViewModel can
 * return it and the layout's expressions can read from it. Instances come from the static inflate
 * overloads, which inflate fragment_registration_page_1, or from bind on an existing root of that
 * layout.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel;

public abstract class FragmentRegistrationPage1Binding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView next;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordAgain;

  @NonNull
  public final ImageView passwordEye;

  /**
   * Marked bindable so that a change can be announced to observers of this binding. It stays null
   * until setViewModel is called.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  protected FragmentRegistrationPage1Binding(Object _bindingComponent, View _root, int _localFieldCount, EditText email, EditText name, TextView next, EditText password, EditText passwordAgain, ImageView passwordEye) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.name = name;
    this.next = next;
    this.password = password;
    this.passwordAgain = passwordAgain;
    this.passwordEye = passwordEye;
  }

  /**
   * In this layout's implementation, this stores the model, marks it dirty and requests a rebind.
   * Passing null leaves the bound inputs with null text.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegistrationPage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationPage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that passes a caller-chosen binding component to inflateInternal instead of
    // the default one.
    return ViewDataBinding.<FragmentRegistrationPage1Binding>inflateInternal(inflater, R.layout.fragment_registration_page_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationPage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationPage1Binding>inflateInternal(inflater, R.layout.fragment_registration_page_1, null, false, component);
  }

  public static FragmentRegistrationPage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationPage1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to use for the given root view.
    return (FragmentRegistrationPage1Binding)bind(component, view, R.layout.fragment_registration_page_1);
  }
}
