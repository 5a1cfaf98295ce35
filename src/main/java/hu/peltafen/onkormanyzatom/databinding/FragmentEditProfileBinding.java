/*
 * Abstract binding for the fragment_edit_profile layout. It holds the layout's ten id views as
 * final fields and two bindable values, a progress flag and a user; a subclass supplies their
 * setters. Every inflate and bind overload passes R.layout.fragment_edit_profile to
 * ViewDataBinding. The overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.UserData;
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText birthDate;

  @NonNull
  public final EditText email;

  @NonNull
  public final CheckView female;

  @NonNull
  public final ConstraintLayout genderContainer;

  @NonNull
  public final ImageView genderFemaleIcon;

  @NonNull
  public final ImageView genderMaleIcon;

  @NonNull
  public final CheckView male;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final FrameLayout save;

  /**
   * A boxed Boolean that can be null; the getter returns it unchanged.
   */
  @Bindable
  protected Boolean mProgress;

  @Bindable
  protected UserData mUser;

  /**
   * The views arrive already located and cast by the subclass and are stored as they are.
   * _localFieldCount is the number of observed fields, passed on to the base class.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText birthDate, EditText email, CheckView female, ConstraintLayout genderContainer,
      ImageView genderFemaleIcon, ImageView genderMaleIcon, CheckView male, EditText name,
      EditText phoneNumber, FrameLayout save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDate = birthDate;
    this.email = email;
    this.female = female;
    this.genderContainer = genderContainer;
    this.genderFemaleIcon = genderFemaleIcon;
    this.genderMaleIcon = genderMaleIcon;
    this.male = male;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.save = save;
  }

  /**
   * Implementations store the value and schedule a rebind instead of updating the views at once.
   */
  public abstract void setProgress(@Nullable Boolean progress);

  @Nullable
  public Boolean getProgress() {
    return mProgress;
  }

  public abstract void setUser(@Nullable UserData user);

  @Nullable
  public UserData getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already shows this layout, rather than inflating a new one.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
