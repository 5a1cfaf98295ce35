/*
 * Creates and holds the typed handle for the questionnaire layout. The handle keeps final
 * references to ten views and four bound values: a QuestionnaireViewModel, a Questionnaire, a
 * QuestionnaireAdapter and a Boolean progress flag. Instances come from the static inflate and
 * bind methods over R.layout.activity_questionnaire. The bound values are then set through
 * abstract setters that a concrete subclass provides, and the layout's expressions read them on
 * the next rebind. Each getter returns the value last set, or null if none was set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Questionnaire;
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireAdapter;
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireViewModel;

public abstract class ActivityQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Guideline halfGuide;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final RelativeLayout innerToolbar;

  @NonNull
  public final ConstraintLayout navigationContainer;

  @NonNull
  public final FrameLayout next;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final TextView previous;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected QuestionnaireViewModel mViewModel;

  @Bindable
  protected Questionnaire mQuestionnaire;

  @Bindable
  protected QuestionnaireAdapter mAdapter;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false, and code that reads
   * getProgress must handle null before unboxing.
   */
  @Bindable
  protected Boolean mProgress;

  /**
   * The views arrive already resolved from the inflated tree and are stored once in final fields;
   * _localFieldCount is passed unchanged to the superclass.
   */
  protected ActivityQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Guideline halfGuide, ConstraintLayout imageContainer, RelativeLayout innerToolbar,
      ConstraintLayout navigationContainer, FrameLayout next, TextView pageIndicator, TextView previous,
      RelativeLayout toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.halfGuide = halfGuide;
    this.imageContainer = imageContainer;
    this.innerToolbar = innerToolbar;
    this.navigationContainer = navigationContainer;
    this.next = next;
    this.pageIndicator = pageIndicator;
    this.previous = previous;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind of the views whose
   * expressions use it.
   */
  public abstract void setViewModel(@Nullable QuestionnaireViewModel viewModel);

  @Nullable
  public QuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setQuestionnaire(@Nullable Questionnaire questionnaire);

  @Nullable
  public Questionnaire getQuestionnaire() {
    return mQuestionnaire;
  }

  public abstract void setAdapter(@Nullable QuestionnaireAdapter adapter);

  @Nullable
  public QuestionnaireAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setProgress(@Nullable Boolean progress);

  @Nullable
  public Boolean getProgress() {
    return mProgress;
  }

  /**
   * The parent supplies layout params for the inflated root, and the tree is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent that can supply binding adapters; null selects none.
   */
  @NonNull
  @Deprecated
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionnaireBinding>inflateInternal(inflater, R.layout.activity_questionnaire, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, through the component overload below.
   */
  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionnaireBinding>inflateInternal(inflater, R.layout.activity_questionnaire, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_questionnaire, because the lookup
   * is keyed to that layout id.
   */
  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionnaireBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuestionnaireBinding)bind(component, view, R.layout.activity_questionnaire);
  }
}
