/*
 * Shows one gallery thumbnail: the small url of an Unsplash.Image loads into the image view, and
 * the image's parsed colour fills the card behind it. setImage, reached directly or through
 * setVariable with id 12, sets bit 0x1. invalidateAll sets 0x2. executeBindings clears the flags
 * and applies the views under the 0x3 mask, and applies the card elevation only under 0x2.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class ListItemGalleryBindingImpl extends ListItemGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no includes and no id-only views, every mapped view carries an expression or is the
        // root.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * This value is replaced with 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the card at 1 and the image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
        );
        this.image.setTag(null);
        this.imageContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 also hits the 0x3 mask, so a full refresh reloads the image as well as the
            // elevation.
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
            // Only id 12 is accepted; anything else returns false and leaves the flags alone.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImage(@Nullable hu.peltafen.onkormanyzatom.data.model.Unsplash.Image Image) {
        this.mImage = Image;
        synchronized (this) {
            // The OR keeps a pending full refresh if the image is set before the first pass.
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
            // Reading and zeroing under one lock lets a setImage that races with binding schedule
            // its own pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // image
        hu.peltafen.onkormanyzatom.data.model.Unsplash.Image image = mImage;
        // image != null ? image.getUrls() : null
        hu.peltafen.onkormanyzatom.data.model.Unsplash.Image.Urls imageUrls = null;
        // image.getParseBgColor()
        int imageParseBgColor = 0;
        // image.getUrls()
        hu.peltafen.onkormanyzatom.data.model.Unsplash.Image.Urls imageUrls1 = null;
        // image.getUrls().getSmall()
        java.lang.String imageUrlsSmall = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null image leaves the colour at 0 and the urls null, so the card gets colour 0 and
            // load gets a null url.
            if (image != null) {
                // read image.getParseBgColor()
                imageParseBgColor = image.getParseBgColor();
                // read image.getUrls()
                imageUrls1 = image.getUrls();
            }
            // read image != null ? image.getUrls() : null
            imageUrls = ((image) != null) ? (imageUrls1) : (imageUrls1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The check guards getSmall against an image whose getUrls returns null.
            if (imageUrls1 != null) {
                // read image.getUrls().getSmall()
                imageUrlsSmall = imageUrls.getSmall();
            }
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, imageUrlsSmall);
            this.imageContainer.setCardBackgroundColor(imageParseBgColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Elevation is tied only to the 0x2 full-refresh bit, so swapping images does not
            // reapply it.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.default_elevation));
        }
    }
}
