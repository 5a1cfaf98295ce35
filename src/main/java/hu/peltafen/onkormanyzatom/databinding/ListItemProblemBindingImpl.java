/*
 * Renders a Problem into a card: the address into the category view, plus the display status, the
 * title, and a thumbnail loaded into the placeholder image view. setProblem stores the problem,
 * marks dirty bit 1 and schedules a rebind, while invalidateAll marks bit 2. executeBindings
 * snapshots and clears the flags, reads the four problem fields when either bit is set, and writes
 * them to the views. It applies the default elevation to the card only on full invalidation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Problem;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

public class ListItemProblemBindingImpl extends ListItemProblemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding expression, so it is located by id and put in slot 5.
        sViewsWithIds.put(R.id.half_guide, 5);
    }
    @NonNull
    private final CardView cardView;

    private long mDirtyFlags = -1L;

    public ListItemProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 card, 1 image, 2 title, 3 category, 4 status, 5 guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must line up with the superclass parameter order: category, guideline,
        // image, status, title.
        super(bindingComponent, root, 0, (TextView) bindings[3], (Guideline) bindings[5], (PlaceholderImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        this.category.setTag(null);
        this.image.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.status.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The first pass runs with flags 2, filling all views and setting the card elevation.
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
        // 24: id of the "problem" binding variable
        if (24 == variableId) {
            setProblem((Problem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProblem(@Nullable Problem Problem) {
        this.mProblem = Problem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Property 24 is announced before the rebind that reads the new problem.
        notifyPropertyChanged(24);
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
            // Zeroing under the same lock as the read keeps bits from a later setter for a new
            // pass.
            mDirtyFlags = 0L;
        }

        java.lang.String problemAddress = null;

        java.lang.String problemStatus = null;

        java.lang.String problemTitle = null;

        java.lang.String problemThumbnail = null;

        Problem mProblem = this.mProblem;

        // Mask 3: after setProblem alone (flags 1), the texts and thumbnail refresh but the
        // elevation block is skipped. A null problem passes null to every view.
        if ((dirtyFlags & 3L) != 0) {
            if (mProblem != null) {
                problemAddress = mProblem.getAddress();

                problemStatus = mProblem.getDisplayStatus();

                problemTitle = mProblem.getTitle();

                problemThumbnail = mProblem.getThumbnail();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // The category view is filled from the address, not from a category field.
            TextViewBindingAdapter.setText(this.category, problemAddress);

            PlaceholderImageViewKt.load(this.image, problemThumbnail);

            TextViewBindingAdapter.setText(this.status, problemStatus);

            TextViewBindingAdapter.setText(this.title, problemTitle);
        }

        // The elevation comes only from a dimension resource, so it is set only on full
        // invalidation.
        if ((dirtyFlags & 2L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(this.cardView, this.cardView.getResources().getDimension(R.dimen.default_elevation));
        }
    }
}
