/*
 * Fills an event card's place, title and image from one Event object. setEvent or setVariable with
 * id 10 stores the event, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2 for a full
 * refresh. executeBindings reads the event's getters once and pushes the results into the views.
 * The date and start time views are only located and are never written here.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemEventBindingImpl extends ListItemEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // date and start_time have ids but no expressions, so they sit in slots 4 and 5 and are
        // passed to the base class without being bound.
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.start_time, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root card and the five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears tags only on the views that carry expressions or are the root; date and startTime
        // keep their own tags.
        this.image.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.place.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask as well as its own, so a full refresh reloads the image
                // and texts and also sets the elevation.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // event variable id
        if (10 == variableId) {
            setEvent((hu.peltafen.onkormanyzatom.data.model.Event) variable);
        }
        else {
            // Ids other than 10 are rejected with false, and no state changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable hu.peltafen.onkormanyzatom.data.model.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            // The OR preserves a pending 0x2 when the event is set before the first pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and zeroed together under the lock, so a concurrent setEvent
            // raises a new bit rather than being erased.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // event
        hu.peltafen.onkormanyzatom.data.model.Event event = mEvent;
        // event.getTitle()
        java.lang.String eventTitle = null;
        // event.getImage()
        java.lang.String eventImage = null;
        // event.getPlace()
        java.lang.String eventPlace = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null event, title, image and place stay null and are still pushed below.
                // The texts are cleared, and load receives a null url.
                if (event != null) {
                    // read event.getTitle()
                    eventTitle = event.getTitle();
                    // read event.getImage()
                    eventImage = event.getImage();
                    // read event.getPlace()
                    eventPlace = event.getPlace();
                }
        }
        // After setEvent alone the flags are 0x1, so this block runs and the elevation block is
        // skipped because 0x1 & 0x2 = 0.
        if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, eventImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.place, eventPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, eventTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The elevation comes from the default_elevation dimension and does not depend on the
            // event.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.default_elevation));
        }
    }
}
