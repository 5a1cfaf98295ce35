/*
 * Holds typed references to the views of the login layout and to the two bindable variables that
 * drive it: a LoginViewModel and a nullable progress flag. The static inflate overloads build the
 * view tree through ViewDataBinding.inflateInternal, and bind attaches to a view that was inflated
 * elsewhere. Every path uses R.layout.fragment_login and falls back to DataBindingUtil's default
 * component when none is given. The abstract setters are implemented by a subclass that stores the
 * value, marks it dirty and schedules a rebind, while the getters here only read the protected
 * fields.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;
import hu.peltafen.onkormanyzatom.view.login.LoginViewModel;

/**
 * Each view field is final and non-null because the subclass constructor assigns all of them from
 * the mapped view array before the binding is returned to a caller.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView anonymousAccountText;

  @NonNull
  public final ImageView anonymousLogo;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final LinearLayout credentialsContainer;

  @NonNull
  public final ConstraintLayout crest;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView facebookAccountText;

  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final ImageView facebookLogo;

  @NonNull
  public final RelativeLayout fastLogin;

  @NonNull
  public final ConstraintLayout fastLoginActionContainer;

  @NonNull
  public final TextView fastLoginText;

  @NonNull
  public final TextView forgottenPassword;

  @NonNull
  public final TextView googleAccountText;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final ProgressButton login;

  @NonNull
  public final ConstraintLayout loginAnonymous;

  @NonNull
  public final Guideline loginBottomGuide;

  @NonNull
  public final ConstraintLayout loginGoogle;

  @NonNull
  public final ConstraintLayout loginWithFacebook;

  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final LinearLayout registration;

  @NonNull
  public final Barrier socialBarrier;

  /**
   * Protected so the subclass can write it in setViewModel and read it in its text listeners and
   * in executeBindings; it may be null, and the subclass checks for that before every use.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Boxed, so it can be null; the subclass unboxes it with safeUnbox, which turns null into false.
   */
  @Bindable
  protected Boolean mProgressVisible;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks: two for login, email
   * and password. The view arguments are assigned by position, so their order must match the casts
   * in the subclass constructor.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView anonymousAccountText, ImageView anonymousLogo, Guideline contentBottomGuide,
      LinearLayout credentialsContainer, ConstraintLayout crest, EditText email,
      TextView facebookAccountText, LoginButton facebookLoginButton, ImageView facebookLogo,
      RelativeLayout fastLogin, ConstraintLayout fastLoginActionContainer, TextView fastLoginText,
      TextView forgottenPassword, TextView googleAccountText, ImageView googleLogo,
      ProgressButton login, ConstraintLayout loginAnonymous, Guideline loginBottomGuide,
      ConstraintLayout loginGoogle, ConstraintLayout loginWithFacebook, EditText password,
      ConstraintLayout passwordContainer, LinearLayout registration, Barrier socialBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anonymousAccountText = anonymousAccountText;
    this.anonymousLogo = anonymousLogo;
    this.contentBottomGuide = contentBottomGuide;
    this.credentialsContainer = credentialsContainer;
    this.crest = crest;
    this.email = email;
    this.facebookAccountText = facebookAccountText;
    this.facebookLoginButton = facebookLoginButton;
    this.facebookLogo = facebookLogo;
    this.fastLogin = fastLogin;
    this.fastLoginActionContainer = fastLoginActionContainer;
    this.fastLoginText = fastLoginText;
    this.forgottenPassword = forgottenPassword;
    this.googleAccountText = googleAccountText;
    this.googleLogo = googleLogo;
    this.login = login;
    this.loginAnonymous = loginAnonymous;
    this.loginBottomGuide = loginBottomGuide;
    this.loginGoogle = loginGoogle;
    this.loginWithFacebook = loginWithFacebook;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.registration = registration;
    this.socialBarrier = socialBarrier;
  }

  /**
   * Null is accepted; at the next rebind the email and password fields are then bound with null
   * values and their previous observables are dropped.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is treated like false when the views are updated, so the form stays enabled and fully
   * opaque.
   */
  public abstract void setProgressVisible(@Nullable Boolean progressVisible);

  @Nullable
  public Boolean getProgressVisible() {
    return mProgressVisible;
  }

  /**
   * Shortcut that supplies DataBindingUtil's default component; with attachToRoot false the caller
   * must add the returned root view itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_login directly; the three-argument overload above delegates here.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component; the root is neither given a parent
   * nor attached.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * For a view that already holds the inflated fragment_login layout; uses the default component.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the cast holds only for views of fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
