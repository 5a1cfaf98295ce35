/*
 * Fills a questionnaire card with an image, name, description and end-date line from its
 * Questionnaire variable, and gives the card its default elevation. setQuestionnaire sets dirty
 * bit 1, and invalidateAll, called once from the constructor, sets bit 2. executeBindings reads
 * and clears the bits under the instance lock and applies only the parts they cover. The end-date
 * line is built here from a string resource rather than read straight from the model.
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
import hu.peltafen.onkormanyzatom.data.model.Questionnaire;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

public class ListItemQuestionnaireBindingImpl extends ListItemQuestionnaireBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final PlaceholderImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 2.
     */
    private long mDirtyFlags = -1L;

    public ListItemQuestionnaireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the card root, 1 the image, 2 and 3 the name and description text views, 4
        // endDate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4]);
        this.endDate.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Needed so the first pass also sets the card elevation, which is applied only under bit
        // 2.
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
        // Accepts only the id that setQuestionnaire notifies and returns false for any other.
        if (30 == variableId) {
            setQuestionnaire((Questionnaire) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestionnaire(@Nullable Questionnaire Questionnaire) {
        this.mQuestionnaire = Questionnaire;
        synchronized (this) {
            // Sets bit 1 only, so a new Questionnaire refreshes text and image but not the
            // elevation.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(30);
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
            // The flags are read and reset under one lock, so bits set concurrently are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String questionnaireImage = null;
        String questionnaireName = null;
        String questionnaireDescription = null;
        String questionnaireEndDateText = null;

        Questionnaire mQuestionnaire = this.mQuestionnaire;

        if ((dirtyFlags & 3L) != 0) {
            // If the Questionnaire is null, all four strings stay null and the views are set with
            // null.
            if (mQuestionnaire != null) {
                questionnaireImage = mQuestionnaire.getImage();
                questionnaireName = mQuestionnaire.getName();
                questionnaireDescription = mQuestionnaire.getDescription();
                // An empty end date yields an empty line; otherwise getDisplayDate is inserted
                // into questionnaire_end_date_format and the resulting string is shown.
                questionnaireEndDateText = mQuestionnaire.getEndDate().isEmpty() ? "" : endDate.getResources().getString(R.string.questionnaire_end_date_format, mQuestionnaire.getDisplayDate());
            }
        }

        if ((dirtyFlags & 2L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(mboundView0, mboundView0.getResources().getDimension(R.dimen.default_elevation));
        }

        if ((dirtyFlags & 3L) != 0) {
            // Image, name, description and end date are pushed together whenever bit 1 or bit 2 is
            // set.
            PlaceholderImageViewKt.load(mboundView1, questionnaireImage);
            TextViewBindingAdapter.setText(mboundView2, questionnaireName);
            TextViewBindingAdapter.setText(mboundView3, questionnaireDescription);
            TextViewBindingAdapter.setText(endDate, questionnaireEndDateText);
        }
    }
}
