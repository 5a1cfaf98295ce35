/*
 * Binds one status log row: a ProblemStatus supplies a date text, description and image, which
 * become the log text through a format string resource and the picture in a PlaceholderImageView,
 * while the card's elevation comes from a dimension resource. The constructor finds the four views
 * with mapBindings and calls invalidateAll, and setStatus marks the status bit; both request a
 * rebind that later runs executeBindings. The only shared state is the dirty flag set, guarded by
 * synchronizing on the binding and read and cleared at the start of each executeBindings.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.ProblemStatus;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

public class ListItemStatusLogImageBindingImpl extends ListItemStatusLogImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final PlaceholderImageView statusImage;

    public ListItemStatusLogImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the view array mapBindings fills; slots 0 to 3 are cast below to
        // root, log text, card and image, so those indices must stay in step with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemStatusLogImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Each setTag(null) clears the tag that was used to locate the view while mapping it.
        this.log.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[2];
        this.cardView.setTag(null);
        this.statusImage = (PlaceholderImageView) bindings[3];
        this.statusImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of ORing them, and 0x2 alone passes both the
                // 0x3 test and the 0x2 test in executeBindings: right after construction the flags
                // are 0x2, so text, image and elevation are all bound even while status is still
                // null.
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
        // Only id 34 is accepted, the same id setStatus passes to notifyPropertyChanged; any other
        // id returns false so the caller knows nothing was set.
        if (34 == variableId) {
            setStatus((ProblemStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable ProblemStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            // ORing bit 0x1 keeps a pending 0x2 from invalidateAll; with only 0x1 set, the next
            // pass refreshes text and image but skips the elevation branch.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setStatus that arrives during binding
            // sets a fresh bit and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusDescription = null;
        java.lang.String androidXDatabindingVariableStatusDateText = null;
        java.lang.String androidXDatabindingValueLogResourcesGetStringRStringProblem_detail_log_formatAndroidXDatabindingVariableStatusDateTextAndroidXDatabindingVariableStatusDescription = null;
        hu.peltafen.onkormanyzatom.data.model.ProblemStatus status = mStatus;
        java.lang.String statusImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When status is null all three values stay null, so the format resource receives
                // null arguments and the image loader receives a null source.
                if (status != null) {
                    // read status.description
                    statusDescription = status.getDescription();
                    // read status.image
                    statusImage = status.getImage();
                    // read status.dateText
                    androidXDatabindingVariableStatusDateText = status.getDateText();
                }


                // read @string/problem_detail_log_format(AndroidXDatabindingVariableStatus.dateText,AndroidXDatabindingVariableStatus.description)
                androidXDatabindingValueLogResourcesGetStringRStringProblem_detail_log_formatAndroidXDatabindingVariableStatusDateTextAndroidXDatabindingVariableStatusDescription = log.getResources().getString(R.string.problem_detail_log_format, androidXDatabindingVariableStatusDateText, statusDescription);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.log, androidXDatabindingValueLogResourcesGetStringRStringProblem_detail_log_formatAndroidXDatabindingVariableStatusDateTextAndroidXDatabindingVariableStatusDescription);
            PlaceholderImageViewKt.load(this.statusImage, statusImage);
        }
        // Elevation depends only on a resource, not on status, so it is applied only when bit 0x2
        // comes from invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.cardView, this.cardView.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): card elevation
        flag mapping end*/
}
