/*
 * Abstract binding for the notification-settings layout. It exposes five CheckNotificationTextView
 * fields, a permitAll FrameLayout, a save ProgressButton and a scrollContent ConstraintLayout, and
 * holds two bindable variables, progress and viewModel. Subclasses implement the setters, while
 * the getters return the stored fields. Every static inflate and bind overload resolves against
 * R.layout.fragment_notification_settings, using DataBindingUtil's default component when none is
 * passed.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckNotificationTextView;
import hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsViewModel;

public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CheckNotificationTextView emailNotification;

  @NonNull
  public final CheckNotificationTextView eventsNotification;

  @NonNull
  public final CheckNotificationTextView newsNotification;

  @NonNull
  public final FrameLayout permitAll;

  @NonNull
  public final CheckNotificationTextView problemsNotification;

  @NonNull
  public final CheckNotificationTextView questionnairesNotification;

  @NonNull
  public final ProgressButton save;

  @NonNull
  public final ConstraintLayout scrollContent;

  /**
   * Boxed Boolean, so it stays null until setProgress stores a value.
   */
  @Bindable
  protected Boolean mProgress;

  @Bindable
  protected NotificationSettingsViewModel mViewModel;

  /**
   * The eight views are matched by position: a subclass must pass them in exactly this order. Each
   * is stored in a final field after the base constructor runs.
   */
  protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckNotificationTextView emailNotification, CheckNotificationTextView eventsNotification, CheckNotificationTextView newsNotification, FrameLayout permitAll, CheckNotificationTextView problemsNotification, CheckNotificationTextView questionnairesNotification, ProgressButton save, ConstraintLayout scrollContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailNotification = emailNotification;
    this.eventsNotification = eventsNotification;
    this.newsNotification = newsNotification;
    this.permitAll = permitAll;
    this.problemsNotification = problemsNotification;
    this.questionnairesNotification = questionnairesNotification;
    this.save = save;
    this.scrollContent = scrollContent;
  }

  /**
   * Implemented by subclasses, which store the value and schedule a rebind.
   */
  public abstract void setProgress(@Nullable Boolean progress);

  @Nullable
  public Boolean getProgress() {
    // Returns null until setProgress has stored a value.
    return mProgress;
  }

  public abstract void setViewModel(@Nullable NotificationSettingsViewModel viewModel);

  @Nullable
  public NotificationSettingsViewModel getViewModel() {
    // Returns null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic type argument of inflateInternal gives the return type, so no cast is needed.
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_settings, null, false, component);
  }

  public static FragmentNotificationSettingsBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_notification_settings and casts the result to this
    // type.
    return (FragmentNotificationSettingsBinding)bind(component, view, R.layout.fragment_notification_settings);
  }
}
