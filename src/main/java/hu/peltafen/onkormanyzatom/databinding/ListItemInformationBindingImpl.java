/*
 * Binds an InformationData item to a card layout whose text view shows the item's title. A long of
 * dirty bits links the setters to executeBindings, and it is guarded by synchronizing on the
 * binding. setInformation marks bit 1, invalidateAll marks bit 2, and both ask for a rebind.
 * executeBindings takes and clears the bits, sets the title text when either bit is set, and
 * applies the default elevation to the card only on a full invalidation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.InformationData;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class ListItemInformationBindingImpl extends ListItemInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView titleView;

    /**
     * Starts with every bit set; the constructor's invalidateAll at once narrows it to the
     * full-rebind bit 2.
     */
    private long mDirtyFlags = -1L;

    public ListItemInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has two binding slots: slot 0 is the root card and slot 1 is the title text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Makes sure the first frame is bound: the flags become 2, so executeBindings writes both
        // the elevation and the title.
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
        // 14: id of the "information" binding variable
        if (14 == variableId) {
            setInformation((InformationData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInformation(@Nullable InformationData Information) {
        this.mInformation = Information;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Listeners for property 14 are told of the change before the rebind that reads the new
        // value is scheduled.
        notifyPropertyChanged(14);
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
            // Reading and zeroing in one synchronized block means bits set by a later setter start
            // their own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String titleMInformationGetTitle = null;

        InformationData mInformation = this.mInformation;

        // Mask 3 covers both bits. For example, after only setInformation the flags are 1, so the
        // title updates while the elevation block below is skipped; a null item leaves the title
        // null.
        if ((dirtyFlags & 3L) != 0) {
            if (mInformation != null) {
                titleMInformationGetTitle = mInformation.getTitle();
            }
        }

        // The elevation depends only on a resource, so it is applied just on full invalidation
        // (bit 2).
        if ((dirtyFlags & 2L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(cardView, cardView.getResources().getDimension(R.dimen.default_elevation));
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(titleView, titleMInformationGetTitle);
        }
    }
}
