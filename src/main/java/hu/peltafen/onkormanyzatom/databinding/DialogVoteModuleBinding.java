/*
 * Gives typed access to twelve views of the dialog_vote_module layout and holds one bindable
 * variable, a MenuModule. The static inflate and bind methods all route to ViewDataBinding with
 * R.layout.dialog_vote_module and cast the result to this type. The protected constructor only
 * stores the view references a subclass resolves. setModule is abstract, so storing the module and
 * updating the views that depend on it is left to a concrete subclass, while getModule just
 * returns the stored field.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.MenuModule;

public abstract class DialogVoteModuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedback;

  @NonNull
  public final FrameLayout feedbackContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageMask;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout negative;

  @NonNull
  public final LinearLayout positive;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout voteActionContainer;

  /**
   * Null until a subclass's setModule writes it; getModule reads it back.
   */
  @Bindable
  protected MenuModule mModule;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass the twelve
   * views in exactly this order.
   */
  protected DialogVoteModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedback, FrameLayout feedbackContainer, ImageView image, CardView imageMask,
      LinearLayout info, TextView infoText, LinearLayout negative, LinearLayout positive,
      ProgressBar progressBar, View shadow, TextView title, LinearLayout voteActionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedback = feedback;
    this.feedbackContainer = feedbackContainer;
    this.image = image;
    this.imageMask = imageMask;
    this.info = info;
    this.infoText = infoText;
    this.negative = negative;
    this.positive = positive;
    this.progressBar = progressBar;
    this.shadow = shadow;
    this.title = title;
    this.voteActionContainer = voteActionContainer;
  }

  /**
   * Accepts null, so a subclass implementation must decide how the views look when no module is
   * set.
   */
  public abstract void setModule(@Nullable MenuModule module);

  @Nullable
  public MenuModule getModule() {
    // Returns the stored reference as is; it is null before the first setModule call.
    return mModule;
  }

  @NonNull
  public static DialogVoteModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVoteModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogVoteModuleBinding)ViewDataBinding.<DialogVoteModuleBinding>inflateInternal(inflater, R.layout.dialog_vote_module, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVoteModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVoteModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must place
    // in a hierarchy.
    return (DialogVoteModuleBinding)ViewDataBinding.<DialogVoteModuleBinding>inflateInternal(inflater, R.layout.dialog_vote_module, null, false, component);
  }

  public static DialogVoteModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoteModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding for a view tree built from
    // dialog_vote_module.
    return (DialogVoteModuleBinding)bind(component, view, R.layout.dialog_vote_module);
  }
}
