/*
 * Declares the binding for the second registration page: thirteen public view references fixed at
 * construction, plus three bindable variables (address listener, view model and streets adapter)
 * whose setters a subclass must supply. Every static inflate and bind overload ends in the
 * library's inflateInternal or bind with R.layout.fragment_registration_page_2. When the caller
 * gives no binding component, the default one is filled in. FragmentRegistrationPage2BindingImpl
 * then maps the views and pushes view-model values into them.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.AddNotificationAddressView;
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView;
import hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel;
import hu.peltafen.onkormanyzatom.view.registration.StreetsAdapter;

public abstract class FragmentRegistrationPage2Binding extends ViewDataBinding {
  @NonNull
  public final EditText birthDate;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final CheckView female;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final ConstraintLayout genderContainer;

  @NonNull
  public final CheckView male;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final ConstraintLayout next;

  @NonNull
  public final TextView registrationInfoText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout topContent;

  /**
   * Read back through getAddressListener. The implementation's executeBindings never reads it, so
   * setting it changes no view.
   */
  @Bindable
  protected AddNotificationAddressView.Listener mAddressListener;

  /**
   * Source of the birth-date text and both gender check states. With a null view model, the next
   * pass writes null text and false checked states.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * Receives views the subclass has already resolved, plus the number of observable fields it
   * watches. The references are final, so a binding stays tied to one inflated view tree.
   */
  protected FragmentRegistrationPage2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText birthDate, CoordinatorLayout content, CheckView female,
      ImageView femaleIcon, TextView femaleText, ConstraintLayout genderContainer, CheckView male,
      ImageView maleIcon, TextView maleText, ConstraintLayout next, TextView registrationInfoText,
      ScrollView scrollView, RelativeLayout topContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDate = birthDate;
    this.content = content;
    this.female = female;
    this.femaleIcon = femaleIcon;
    this.femaleText = femaleText;
    this.genderContainer = genderContainer;
    this.male = male;
    this.maleIcon = maleIcon;
    this.maleText = maleText;
    this.next = next;
    this.registrationInfoText = registrationInfoText;
    this.scrollView = scrollView;
    this.topContent = topContent;
  }

  public abstract void setAddressListener(AddNotificationAddressView.Listener addressListener);

  @Nullable
  public AddNotificationAddressView.Listener getAddressListener() {
    return mAddressListener;
  }

  public abstract void setViewModel(RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(StreetsAdapter adapter);

  @Nullable
  public StreetsAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Filled by setAdapter, which setVariable also reaches. No view reads it during a binding pass.
   */
  @Nullable @Bindable
  protected StreetsAdapter mAdapter;

  /**
   * Inflates with no parent, so no container's layout params are applied to the root.
   */
  @NonNull
  public static FragmentRegistrationPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is added to parent at once; either way, parent is used to
   * build layout params.
   */
  @NonNull
  public static FragmentRegistrationPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Builds the view tree from the layout id and creates the matching binding object in one step.
    return ViewDataBinding.<FragmentRegistrationPage2Binding>inflateInternal(inflater, R.layout.fragment_registration_page_2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationPage2Binding>inflateInternal(inflater, R.layout.fragment_registration_page_2, null, false, component);
  }

  /**
   * Only valid for a view inflated from fragment_registration_page_2; the result is cast to this
   * type.
   */
  @NonNull
  public static FragmentRegistrationPage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationPage2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRegistrationPage2Binding)bind(component, view, R.layout.fragment_registration_page_2);
  }
}
