/*
 * Gives typed access to the start layout's views: the toolbar container, login image, toolbar,
 * back image, title text, fragment container and splash container. It declares no bindable
 * variables. The static inflate and bind methods ask the data binding library for the concrete
 * binding of R.layout.activity_start, which resolves the views and passes them to the protected
 * constructor. Callers then use the public fields. Here the title is a plain TextView field, so
 * text is set on the view directly rather than through a bound string.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView loginToolbar;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Set directly by callers; no binding pass writes to it.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * The parameters are in alphabetical order of field name. The subclass passes them by position,
   * so this order and its casts must stay in step.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout fragmentContainer, ImageView loginToolbar,
      FrameLayout splashContainer, TextView title, ConstraintLayout toolbar,
      FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.loginToolbar = loginToolbar;
    this.splashContainer = splashContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated root is added to root.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component straight to inflateInternal along with the layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStartBinding)ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityStartBinding)ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_start and casts the result to this type.
   */
  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
