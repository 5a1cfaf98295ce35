/*
 * Declares the typed view handles and bindable variables for the fragment_accept_statements
 * layout, and offers static factories that inflate or bind that layout. Subclasses implement the
 * three abstract setters, and the getters here return the protected fields those setters fill. The
 * overloads without a component argument pass the default DataBindingComponent to the deprecated
 * overloads. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_accept_statements.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsViewModel;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

public abstract class FragmentAcceptStatementsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox acceptCb;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final TextView accessibilityText;

  @NonNull
  public final CheckBox contributeCb;

  @NonNull
  public final ProgressButton register;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected AcceptStatementsViewModel mViewModel;

  @Bindable
  protected Spannable mAcceptText;

  @Bindable
  protected Boolean mProgressVisible;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses; each view
   * argument is stored in the field of the same name.
   */
  protected FragmentAcceptStatementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox acceptCb, TextView acceptTv, TextView accessibilityText, CheckBox contributeCb,
      ProgressButton register, LinearLayout scrollContent, ScrollView scrollView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptCb = acceptCb;
    this.acceptTv = acceptTv;
    this.accessibilityText = accessibilityText;
    this.contributeCb = contributeCb;
    this.register = register;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable AcceptStatementsViewModel viewModel);

  @Nullable
  public AcceptStatementsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAcceptText(@Nullable Spannable acceptText);

  @Nullable
  public Spannable getAcceptText() {
    return mAcceptText;
  }

  public abstract void setProgressVisible(@Nullable Boolean progressVisible);

  @Nullable
  public Boolean getProgressVisible() {
    return mProgressVisible;
  }

  @NonNull
  public static FragmentAcceptStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcceptStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the typed binding.
    return ViewDataBinding.<FragmentAcceptStatementsBinding>inflateInternal(inflater, R.layout.fragment_accept_statements, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAcceptStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcceptStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentAcceptStatementsBinding>inflateInternal(inflater, R.layout.fragment_accept_statements, null, false, component);
  }

  @NonNull
  public static FragmentAcceptStatementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcceptStatementsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes that the view came from
    // fragment_accept_statements.
    return (FragmentAcceptStatementsBinding)bind(component, view, R.layout.fragment_accept_statements);
  }
}
