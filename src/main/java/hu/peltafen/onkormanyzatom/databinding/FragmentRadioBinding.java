/*
 * Gives typed access to the views of the fragment_radio layout: a control icon, an info text, a
 * no-connection text and a retry text. A caller gets an instance in one of two ways: by inflating
 * the layout through one of the static inflate overloads, or by attaching to an already inflated
 * view with bind. In both cases the data binding library creates the concrete subclass, which
 * fills the four view fields.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentRadioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView controlIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noConnectionText;

  @NonNull
  public final TextView retry;

  /**
   * Receives views that have already been found in the inflated hierarchy. The local field count
   * tells the base class how many observable slots to reserve.
   */
  protected FragmentRadioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView controlIcon, TextView infoText, TextView noConnectionText, TextView retry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlIcon = controlIcon;
    this.infoText = infoText;
    this.noConnectionText = noConnectionText;
    this.retry = retry;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form, passing whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRadioBinding>inflateInternal(inflater, R.layout.fragment_radio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout is inflated detached, so its root layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<FragmentRadioBinding>inflateInternal(inflater, R.layout.fragment_radio, null, false, component);
  }

  public static FragmentRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to look up for the given root view.
    return (FragmentRadioBinding)bind(component, view, R.layout.fragment_radio);
  }
}
