/*
 * Shows the name of a ProblemCategory in a TextView inside a ConstraintLayout root.
 * setProblemCategory stores the value, sets bit value 1 in mDirtyFlags and requests a rebind,
 * while invalidateAll sets bit value 2. executeBindings clears the flags under the lock and writes
 * the name if either bit was set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.data.model.ProblemCategory;

public class ListItemProblemCategoryBindingImpl extends ListItemProblemCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows it to 2, which
     * triggers the first write.
     */
    private long mDirtyFlags = -1L;

    public ListItemProblemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the ConstraintLayout root, and 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemProblemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.categoryName.setTag(null);
        this.mainContainer.setTag(null);
        setRootTag(root);
        // Schedules the initial pass, so the text is set even if no category is ever supplied.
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
        // 25 is the only variable id accepted, and it is the one also passed to
        // notifyPropertyChanged. Any other id returns false.
        if (25 == variableId) {
            setProblemCategory((ProblemCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProblemCategory(@Nullable ProblemCategory ProblemCategory) {
        // Stored before the dirty bit is set, so the pending pass reads this value.
        this.mProblemCategory = ProblemCategory;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a category set during the pass re-marks the
        // flags for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String problemCategoryName = null;

        ProblemCategory mProblemCategory = this.mProblemCategory;

        // A null category still passes null to setText, so the previous name is overwritten.
        if ((dirtyFlags & 3L) != 0) {
            if (mProblemCategory != null) {
                problemCategoryName = mProblemCategory.getName();
            }
            TextViewBindingAdapter.setText(categoryName, problemCategoryName);
        }
    }
}
