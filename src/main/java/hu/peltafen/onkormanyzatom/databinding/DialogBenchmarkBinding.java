/*
 * Gives typed access to the views of the dialog_benchmark layout: a progress bar, a Lottie
 * animation view and three text views. Every static inflate and bind method ends in a
 * ViewDataBinding call with R.layout.dialog_benchmark. That call either inflates the layout or
 * wraps a view tree already built from it, and the result is cast to this type. The protected
 * constructor only stores the view references a subclass passes in, so which view lands in which
 * field is decided by that subclass's slot lookup.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import hu.peltafen.onkormanyzatom.R;

public abstract class DialogBenchmarkBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar benchmarkAnimation;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView next;

  @NonNull
  public final LottieAnimationView premiumAnimation;

  @NonNull
  public final TextView title;

  protected DialogBenchmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar benchmarkAnimation, TextView message, TextView next,
      LottieAnimationView premiumAnimation, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benchmarkAnimation = benchmarkAnimation;
    this.message = message;
    this.next = next;
    this.premiumAnimation = premiumAnimation;
    this.title = title;
  }

  @NonNull
  public static DialogBenchmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers without a custom component
    // can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBenchmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogBenchmarkBinding)ViewDataBinding.<DialogBenchmarkBinding>inflateInternal(inflater, R.layout.dialog_benchmark, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBenchmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBenchmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return (DialogBenchmarkBinding)ViewDataBinding.<DialogBenchmarkBinding>inflateInternal(inflater, R.layout.dialog_benchmark, null, false, component);
  }

  public static DialogBenchmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBenchmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast relies on that
    // binding being a subclass of this type.
    return (DialogBenchmarkBinding)bind(component, view, R.layout.dialog_benchmark);
  }
}
