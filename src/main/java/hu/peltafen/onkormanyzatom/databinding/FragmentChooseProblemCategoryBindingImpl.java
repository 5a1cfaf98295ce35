/*
 * Binds the problem-category chooser, a RelativeLayout root with a title TextView and a
 * RecyclerView, to an adapter and an item-spacing decoration for that RecyclerView. Each setter
 * records its value, sets its dirty bit under a lock and requests a rebind. executeBindings takes
 * and clears the bits and applies each BindingAdapterKt helper whose mask matches. invalidateAll,
 * run from the constructor, sets bit 0x4, which both masks include, so the first pass applies
 * both.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentChooseProblemCategoryBindingImpl extends FragmentChooseProblemCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has an id but no expression, so mapBindings puts it in slot 2 of three. The
        // RecyclerView in slot 1 is not in this id map and is held only in the private mboundView1
        // field.
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentChooseProblemCategoryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChooseProblemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 16 goes to setItemSpace and id 2 to setAdapter, matching their notifyPropertyChanged
        // ids. Other ids return false, and a mistyped value throws ClassCastException at the cast.
        if (16 == variableId) {
            setItemSpace((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (2 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.choose_problem_category.ProblemCategoryAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemSpace(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemSpace) {
        this.mItemSpace = ItemSpace;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.choose_problem_category.ProblemCategoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass set a new bit and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemSpace = mItemSpace;
        hu.peltafen.onkormanyzatom.view.choose_problem_category.ProblemCategoryAdapter adapter = mAdapter;

        // Example: setAdapter alone sets 0x2. 0x2 & 0x6 is nonzero, so the adapter is applied, and
        // 0x2 & 0x5 is zero, so the decoration stays as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.mboundView1, adapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.mboundView1, itemSpace);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so field changes never cause a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSpace
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
