/*
 * Shows a Question's display text above a radio-button container, with a ScrollView as the root.
 * The text view and the root are found by their binding tags, and the container is found by its
 * radio_button_container id and passed to the base class. Any change to the question sets a dirty
 * bit and requests a rebind. executeBindings then reads and clears the bits under the lock and
 * rewrites the text when either bit in mask 3 is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Question;

public class LayoutAnswerRadioButtonBindingImpl extends LayoutAnswerRadioButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container carries no binding expression, so an id lookup places it in slot 2 of the
        // three-slot array.
        sViewsWithIds.put(R.id.radio_button_container, 2);
    }

    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Bit 1 means the question changed and bit 2 means rebind everything. The constructor's
     * invalidateAll turns the starting -1 into 2, so hasPendingBindings is true until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutAnswerRadioButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutAnswerRadioButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing can drop bit 1, but bit 2 alone already makes the mask
            // 3 test pass.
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
        // Only id 29 maps to the question; any other id returns false.
        if (29 == variableId) {
            setQuestion((Question) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestion(@Nullable Question Question) {
        this.mQuestion = Question;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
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
            // The flags are read and zeroed in one lock. For example, after the constructor and
            // one setQuestion the flags are 2 | 1 = 3, they are cleared to 0, and 3 & 3 is
            // nonzero, so the text is written once for both changes.
            mDirtyFlags = 0L;
        }

        String questionDisplayQuestion = null;

        Question mQuestion = this.mQuestion;

        if ((dirtyFlags & 3L) != 0) {
            if (mQuestion != null) {
                // With a null question, null is written to the text view.
                questionDisplayQuestion = mQuestion.getDisplayQuestion();
            }
            TextViewBindingAdapter.setText(mboundView1, questionDisplayQuestion);
        }
    }
}
