/*
 * Gives typed access to the back image, the error text view and the player view of the
 * municipality TV layout, and declares no bindable variables. The static inflate and bind methods
 * get the concrete binding for R.layout.activity_municipality_tv from the data binding library.
 * The library resolves the views and passes them to the protected constructor, after which callers
 * use the public fields directly.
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

import com.google.android.exoplayer2.ui.PlayerView;

import hu.peltafen.onkormanyzatom.R;

public abstract class ActivityMunicipalityTvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView error;

  @NonNull
  public final PlayerView player;

  /**
   * Stores views the subclass has already resolved. The parameters must stay in the order the
   * subclass passes them.
   */
  protected ActivityMunicipalityTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView error, PlayerView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.error = error;
    this.player = player;
  }

  /**
   * Inflates with the default component; when attachToRoot is true, the inflated root is added to
   * root.
   */
  @NonNull
  public static ActivityMunicipalityTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component and the layout id straight to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityMunicipalityTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMunicipalityTvBinding)ViewDataBinding.<ActivityMunicipalityTvBinding>inflateInternal(inflater, R.layout.activity_municipality_tv, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  @NonNull
  public static ActivityMunicipalityTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMunicipalityTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMunicipalityTvBinding)ViewDataBinding.<ActivityMunicipalityTvBinding>inflateInternal(inflater, R.layout.activity_municipality_tv, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityMunicipalityTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument bind, with an explicit component; the result is cast to this type.
   */
  @Deprecated
  public static ActivityMunicipalityTvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMunicipalityTvBinding)bind(component, view, R.layout.activity_municipality_tv);
  }
}
