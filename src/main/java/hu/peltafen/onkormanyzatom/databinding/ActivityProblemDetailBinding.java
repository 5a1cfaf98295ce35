/*
 * Creates and holds the typed handle for the problem detail layout. The handle keeps final
 * references to twelve of its views and two bound values, a Problem and a StatusLogAdapter, which
 * the layout's expressions read. The static inflate and bind methods produce an instance for
 * R.layout.activity_problem_detail, either by inflating that layout or by wrapping a view already
 * inflated from it. The subclass in this package implements the two abstract setters. Callers set
 * values after creation, and each getter returns only the value last set, or null before any set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Problem;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;
import hu.peltafen.onkormanyzatom.view.problem_detail.StatusLogAdapter;

public abstract class ActivityProblemDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressButton connect;

  @NonNull
  public final FrameLayout connectContainer;

  @NonNull
  public final LinearLayout connectCountContainer;

  @NonNull
  public final TextView connectedCount;

  @NonNull
  public final PlaceholderImageView imageView;

  @NonNull
  public final MapView map;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView statusLog;

  /**
   * Read by the subclass during each binding pass; it stays null until setProblem is called.
   */
  @Bindable
  protected Problem mProblem;

  @Bindable
  protected StatusLogAdapter mAdapter;

  /**
   * The views arrive already looked up from the inflated tree, so the fields are fixed for the
   * life of the binding; _localFieldCount is passed unchanged to the superclass.
   */
  protected ActivityProblemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView back, ProgressButton connect, FrameLayout connectContainer,
      LinearLayout connectCountContainer, TextView connectedCount, PlaceholderImageView imageView,
      MapView map, ConstraintLayout mapContainer, LinearLayout scrollContent,
      NestedScrollView scrollView, RecyclerView statusLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.connect = connect;
    this.connectContainer = connectContainer;
    this.connectCountContainer = connectCountContainer;
    this.connectedCount = connectedCount;
    this.imageView = imageView;
    this.map = map;
    this.mapContainer = mapContainer;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.statusLog = statusLog;
  }

  /**
   * Implementations store the value and mark the views that depend on it for rebinding; a null
   * value is written through to those views as null text and image.
   */
  public abstract void setProblem(@Nullable Problem problem);

  @Nullable
  public Problem getProblem() {
    return mProblem;
  }

  public abstract void setAdapter(@Nullable StatusLogAdapter adapter);

  @Nullable
  public StatusLogAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The parent supplies layout params for the inflated root, and the tree is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent that can supply binding adapters; null selects none.
   */
  @NonNull
  @Deprecated
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemDetailBinding>inflateInternal(inflater, R.layout.activity_problem_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, through the component overload below.
   */
  @NonNull
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemDetailBinding>inflateInternal(inflater, R.layout.activity_problem_detail, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_problem_detail, because the lookup
   * is keyed to that layout id.
   */
  @NonNull
  public static ActivityProblemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProblemDetailBinding)bind(component, view, R.layout.activity_problem_detail);
  }
}
