/*
 * Concrete binding for the camera layout. It has no variables or observables, so its only work is
 * one pass that sets elevation from R.dimen.default_elevation on three views. The constructor maps
 * tagged and id-listed views into fields, clears their tags and calls invalidateAll. That call's
 * 0x1 flag makes the first executeBindings apply the elevation, and only another invalidateAll
 * sets the flag again.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class FragmentAddProblemCameraBindingImpl extends FragmentAddProblemCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 5, after the tagged views in slots 0 to 2, giving 6
        // slots for mapBindings.
        sViewsWithIds.put(R.id.camera_preview, 3);
        sViewsWithIds.put(R.id.photo, 4);
        sViewsWithIds.put(R.id.open_camera, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentAddProblemCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddProblemCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observables are ever registered, so onFieldChange has nothing to
        // route and returns false.
        super(bindingComponent, root, 0
            , (PreviewView) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[4]
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        this.takePhoto.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit in use here; assigning it replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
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

    /**
     * No variables are declared, so the id and value are ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reached only after invalidateAll; getDimension converts the dimension resource to a
        // pixel value each time it runs.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.root, this.root.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.takePhoto, this.takePhoto.getResources().getDimension(R.dimen.default_elevation));
        }
    }
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
