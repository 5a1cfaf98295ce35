/*
 * Renders a Notification into a list item: title, message, a display date built from the sent
 * timestamp, an image loaded from a string, and a fixed elevation on the image container.
 * setNotification stores the item, marks dirty bit 1 and schedules a rebind, while invalidateAll
 * marks bit 2. executeBindings snapshots and clears the flags and reads the four notification
 * fields once. It then writes every view when either bit is set and touches the elevation only on
 * full invalidation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Notification;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class ListItemNotificationBindingImpl extends ListItemNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding of its own, so it is found by its id and placed in slot 6
        // of the bindings array.
        sViewsWithIds.put(R.id.half_guide, 6);
    }
    @NonNull
    private final ConstraintLayout rootContainer;

    private long mDirtyFlags = -1L;

    public ListItemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 image container, 2 image, 3 title, 4 date, 5 message, 6
        // guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must follow the superclass parameter order: date, guideline, image,
        // image container, message, title.
        super(bindingComponent, root, 0, (TextView) bindings[4], (Guideline) bindings[6], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        this.date.setTag(null);
        this.image.setTag(null);
        this.imageContainer.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The first pass runs with flags 2, which matches both mask 3 and bit 2, so all views and
        // the elevation are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20: id of the "notification" binding variable
        if (20 == variableId) {
            setNotification((Notification) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(@Nullable Notification Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Listeners for property 20 hear of the change before the rebind reads it.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing inside the lock keeps bits set by a concurrent setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // These defaults apply when the notification is null: time 0 and null strings.
        long notificationSent = 0L;

        java.lang.String notificationMessage = null;

        java.lang.String notificationImage = null;

        java.lang.String notificationTitle = null;

        Notification mNotification = this.mNotification;

        // Both blocks use mask 3, so a setter call (flags 1) or a full invalidation (flags 2)
        // reads and writes the fields.
        if ((dirtyFlags & 3L) != 0) {
            if (mNotification != null) {
                notificationSent = mNotification.getSent();

                notificationMessage = mNotification.getMessage();

                notificationImage = mNotification.getImage();

                notificationTitle = mNotification.getTitle();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // With a null notification the date is still formatted, from 0, rather than left
            // empty.
            TextViewBindingAdapter.setText(this.date, BindingAdapterKt.convertLongToDisplayDate(notificationSent));

            BindingAdapterKt.load(this.image, notificationImage);

            TextViewBindingAdapter.setText(this.message, notificationMessage);

            TextViewBindingAdapter.setText(this.title, notificationTitle);
        }

        // An elevation based on a resource needs setting only on full invalidation, not when the
        // item changes.
        if ((dirtyFlags & 2L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.default_elevation));
        }
    }
}
