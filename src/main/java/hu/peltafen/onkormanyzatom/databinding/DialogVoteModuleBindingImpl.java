/*
 * Binds a dialog layout that has no expressions reading data; its only work is giving two views an
 * elevation taken from dimension resources. invalidateAll sets bit 0x2, and executeBindings
 * applies the elevations when that bit is present. So they are set on the first binding pass after
 * construction and after any later invalidateAll.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;

public class DialogVoteModuleBindingImpl extends DialogVoteModuleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding role are found by id; the values are their indexes among
        // the 14 slots.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.shadow, 4);
        sViewsWithIds.put(R.id.image_mask, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.info_text, 7);
        sViewsWithIds.put(R.id.info, 8);
        sViewsWithIds.put(R.id.vote_action_container, 9);
        sViewsWithIds.put(R.id.negative, 10);
        sViewsWithIds.put(R.id.positive, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.feedback, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    private long mDirtyFlags = -1L;

    public DialogVoteModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogVoteModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to handle and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            );
        // The tags used to find these views are cleared once the views are held in fields.
        this.feedbackContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests.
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
        // Only variable id 19 is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (19 == variableId) {
            setModule((hu.peltafen.onkormanyzatom.data.model.MenuModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModule(@Nullable hu.peltafen.onkormanyzatom.data.model.MenuModule Module) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mModule = Module;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so a concurrent invalidateAll sets them again
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

  // getDimension turns each dimension resource into pixels: default_elevation for the feedback
  // container and dp_8 for mboundView1.
  hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.feedbackContainer, this.feedbackContainer.getResources().getDimension(R.dimen.default_elevation));
  hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.dp_8));
        }
    }
}
