/*
 * Implements the problem detail binding. It resolves the layout's views into a seventeen-slot
 * array once. On each pass it copies the Problem's address, image, title, description and send
 * date into their views, gives two views the default elevation, and hands the StatusLogAdapter to
 * the status list. Setters and invalidateAll only record bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and runs only the blocks
 * whose bits are set. No observable fields are tracked, so a change inside a Problem reaches the
 * views only when setProblem is called again.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ActivityProblemDetailBindingImpl extends ActivityProblemDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.scroll_content, 10);
        sViewsWithIds.put(R.id.connect_count_container, 11);
        sViewsWithIds.put(R.id.connected_count, 12);
        sViewsWithIds.put(R.id.connect_container, 13);
        sViewsWithIds.put(R.id.connect, 14);
        sViewsWithIds.put(R.id.map_container, 15);
        sViewsWithIds.put(R.id.map, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.MaskableLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityProblemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 17-slot array, one slot per view the
        // binding needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProblemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to the base constructor's parameters by position, so each cast must
        // match the view type found at that slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[2]
            , (com.google.android.gms.maps.MapView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // The tags were needed only to find these views in the tree, and clearing them frees each
        // view's tag for other use.
        this.address.setTag(null);
        this.back.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (hu.peltafen.onkormanyzatom.view.custom.MaskableLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.statusLog.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so that every view is filled even when no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 0x4 makes every block in
                // executeBindings run, which covers the problem and adapter bits too.
                mDirtyFlags = 0x4L;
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
        // The ids match the ones each setter passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller that this layout has no such variable.
        if (24 == variableId) {
            setProblem((hu.peltafen.onkormanyzatom.data.model.Problem) variable);
        }
        else if (2 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.problem_detail.StatusLogAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProblem(@Nullable hu.peltafen.onkormanyzatom.data.model.Problem Problem) {
        this.mProblem = Problem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind only schedules the pass, so setProblem and setAdapter called back to back
        // can be served by one pass that sees both bits (0x3).
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.problem_detail.StatusLogAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String problemAddress = null;
        java.lang.String problemDescription = null;
        java.util.Date problemSendDate = null;
        hu.peltafen.onkormanyzatom.data.model.Problem problem = mProblem;
        java.lang.String problemImage = null;
        java.lang.String problemTitle = null;
        hu.peltafen.onkormanyzatom.view.problem_detail.StatusLogAdapter adapter = mAdapter;

        // 0x5 is the problem bit or the full bit. After setAdapter alone, dirtyFlags is 0x2 and
        // 0x2 & 0x5 is 0, so the problem views stay as they are. After construction it is 0x4, and
        // 0x4 & 0x5 is 4, so they are filled.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null problem, all five locals stay null and are still written below,
                // which clears the texts and passes null to the image and date adapters.
                if (problem != null) {
                    // read problem.address
                    problemAddress = problem.getAddress();
                    // read problem.description
                    problemDescription = problem.getDescription();
                    // read problem.sendDate
                    problemSendDate = problem.getSendDate();
                    // read problem.image
                    problemImage = problem.getImage();
                    // read problem.title
                    problemTitle = problem.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, problemAddress);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.imageView, problemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, problemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, problemDescription);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.mboundView6, problemSendDate);
        }
        // Only the full bit runs this block, because the elevation comes from a dimension resource
        // and not from a bound variable; the setters never repeat it.
        if ((dirtyFlags & 0x4L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
        }
        // 0x6 is the adapter bit or the full bit, so setProblem alone (0x1 & 0x6 = 0) leaves the
        // list's adapter untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.statusLog, adapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): problem
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
