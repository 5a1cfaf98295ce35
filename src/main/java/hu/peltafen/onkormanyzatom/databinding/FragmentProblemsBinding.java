/*
 * Exposes the problems screen's views as final fields: the add image, the empty-state text, the
 * two FrameLayout tabs with their labels, the type switch, and the list with its swipe-refresh
 * wrapper. It also carries two bindable variables for the list, a ProblemsAdapter and a
 * SpaceItemDecoration. Instances come from the inflate overloads, which build
 * R.layout.fragment_problems, or from bind, which wraps an existing tree of that layout. The
 * setters are abstract; a concrete subclass records each new value and schedules the list to be
 * updated, while the getters return whatever was last stored.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.problems.ProblemsAdapter;

public abstract class FragmentProblemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView myProblems;

  @NonNull
  public final FrameLayout myProblemsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView solvedProblems;

  @NonNull
  public final FrameLayout solvedProblemsContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchCompat typeSwitch;

  /**
   * Last adapter passed to setAdapter; it stays null until one is set.
   */
  @Bindable
  protected ProblemsAdapter mAdapter;

  /**
   * Last decoration passed to setItemDecoration. It is applied to recyclerView separately from the
   * adapter, so changing one does not reapply the other.
   */
  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * objects the binding watches; the subclass passes 0.
   */
  protected FragmentProblemsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView add, TextView emptyText, TextView myProblems, FrameLayout myProblemsContainer, RecyclerView recyclerView, TextView solvedProblems, FrameLayout solvedProblemsContainer, SwipeRefreshLayout swipeRefresh, SwitchCompat typeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.emptyText = emptyText;
    this.myProblems = myProblems;
    this.myProblemsContainer = myProblemsContainer;
    this.recyclerView = recyclerView;
    this.solvedProblems = solvedProblems;
    this.solvedProblemsContainer = solvedProblemsContainer;
    this.swipeRefresh = swipeRefresh;
    this.typeSwitch = typeSwitch;
  }

  public abstract void setAdapter(@Nullable ProblemsAdapter adapter);

  @Nullable
  public ProblemsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentProblemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component. The attaching inflate overload
   * forwards here, passing the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentProblemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProblemsBinding>inflateInternal(inflater, R.layout.fragment_problems, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProblemsBinding>inflateInternal(inflater, R.layout.fragment_problems, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.fragment_problems and uses the default binding
   * component.
   */
  public static FragmentProblemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProblemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProblemsBinding)bind(component, view, R.layout.fragment_problems);
  }
}
