/*
 * Shows one line of a problem's status log by formatting its date text and description into a
 * single string resource. setStatus sets dirty bit 1, invalidateAll sets bit 2, and
 * executeBindings clears the flags under the instance lock before formatting. No work here is
 * limited to bit 2, so either bit leads to the same text update.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.ProblemStatus;

public class ListItemStatusLogBindingImpl extends ListItemStatusLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The single text view, at slot 1, that receives the formatted log line.
     */
    @NonNull
    private final TextView mboundView1;

    private long mDirtyFlags = -1L;

    public ListItemStatusLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the FrameLayout root, 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemStatusLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the view dirty so the first pass writes the line even before any status is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Either bit triggers the same update, so overwriting pending bits loses nothing.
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
        // Accepts only the id that setStatus notifies; any other id returns false.
        if (34 == variableId) {
            setStatus((ProblemStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(@Nullable ProblemStatus Status) {
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the same lock as the read, so concurrent setters keep
            // their bits.
            mDirtyFlags = 0L;
        }

        String statusDateText = null;
        String statusDescription = null;

        ProblemStatus mStatus = this.mStatus;

        if ((dirtyFlags & 3L) != 0) {
            if (mStatus != null) {
                statusDateText = mStatus.getDateText();
                statusDescription = mStatus.getDescription();
            }
            // Runs even when the status is null; both arguments are then null and are still passed
            // to problem_detail_log_format, date text first and description second.
            TextViewBindingAdapter.setText(mboundView1, mboundView1.getResources().getString(R.string.problem_detail_log_format, statusDateText, statusDescription));
        }
    }
}
