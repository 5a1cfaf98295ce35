/*
 * Binds the dashboard layout's views to ten settable values and to one included article row. The
 * values are three texts (real feel, humidity and wind speed), a weather model, two menu modules,
 * and an adapter plus an item decoration for each of two RecyclerViews. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies listeners and asks for a rebind. executeBindings
 * later takes the bits and pushes only the changed values into views. Bit 0x800 means full
 * refresh: invalidateAll sets it and every mask tested in executeBindings includes it, so a full
 * refresh rewrites every binding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 21 binding slots. Slot 9, the FrameLayout later handed over as the first
        // article container, holds an include of list_item_article_odd, and that include's binding
        // goes into slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(9, 
            new String[] {"list_item_article_odd"},
            new int[] {14},
            new int[] {R.layout.list_item_article_odd});
        // Views that have an id but no binding expression are given fixed slots 15 to 20, after
        // the tagged views in slots 0 to 14, so mapBindings can still find them for the base
        // class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 15);
        sViewsWithIds.put(R.id.weather_container, 16);
        sViewsWithIds.put(R.id.temperature_container, 17);
        sViewsWithIds.put(R.id.detail_holder, 18);
        sViewsWithIds.put(R.id.first_article_text, 19);
        sViewsWithIds.put(R.id.top_modules_container, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 21 slots from view tags, the
        // include table and the id table. The private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is field 0, the included
        // article binding, which onFieldChange handles. Each slot index here must line up with the
        // matching base constructor parameter, or the cast fails or the wrong view is stored.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (hu.peltafen.onkormanyzatom.databinding.ListItemArticleOddBinding) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (hu.peltafen.onkormanyzatom.view.custom.ModuleView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (hu.peltafen.onkormanyzatom.view.custom.ModuleView) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (hu.peltafen.onkormanyzatom.view.custom.ModuleView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Registers the included article binding as a child of this binding, so its changes are
        // tracked here.
        setContainedBinding(this.firstArticle);
        // The tags only served to locate the views during mapBindings, so they are cleared once
        // each view is stored.
        this.firstArticleContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menu.setTag(null);
        this.pinnedModules.setTag(null);
        this.realFeelText.setTag(null);
        this.settings.setTag(null);
        this.swipeRefresh.setTag(null);
        this.temperature.setTag(null);
        this.topLeftModule.setTag(null);
        this.topRightModule.setTag(null);
        this.weatherDescription.setTag(null);
        this.weatherHumidity.setTag(null);
        this.weatherIcon.setTag(null);
        this.weatherWindSpeed.setTag(null);
        // Stores this binding on the root view so the data binding helpers can find it again from
        // that view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every view, including the
        // one-time setup under mask 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. Any individual bits are
                // dropped, which is harmless because every mask checked in executeBindings also
                // matches 0x800.
                mDirtyFlags = 0x800L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        firstArticle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the setters and executeBindings, which read and write mDirtyFlags
        // from possibly different threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included article row also counts, so callers see this binding as
        // dirty until both are done.
        if (firstArticle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a numeric variable id to the typed setter; each id matches the one that
        // setter passes to notifyPropertyChanged. An unknown id returns false and leaves
        // everything unchanged. A value of the wrong type throws ClassCastException at the cast.
        if (31 == variableId) {
            setRealFeel((android.text.Spannable) variable);
        }
        else if (17 == variableId) {
            setMenuAdapter((hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter) variable);
        }
        else if (18 == variableId) {
            setMenuItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (41 == variableId) {
            setWeather((hu.peltafen.onkormanyzatom.data.model.Weather) variable);
        }
        else if (37 == variableId) {
            setTopRightModule((hu.peltafen.onkormanyzatom.data.model.MenuModule) variable);
        }
        else if (11 == variableId) {
            setHumidity((android.text.Spannable) variable);
        }
        else if (42 == variableId) {
            setWindSpeed((android.text.Spannable) variable);
        }
        else if (22 == variableId) {
            setPinnedModulesSpace((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (36 == variableId) {
            setTopLeftModule((hu.peltafen.onkormanyzatom.data.model.MenuModule) variable);
        }
        else if (21 == variableId) {
            setPinnedModulesAdapter((hu.peltafen.onkormanyzatom.view.dashboard.PinnedModulesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRealFeel(@Nullable android.text.Spannable RealFeel) {
        // All setters follow this order: store the field, OR in its own bit under the lock,
        // notify, then schedule a rebind. Here bit 0x2 is later matched by mask 0x802 before
        // realFeelText is updated.
        this.mRealFeel = RealFeel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setMenuAdapter(@Nullable hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter MenuAdapter) {
        this.mMenuAdapter = MenuAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setMenuItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration MenuItemDecoration) {
        this.mMenuItemDecoration = MenuItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setWeather(@Nullable hu.peltafen.onkormanyzatom.data.model.Weather Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setTopRightModule(@Nullable hu.peltafen.onkormanyzatom.data.model.MenuModule TopRightModule) {
        this.mTopRightModule = TopRightModule;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setHumidity(@Nullable android.text.Spannable Humidity) {
        this.mHumidity = Humidity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setWindSpeed(@Nullable android.text.Spannable WindSpeed) {
        this.mWindSpeed = WindSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setPinnedModulesSpace(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration PinnedModulesSpace) {
        this.mPinnedModulesSpace = PinnedModulesSpace;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTopLeftModule(@Nullable hu.peltafen.onkormanyzatom.data.model.MenuModule TopLeftModule) {
        this.mTopLeftModule = TopLeftModule;
        // Bit 0x200 combined with the full-refresh bit gives mask 0xa00, which guards the top-left
        // module binding.
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setPinnedModulesAdapter(@Nullable hu.peltafen.onkormanyzatom.view.dashboard.PinnedModulesAdapter PinnedModulesAdapter) {
        this.mPinnedModulesAdapter = PinnedModulesAdapter;
        synchronized(this) {
            // Bit 0x400 combined with 0x800 gives mask 0xc00, which guards the pinned modules
            // adapter.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included row, so its lifecycle-aware bindings follow this
        // fragment's lifecycle.
        firstArticle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id returns false, and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstArticle((hu.peltafen.onkormanyzatom.databinding.ListItemArticleOddBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstArticle(hu.peltafen.onkormanyzatom.databinding.ListItemArticleOddBinding FirstArticle, int fieldId) {
        // Only field id 0 marks the article bit 0x1 and returns true to request a rebind; other
        // property ids are ignored. No mask below tests 0x1; that bit only keeps
        // hasPendingBindings true until the next pass, which always runs the included binding.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that a concurrent setter cannot change a value
        // halfway through this pass.
        android.text.Spannable realFeel = mRealFeel;
        hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter menuAdapter = mMenuAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration menuItemDecoration = mMenuItemDecoration;
        hu.peltafen.onkormanyzatom.data.model.Weather weather = mWeather;
        hu.peltafen.onkormanyzatom.data.model.MenuModule topRightModule = mTopRightModule;
        android.text.Spannable humidity = mHumidity;
        android.text.Spannable windSpeed = mWindSpeed;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration pinnedModulesSpace = mPinnedModulesSpace;
        hu.peltafen.onkormanyzatom.data.model.MenuModule topLeftModule = mTopLeftModule;
        hu.peltafen.onkormanyzatom.view.dashboard.PinnedModulesAdapter pinnedModulesAdapter = mPinnedModulesAdapter;
        java.lang.String weatherTemperatureText = null;
        java.lang.String weatherDisplayDesciption = null;
        java.lang.String weatherIconGetIcon = null;
        int weatherTemperature = 0;

        // Mask 0x810 matches the weather bit 0x10 or a full refresh. When weather is null, icon
        // and description stay null and the string resource is formatted with 0.
        if ((dirtyFlags & 0x810L) != 0) {
                if (weather != null) {
                    weatherIconGetIcon = weather.getIcon();
                    weatherDisplayDesciption = weather.getDisplayDesciption();
                    weatherTemperature = weather.getTemperature();
                }
                // without weather data the temperature is shown as 0
                weatherTemperatureText = this.temperature.getResources().getString(R.string.dashboard_temperature, weatherTemperature);
        }
        // The menu adapter is reapplied only when bit 0x4 is set or on a full refresh.
        if ((dirtyFlags & 0x804L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.menu, menuAdapter);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.menu, menuItemDecoration);
        }
        // Mask 0x900 combines the pinned decoration bit 0x100 with 0x800.
        if ((dirtyFlags & 0x900L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.pinnedModules, pinnedModulesSpace);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.pinnedModules, pinnedModulesAdapter);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realFeelText, realFeel);
        }
        // No setter sets 0x800, so this block runs only after construction or invalidateAll. It
        // gives the settings module the fixed MenuModule.SETTINGS entry, turns off its selection,
        // sets three elevations from default_elevation, and puts swipeRefresh into the refreshing
        // state. Each later invalidateAll turns refreshing on again.
        if ((dirtyFlags & 0x800L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.settings, settings.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(this.settings, hu.peltafen.onkormanyzatom.data.model.MenuModule.SETTINGS);
            this.settings.setSelectionEnabled(false);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setIsRefreshingBinding(this.swipeRefresh, true);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.topLeftModule, this.topLeftModule.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.topRightModule, this.topRightModule.getResources().getDimension(R.dimen.default_elevation));
        }
        // Uses the values computed under the same mask 0x810 above, so they are always fresh when
        // they are applied.
        if ((dirtyFlags & 0x810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperature, weatherTemperatureText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherDescription, weatherDisplayDesciption);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setWeatherSourceBinding(this.weatherIcon, weatherIconGetIcon);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(this.topLeftModule, topLeftModule);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(this.topRightModule, topRightModule);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherHumidity, humidity);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherWindSpeed, windSpeed);
        }
        // Runs the included article's pending bindings on every pass, after this layout's own
        // views.
        executeBindingsOn(firstArticle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstArticle
        flag 1 (0x2L): realFeel
        flag 2 (0x4L): menuAdapter
        flag 3 (0x8L): menuItemDecoration
        flag 4 (0x10L): weather
        flag 5 (0x20L): topRightModule
        flag 6 (0x40L): humidity
        flag 7 (0x80L): windSpeed
        flag 8 (0x100L): pinnedModulesSpace
        flag 9 (0x200L): topLeftModule
        flag 10 (0x400L): pinnedModulesAdapter
        flag 11 (0x800L): null
    flag mapping end*/
}
