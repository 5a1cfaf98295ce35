/*
 * Gives typed access to the views of the main activity layout and holds a bindable title string.
 * The static inflate and bind methods go through the data binding library, which builds the
 * concrete subclass for R.layout.activity_main and passes the resolved views into the protected
 * constructor. Callers then read the public view fields and call setTitle. The subclass implements
 * setTitle, and getTitle returns whatever was last stored in mTitle.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.String;

import hu.peltafen.onkormanyzatom.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView municipalityLogo;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarExtra;

  @NonNull
  public final FrameLayout toolbarExtraContainer;

  /**
   * The subclass's setTitle writes this before it marks the title dirty, and the subclass's
   * binding pass reads it. It stays null until setTitle runs.
   */
  @Bindable
  protected String mTitle;

  /**
   * Stores views that the subclass has already resolved from the inflated hierarchy, so no lookup
   * happens here. _localFieldCount is passed to the base class unchanged.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout fragmentContainer, ImageView municipalityLogo,
      FrameLayout splashContainer, ConstraintLayout toolbar, ImageView toolbarExtra,
      FrameLayout toolbarExtraContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.municipalityLogo = municipalityLogo;
    this.splashContainer = splashContainer;
    this.toolbar = toolbar;
    this.toolbarExtra = toolbarExtra;
    this.toolbarExtraContainer = toolbarExtraContainer;
  }

  /**
   * Declared here so that code holding this base type can set the title; the subclass stores the
   * value and schedules a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated root is added to
   * root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation, but the given component object is passed straight to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is not added to any view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main, using the default component, and casts the
   * result to this type.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
