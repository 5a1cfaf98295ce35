/*
 * Abstract binding for the near-problems layout. Its static inflate and bind overloads all resolve
 * to ViewDataBinding's inflateInternal or bind with R.layout.fragment_near_problems. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Root only: no view fields and no variables.
 */
public abstract class FragmentNearProblemsBinding extends ViewDataBinding {
  /**
   * Only forwards the component, root and local field count, since this type stores no views or
   * variables.
   */
  protected FragmentNearProblemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNearProblemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearProblemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNearProblemsBinding>inflateInternal(inflater, R.layout.fragment_near_problems, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNearProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearProblemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentNearProblemsBinding>inflateInternal(inflater, R.layout.fragment_near_problems, null, false, component);
  }

  public static FragmentNearProblemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearProblemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_near_problems and casts the result to this type.
    return (FragmentNearProblemsBinding)bind(component, view, R.layout.fragment_near_problems);
  }
}
