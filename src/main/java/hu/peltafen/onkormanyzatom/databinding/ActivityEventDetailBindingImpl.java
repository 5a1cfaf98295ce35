/*
 * Binds the event detail screen's views to two variables: a nullable Boolean progress flag and an
 * Event. The constructor gathers the layout's 23 views into an array by index. It passes the named
 * views to the base class, keeps the other bound views in mboundView fields, and calls
 * invalidateAll so the first pass applies everything. Each setter stores its value, sets a bit in
 * mDirtyFlags under this object's lock and requests a rebind. executeBindings then takes and
 * clears the bits and refreshes only the views whose inputs changed: 0x1 for progress, 0x2 for the
 * event and 0x4 for the one-time resource setup.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ActivityEventDetailBindingImpl extends ActivityEventDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found through this map from id to
        // array slot. Slots 17 to 22 are only handed to the base class as references and never
        // receive data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 17);
        sViewsWithIds.put(R.id.navigation_container, 18);
        sViewsWithIds.put(R.id.notify_me, 19);
        sViewsWithIds.put(R.id.back, 20);
        sViewsWithIds.put(R.id.content_overlay, 21);
        sViewsWithIds.put(R.id.bottom_content, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.MaskableLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView14;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the number of slots in the bindings array, one for each view index from 0 to 22
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange reacting to
        // none. The casts fix which slot becomes which public view, so the slot numbers must stay
        // in step with the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[21]
            , (android.webkit.WebView) bindings[10]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Once located, each bound view has its tag reset to null.
        this.address.setTag(null);
        this.closeBottomSheet.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (hu.peltafen.onkormanyzatom.view.custom.MaskableLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.navigation.setTag(null);
        this.notifyMeContainer.setTag(null);
        this.numberPicker.setTag(null);
        this.willGo.setTag(null);
        this.wontGo.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the resource-based setup under bit 0x4 runs even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Only 0x4 is set, yet the 0x5 and 0x6 blocks in
                // executeBindings also run because both masks include 0x4, so every view is
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll ran since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 goes to setProgress and id 10 to setEvent. Any other id changes nothing and
        // returns false, telling the caller the variable was not taken.
        if (26 == variableId) {
            setProgress((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setEvent((hu.peltafen.onkormanyzatom.data.model.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgress(@Nullable java.lang.Boolean Progress) {
        // The value is written outside the lock; only the dirty bit is guarded. Bit 0x1 makes the
        // next pass rerun the progress-dependent block.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that property 26 changed before the rebind is scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setEvent(@Nullable hu.peltafen.onkormanyzatom.data.model.Event Event) {
        // Bit 0x2 makes the next pass reread every Event field and rewrite the address,
        // description, image, title and date views.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the constructor registered no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots of the variables, so one pass works on consistent values even if a setter
        // replaces a field meanwhile.
        java.lang.Boolean progress = mProgress;
        hu.peltafen.onkormanyzatom.data.model.Event event = mEvent;
        float progressViewFloat1 = 0.0f;
        boolean progressBooleanBooleanFalseBooleanTrue = false;
        boolean progressBoolean = false;
        java.lang.Boolean progressViewBooleanViewAlpha = false;
        boolean progressBooleanBooleanFalse = false;
        java.lang.String eventGetDescription = null;
        java.util.Date eventGetDateTo = null;
        java.lang.String eventGetImage = null;
        java.lang.String eventGetAddress = null;
        java.lang.String eventGetTitle = null;
        java.util.Date eventGetDateFrom = null;

        // Mask 0x5 covers a progress change or the initial invalidation.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null progress leaves progressBoolean false, so null behaves the same as not
                // loading.
                if (progress != null) {
                    // read progress
                    progressBoolean = progress;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(progressBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read progress ? 0.4f : 1.0f
                progressViewFloat1 = ((progressBoolean) ? (0.4f) : (1.0f));
            if((dirtyFlags & 0x5L) != 0) {
                if(progressBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read !progress
                progressBooleanBooleanFalseBooleanTrue = !progressBoolean;
                // read !(progress)
                progressViewBooleanViewAlpha = !(progressBoolean);
                // read !(progress)
                progressBooleanBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(progressViewBooleanViewAlpha);
        }
        // Mask 0x6 covers an event change or the initial invalidation. With a null event all six
        // locals stay null and are still handed to the adapters below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (event != null) {
                    // read event.getDateTo()
                    eventGetDateTo = event.getDateTo();
                    // read event.getImage()
                    eventGetImage = event.getImage();
                    // read event.getAddress()
                    eventGetAddress = event.getAddress();
                    // read event.getTitle()
                    eventGetTitle = event.getTitle();
                    // read event.getDateFrom()
                    eventGetDateFrom = event.getDateFrom();
                    // read event.getDescription()
                    eventGetDescription = event.getDescription();
                }
        }
        // Example: progress true shows the ProgressBar, hides the number picker, and disables both
        // attendance buttons while dimming them to alpha 0.4. False or null does the reverse, with
        // alpha 1.0 and both buttons enabled.
        if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView14, progressBoolean);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.numberPicker, progressBooleanBooleanFalseBooleanTrue);
            this.willGo.setEnabled(progressBooleanBooleanFalse);
            this.wontGo.setEnabled(progressBooleanBooleanFalse);
            // View.setAlpha exists only from API 11, hence the SDK check before dimming.
            if(getBuildSdkInt() >= 11) {

                this.willGo.setAlpha(progressViewFloat1);
                this.wontGo.setAlpha(progressViewFloat1);
            }

        }
        // Runs only after invalidateAll. These inputs are resources rather than variables, so no
        // setter needs to repeat them.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each view reads the default elevation dimension, in pixels, through its own
            // resources before the adapter applies it.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.closeBottomSheet, this.closeBottomSheet.getResources().getDimension(R.dimen.default_elevation));
            this.description.setBackgroundColor(getColorFromResource(this.description, R.color.transparent));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.navigation, this.navigation.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.notifyMeContainer, this.notifyMeContainer.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.willGo, this.willGo.getResources().getDimension(R.dimen.default_elevation));
        }
        // The start Date and the end Date each feed two views: one shows the date and the other
        // the time, each formatted by its own adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, eventGetAddress);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadHtmlBinding(this.description, eventGetDescription);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, eventGetImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, eventGetTitle);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.mboundView4, eventGetDateFrom);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setTimeText(this.mboundView5, eventGetDateFrom);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.mboundView6, eventGetDateTo);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setTimeText(this.mboundView7, eventGetDateTo);
        }
    }
}
