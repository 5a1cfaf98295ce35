/*
 * Sets up the slider answer layout from a Question: the display question, the minimum and maximum
 * labels, and the SeekBar's range. Six slots are mapped: the LinearLayout root, three TextViews
 * and the SeekBar found by their tags, and the value TextView found by its id at slot 5.
 * setQuestion sets dirty bit 1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock, reads the config when one is present, and writes all four views whenever mask 3
 * matches.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Question;

public class LayoutAnswerSliderBindingImpl extends LayoutAnswerSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value view has no binding expression here, so it is located by id and put in slot 5.
        // The next free slot number after the tagged views 0 to 4 is used.
        sViewsWithIds.put(R.id.value, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    /**
     * Bit 1 marks a new question and bit 2 a full rebind. The constructor's invalidateAll replaces
     * the starting -1 with 2.
     */
    private long mDirtyFlags = -1L;

    public LayoutAnswerSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutAnswerSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SeekBar) bindings[2], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The SeekBar is found by its tag rather than by id, so its tag is cleared here as well,
        // after the base constructor has stored it.
        this.slider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 2 can lose bit 1 without effect, since 2 alone satisfies the mask 3
            // check.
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
        // Only id 29 is routed to setQuestion; any other id returns false.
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
            // Flags are read and cleared together under the lock, so a setQuestion that arrives
            // during the pass sets its bit again and triggers another pass.
            mDirtyFlags = 0L;
        }

        String questionDisplayQuestion = null;
        Question.Config questionConfig = null;
        String questionConfigDisplayMinValue = null;
        String questionConfigDisplayMaxValue = null;
        // These defaults of 0 survive when the question or its config is null, so the SeekBar
        // maximum becomes 0 and the labels get null.
        int questionConfigMinValue = 0;
        int questionConfigMaxValue = 0;

        Question mQuestion = this.mQuestion;

        if ((dirtyFlags & 3L) != 0) {
            if (mQuestion != null) {
                questionDisplayQuestion = mQuestion.getDisplayQuestion();
                questionConfig = mQuestion.getConfig();
            }
            // Reached even when the question is null, because questionConfig then stays null and
            // the block is skipped.
            if (questionConfig != null) {
                questionConfigDisplayMinValue = questionConfig.getDisplayMinValue();
                questionConfigDisplayMaxValue = questionConfig.getDisplayMaxValue();
                questionConfigMinValue = questionConfig.getMinValue();
                questionConfigMaxValue = questionConfig.getMaxValue();
            }
            TextViewBindingAdapter.setText(mboundView1, questionDisplayQuestion);
            // The SeekBar receives the width of the range rather than its upper bound. For
            // example, a min of 1 and a max of 10 give setMax(9), that is, ten positions from 0 to
            // 9.
            this.slider.setMax(questionConfigMaxValue - questionConfigMinValue);
            TextViewBindingAdapter.setText(mboundView3, questionConfigDisplayMinValue);
            TextViewBindingAdapter.setText(mboundView4, questionConfigDisplayMaxValue);
        }
    }
}
