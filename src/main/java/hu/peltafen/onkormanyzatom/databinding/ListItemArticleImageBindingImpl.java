/*
 * Concrete binding for the article image row: it takes the card root and the image out of the
 * inflated tree and pushes the url into the image on the next rebind. setUrl and invalidateAll
 * only set bits in mDirtyFlags under the object lock and request a rebind. executeBindings later
 * takes and clears those bits under the same lock and applies just the values they mark. Bit 0x1
 * marks a new url, and bit 0x2 marks a full refresh, which also sets the card elevation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemArticleImageBindingImpl extends ListItemArticleImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemArticleImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 2 slots: index 0 is the CardView root and
        // index 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemArticleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            );
        // Tags are cleared on each bound view once it is held in a field; setRootTag then ties the
        // root to this binding.
        this.image.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first executeBindings sets the elevation and
        // loads the url, which is still null at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x2 alone already reaches every step in
                // executeBindings: the image step tests 0x3.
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
        // Id 38 is the one setUrl reports to notifyPropertyChanged; any other id returns false, so
        // the caller can tell the variable is not part of this layout.
        if (38 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order: store the value, mark bit 0x1, notify listeners of id 38, then schedule a rebind that
     * reads mUrl when it executes.
     */
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
            // Copying and clearing in one locked step means a setUrl arriving during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;
        // Mask 0x3 runs the load for a new url or a full refresh. For example, after setUrl alone
        // dirtyFlags is 0x1, so the image reloads and the elevation step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, url);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full refresh, reading the default_elevation dimension in pixels from
            // the card's resources.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
