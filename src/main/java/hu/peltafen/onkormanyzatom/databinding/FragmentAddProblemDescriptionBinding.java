/*
 * Gives typed access to a description EditText and two text views of the
 * fragment_add_problem_description layout. It also holds two bindable variables, an
 * AddProblemViewModel and a ProblemCategory. Inflation and binding go through ViewDataBinding with
 * R.layout.fragment_add_problem_description, and results are cast to this type. Both setters are
 * abstract, so a concrete subclass stores the values and schedules any view updates. The getters
 * only return what was last stored, which is null before the first set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory;
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel;

public abstract class FragmentAddProblemDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final EditText description;

  @NonNull
  public final TextView problemCategoryName;

  @NonNull
  public final TextView title;

  /**
   * Written only by a subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected AddProblemViewModel mViewModel;

  /**
   * Written only by a subclass's setProblemCategory; null until then.
   */
  @Bindable
  protected ProblemCategory mProblemCategory;

  protected FragmentAddProblemDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText description, TextView problemCategoryName, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.problemCategoryName = problemCategoryName;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable AddProblemViewModel viewModel);

  @Nullable
  public AddProblemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each variable has its own setter, so setting the category leaves the view model field
   * untouched.
   */
  public abstract void setProblemCategory(@Nullable ProblemCategory problemCategory);

  @Nullable
  public ProblemCategory getProblemCategory() {
    return mProblemCategory;
  }

  @NonNull
  public static FragmentAddProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAddProblemDescriptionBinding)ViewDataBinding.<FragmentAddProblemDescriptionBinding>inflateInternal(inflater, R.layout.fragment_add_problem_description, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller receives a detached root and must add it
    // to a hierarchy.
    return (FragmentAddProblemDescriptionBinding)ViewDataBinding.<FragmentAddProblemDescriptionBinding>inflateInternal(inflater, R.layout.fragment_add_problem_description, null, false, component);
  }

  public static FragmentAddProblemDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddProblemDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for a view tree inflated from this layout.
    return (FragmentAddProblemDescriptionBinding)bind(component, view, R.layout.fragment_add_problem_description);
  }
}
