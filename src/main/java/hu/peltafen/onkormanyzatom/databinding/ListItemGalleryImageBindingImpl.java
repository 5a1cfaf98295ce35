/*
 * Shows one gallery image in a larger form: the regular url of an Unsplash.Image goes into the
 * image view, its parsed colour goes to the card background, and its description goes into a text
 * view. That text view is visible only when a description exists. setImage, reached directly or
 * through setVariable with id 12, marks bit 0x1, and invalidateAll marks 0x2. executeBindings
 * applies both kinds of change under the 0x3 mask, and applies elevation under 0x2 alone.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemGalleryImageBindingImpl extends ListItemGalleryImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView3 is the description text, with no public field, so only executeBindings writes
     * it.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * This all-ones start value lasts only until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemGalleryImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root LinearLayout, the card at 1, the image at 2 and the description
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemGalleryImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
        );
        this.image.setTag(null);
        this.imageContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets 0x2, which passes both the 0x3 and 0x2 checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // image variable id
        if (12 == variableId) {
            setImage((hu.peltafen.onkormanyzatom.data.model.Unsplash.Image) variable);
        } else {
            // Returns false for any id except 12, so unrelated variables are ignored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImage(@Nullable hu.peltafen.onkormanyzatom.data.model.Unsplash.Image Image) {
        this.mImage = Image;
        synchronized (this) {
            // The OR keeps any full refresh still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing under the lock means a setImage during this pass queues
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // image
        hu.peltafen.onkormanyzatom.data.model.Unsplash.Image image = mImage;
        // image != null ? image.description : null
        java.lang.String imageDescription = null;
        // image.description != null
        boolean imageDescriptionJavaLangObjectNull = false;
        // image != null ? image.urls : null
        hu.peltafen.onkormanyzatom.data.model.Unsplash.Image.Urls imageUrls = null;
        // image.getParseBgColor()
        int imageParseBgColor = 0;
        // image.urls.regular
        java.lang.String imageUrlsRegular = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // For a null image, the colour stays 0 and the description and urls stay null.
            if (image != null) {
                // read image.getParseBgColor()
                imageParseBgColor = image.getParseBgColor();
                // read image.description
                imageDescription = image.getDescription();
                // read image.urls
                imageUrls = image.getUrls();
            }

            // read image.description != null
            imageDescriptionJavaLangObjectNull = imageDescription != null;

            // Guards getRegular when getUrls returns null; the url then stays null and load
            // receives null.
            if (imageUrls != null) {
                // read image.urls.regular
                imageUrlsRegular = imageUrls.getRegular();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, imageUrlsRegular);
            this.imageContainer.setCardBackgroundColor(imageParseBgColor);
            // Visibility is set before the text, and a null description both hides the view and
            // clears its text.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView3, imageDescriptionJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, imageDescription);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The elevation dimension does not depend on the image, so it is applied only on a
            // full refresh.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.default_elevation));
        }
    }
}
