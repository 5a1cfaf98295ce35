/*
 * Gives typed access to the email EditText and a ProgressButton named send in
 * fragment_forgot_password. It also holds a ForgotPasswordViewModel and a boxed Boolean
 * progressVisible as bindable variables. The static methods inflate or bind the layout through
 * ViewDataBinding and cast the result to this type. The setters are abstract and implemented by a
 * subclass, and the getters return the stored values.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.Boolean;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;
import hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordViewModel;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final ProgressButton send;

  /**
   * Null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * A boxed Boolean, so it has three states: null before any setProgressVisible call, true and
   * false. Code that unboxes it must handle null.
   */
  @Bindable
  protected Boolean mProgressVisible;

  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email, ProgressButton send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.send = send;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract; the subclass decides how the stored value reaches the send button.
   */
  public abstract void setProgressVisible(@Nullable Boolean progressVisible);

  @Nullable
  public Boolean getProgressVisible() {
    return mProgressVisible;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentForgotPasswordBinding)ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must attach.
    return (FragmentForgotPasswordBinding)ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding for a view tree built from
    // fragment_forgot_password.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
