/*
 * Concrete binding for activity_information_detail with one variable, a SubInformation.
 * mapBindings fills 6 slots. Slot 0 is the root CoordinatorLayout, slots 1 to 3 are the headline
 * image, title and WebView held privately here, and slots 4 and 5 are the scroll content and back
 * button handed to the superclass. setInformation stores the value, sets bit 0x1 and requests a
 * rebind. executeBindings then loads the image, title and HTML description into the three private
 * views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class ActivityInformationDetailBindingImpl extends ActivityInformationDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views without expressions are indexed: R.id.scroll_content in slot 4 and
        // R.id.back in slot 5.
        sViewsWithIds.put(R.id.scroll_content, 4);
        sViewsWithIds.put(R.id.back, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.webkit.WebView mboundView3;

    public ActivityInformationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, three expression views and two indexed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInformationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.webkit.WebView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it matches the 0x3 mask, so the first pass
                // binds all three views.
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
        // 14 matches the id setInformation passes to notifyPropertyChanged; any other id changes
        // nothing and returns false.
        if (14 == variableId) {
            setInformation((hu.peltafen.onkormanyzatom.data.model.SubInformation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInformation(@Nullable hu.peltafen.onkormanyzatom.data.model.SubInformation Information) {
        this.mInformation = Information;
        synchronized(this) {
            // Bit 0x1 marks the information group, set under the same lock that executeBindings
            // uses for its read-and-reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock keeps a setInformation made during the pass for the
            // next rebind.
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.SubInformation information = mInformation;
        java.lang.String informationImage = null;
        java.lang.String informationTitle = null;
        java.lang.String informationDescription = null;

        // 0x3 covers information (0x1) and full invalidation (0x2); e.g. flags 0x1 & 0x3 give 0x1,
        // so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null information every string stays null and is still passed on below.
                if (information != null) {
                    // read information.image
                    informationImage = information.getImage();
                    // read information.title
                    informationTitle = information.getTitle();
                    // read information.description
                    informationDescription = information.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through PlaceholderImageView's load, the title through
            // TextViewBindingAdapter, and the description as HTML into the WebView.
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView1, informationImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, informationTitle);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadHtmlBinding(this.mboundView3, informationDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): information
        flag 1 (0x2L): null
    flag mapping end*/
}
