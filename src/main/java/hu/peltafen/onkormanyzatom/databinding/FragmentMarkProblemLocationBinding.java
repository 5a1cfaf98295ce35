/*
 * Typed handle to the layout for marking a problem's location; its only referenced view is a
 * Google Maps MapView. The inflate overloads build R.layout.fragment_mark_problem_location through
 * ViewDataBinding.inflateInternal, using the default component unless one is supplied. bind wraps
 * a view of that layout that was inflated elsewhere, and a subclass constructor assigns map.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentMarkProblemLocationBinding extends ViewDataBinding {
  /**
   * A MapView shows nothing until its owner forwards lifecycle calls such as onCreate and onResume
   * to it; nothing in this binding does that.
   */
  @NonNull
  public final MapView map;

  protected FragmentMarkProblemLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
  }

  @NonNull
  public static FragmentMarkProblemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkProblemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarkProblemLocationBinding>inflateInternal(inflater, R.layout.fragment_mark_problem_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkProblemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkProblemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return ViewDataBinding.<FragmentMarkProblemLocationBinding>inflateInternal(inflater, R.layout.fragment_mark_problem_location, null, false, component);
  }

  public static FragmentMarkProblemLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarkProblemLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so the cast holds only for views of this layout.
    return (FragmentMarkProblemLocationBinding)bind(component, view, R.layout.fragment_mark_problem_location);
  }
}
