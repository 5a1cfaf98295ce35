/*
 * Typed access to the views of the activity_add_problem layout: eleven non-null view fields, each
 * set once by the constructor, plus static factories that inflate the layout or bind an existing
 * tree. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Those cast what ViewDataBinding returns for R.layout.activity_add_problem. The
 * concrete subclass finds the views and hands them to the constructor; the layout has no binding
 * variables, so there are no setters.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class ActivityAddProblemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final FrameLayout navigationContainer;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView previous;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView signalStrength;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
   * because no observable is bound.
   */
  protected ActivityAddProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout cameraContainer, FrameLayout fragmentContainer, TextView latitude,
      LinearLayout locationContainer, TextView longitude, FrameLayout navigationContainer,
      TextView next, TextView previous, ProgressBar progress, ImageView signalStrength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraContainer = cameraContainer;
    this.fragmentContainer = fragmentContainer;
    this.latitude = latitude;
    this.locationContainer = locationContainer;
    this.longitude = longitude;
    this.navigationContainer = navigationContainer;
    this.next = next;
    this.previous = previous;
    this.progress = progress;
    this.signalStrength = signalStrength;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the new tree to root, while false only borrows
   * root's layout params.
   */
  @NonNull
  public static ActivityAddProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddProblemBinding)ViewDataBinding.<ActivityAddProblemBinding>inflateInternal(inflater, R.layout.activity_add_problem, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() to a hierarchy itself, e.g. via
   * setContentView.
   */
  @NonNull
  public static ActivityAddProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddProblemBinding)ViewDataBinding.<ActivityAddProblemBinding>inflateInternal(inflater, R.layout.activity_add_problem, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_add_problem instead of inflating a new one.
   */
  public static ActivityAddProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddProblemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddProblemBinding)bind(component, view, R.layout.activity_add_problem);
  }
}
