/*
 * Declares the views and bindable variables of the dashboard layout: a swipe-refresh container,
 * weather widgets, two module tiles, a settings tile, a first-article block, and two RecyclerViews
 * for the menu and the pinned modules. The constructor receives each view already located and
 * stores it in a public final field. The @Bindable fields hold the variable values that the
 * abstract setters assign and the getters return. The static inflate and bind methods create or
 * attach a binding for R.layout.fragment_dashboard, supplying the default DataBindingComponent
 * when none is passed.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.MenuModule;
import hu.peltafen.onkormanyzatom.data.model.Weather;
import hu.peltafen.onkormanyzatom.view.custom.ModuleView;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter;
import hu.peltafen.onkormanyzatom.view.dashboard.PinnedModulesAdapter;

/**
 * The constructor is protected and the class is abstract, so instances come from the inflate and
 * bind factories below.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout detailHolder;

  /**
   * firstArticle is a nested ListItemArticleOddBinding rather than a View, so the article's own
   * views and variables are reached through it.
   */
  @NonNull
  public final ListItemArticleOddBinding firstArticle;

  @NonNull
  public final FrameLayout firstArticleContainer;

  @NonNull
  public final TextView firstArticleText;

  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final RecyclerView pinnedModules;

  @NonNull
  public final TextView realFeelText;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final ModuleView settings;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final ConstraintLayout temperatureContainer;

  @NonNull
  public final ModuleView topLeftModule;

  @NonNull
  public final LinearLayout topModulesContainer;

  @NonNull
  public final ModuleView topRightModule;

  @NonNull
  public final ConstraintLayout weatherContainer;

  @NonNull
  public final TextView weatherDescription;

  @NonNull
  public final TextView weatherHumidity;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherWindSpeed;

  /**
   * The getters below return these fields directly, so each reflects the last value stored in it,
   * or null if it was never set.
   */
  @Bindable
  protected MenuAdapter mMenuAdapter;

  /**
   * Menu and pinned modules each have their own SpaceItemDecoration variable, so the two lists can
   * be given different spacing.
   */
  @Bindable
  protected SpaceItemDecoration mMenuItemDecoration;

  @Bindable
  protected Weather mWeather;

  /**
   * realFeel, humidity and windSpeed are Spannable rather than String, so styled text can be
   * handed in as is.
   */
  @Bindable
  protected Spannable mRealFeel;

  @Bindable
  protected Spannable mHumidity;

  @Bindable
  protected Spannable mWindSpeed;

  @Bindable
  protected MenuModule mTopLeftModule;

  @Bindable
  protected MenuModule mTopRightModule;

  @Bindable
  protected PinnedModulesAdapter mPinnedModulesAdapter;

  @Bindable
  protected SpaceItemDecoration mPinnedModulesSpace;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The view arguments
   * are stored one-to-one in the matching fields.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout detailHolder, ListItemArticleOddBinding firstArticle,
      FrameLayout firstArticleContainer, TextView firstArticleText, RecyclerView menu,
      RecyclerView pinnedModules, TextView realFeelText, ConstraintLayout scrollContent,
      ModuleView settings, SwipeRefreshLayout swipeRefresh, TextView temperature,
      ConstraintLayout temperatureContainer, ModuleView topLeftModule,
      LinearLayout topModulesContainer, ModuleView topRightModule,
      ConstraintLayout weatherContainer, TextView weatherDescription, TextView weatherHumidity,
      ImageView weatherIcon, TextView weatherWindSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailHolder = detailHolder;
    this.firstArticle = firstArticle;
    this.firstArticleContainer = firstArticleContainer;
    this.firstArticleText = firstArticleText;
    this.menu = menu;
    this.pinnedModules = pinnedModules;
    this.realFeelText = realFeelText;
    this.scrollContent = scrollContent;
    this.settings = settings;
    this.swipeRefresh = swipeRefresh;
    this.temperature = temperature;
    this.temperatureContainer = temperatureContainer;
    this.topLeftModule = topLeftModule;
    this.topModulesContainer = topModulesContainer;
    this.topRightModule = topRightModule;
    this.weatherContainer = weatherContainer;
    this.weatherDescription = weatherDescription;
    this.weatherHumidity = weatherHumidity;
    this.weatherIcon = weatherIcon;
    this.weatherWindSpeed = weatherWindSpeed;
  }

  /**
   * Each setter is abstract, so what happens to the value is left to the implementing subclass.
   * The getter only reads the field.
   */
  public abstract void setMenuAdapter(@Nullable MenuAdapter menuAdapter);

  @Nullable
  public MenuAdapter getMenuAdapter() {
    return mMenuAdapter;
  }

  public abstract void setMenuItemDecoration(@Nullable SpaceItemDecoration menuItemDecoration);

  @Nullable
  public SpaceItemDecoration getMenuItemDecoration() {
    return mMenuItemDecoration;
  }

  public abstract void setWeather(@Nullable Weather weather);

  @Nullable
  public Weather getWeather() {
    return mWeather;
  }

  public abstract void setRealFeel(@Nullable Spannable realFeel);

  @Nullable
  public Spannable getRealFeel() {
    return mRealFeel;
  }

  public abstract void setHumidity(@Nullable Spannable humidity);

  @Nullable
  public Spannable getHumidity() {
    return mHumidity;
  }

  public abstract void setWindSpeed(@Nullable Spannable windSpeed);

  @Nullable
  public Spannable getWindSpeed() {
    return mWindSpeed;
  }

  public abstract void setTopLeftModule(@Nullable MenuModule topLeftModule);

  @Nullable
  public MenuModule getTopLeftModule() {
    return mTopLeftModule;
  }

  public abstract void setTopRightModule(@Nullable MenuModule topRightModule);

  @Nullable
  public MenuModule getTopRightModule() {
    return mTopRightModule;
  }

  public abstract void setPinnedModulesAdapter(@Nullable PinnedModulesAdapter pinnedModulesAdapter);

  @Nullable
  public PinnedModulesAdapter getPinnedModulesAdapter() {
    return mPinnedModulesAdapter;
  }

  public abstract void setPinnedModulesSpace(@Nullable SpaceItemDecoration pinnedModulesSpace);

  @Nullable
  public SpaceItemDecoration getPinnedModulesSpace() {
    return mPinnedModulesSpace;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params are applied to the inflated root view.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a DataBindingComponent need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view. The result is
    // then cast to this type.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
