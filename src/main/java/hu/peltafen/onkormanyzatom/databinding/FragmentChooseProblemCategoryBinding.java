/*
 * Gives typed access to the single title text view of fragment_choose_problem_category. It also
 * holds a SpaceItemDecoration named itemSpace and a ProblemCategoryAdapter as bindable variables.
 * The binding exposes no list view field, so only title is reachable directly through it. Inflate
 * and bind route to ViewDataBinding with R.layout.fragment_choose_problem_category and cast the
 * result. The abstract setters are left to a subclass, and the getters return what was last
 * stored.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.choose_problem_category.ProblemCategoryAdapter;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

public abstract class FragmentChooseProblemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Named itemSpace here rather than itemDecoration, so callers must use setItemSpace, not
   * setItemDecoration.
   */
  @Bindable
  protected SpaceItemDecoration mItemSpace;

  /**
   * Null until a subclass's setAdapter stores a value.
   */
  @Bindable
  protected ProblemCategoryAdapter mAdapter;

  protected FragmentChooseProblemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setItemSpace(@Nullable SpaceItemDecoration itemSpace);

  @Nullable
  public SpaceItemDecoration getItemSpace() {
    return mItemSpace;
  }

  /**
   * Abstract; the subclass stores the adapter and schedules whatever views depend on it.
   */
  public abstract void setAdapter(@Nullable ProblemCategoryAdapter adapter);

  @Nullable
  public ProblemCategoryAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentChooseProblemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseProblemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentChooseProblemCategoryBinding)ViewDataBinding.<FragmentChooseProblemCategoryBinding>inflateInternal(inflater, R.layout.fragment_choose_problem_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseProblemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseProblemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must attach.
    return (FragmentChooseProblemCategoryBinding)ViewDataBinding.<FragmentChooseProblemCategoryBinding>inflateInternal(inflater, R.layout.fragment_choose_problem_category, null, false, component);
  }

  public static FragmentChooseProblemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseProblemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding for a view tree built from this layout.
    return (FragmentChooseProblemCategoryBinding)bind(component, view, R.layout.fragment_choose_problem_category);
  }
}
