/*
 * Concrete binding for the city card row: it fills the title, category name and image from a
 * CityCard, sets the image placeholder from a separate Drawable, and applies the card elevation.
 * Each setter ORs its own bit into mDirtyFlags (0x1 for the card, 0x2 for the category image) and
 * requests a rebind; invalidateAll sets 0x4. executeBindings snapshots and clears the bits, then
 * runs each step only when a bit it depends on is set. Changing one input therefore leaves the
 * other input's views alone.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.CityCard;

public class ListItemCityCardBindingImpl extends ListItemCityCardBinding  {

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

    public ListItemCityCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the CardView root, 1 the image, 2 the title and 3 the
        // category name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCityCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.categoryName.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts with 0x4, which every step in executeBindings accepts, so the first pass applies
        // the elevation, the placeholder and the card data.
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
        // 5 and 7 are the ids the two setters report to notifyPropertyChanged; any other id
        // returns false.
        if (5 == variableId) {
            setCard((hu.peltafen.onkormanyzatom.data.model.CityCard) variable);
        }
        else if (7 == variableId) {
            setCategoryImage((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable CityCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only bit 0x2 is set, so executeBindings reruns the placeholder step and skips the texts and
     * the image load.
     */
    public void setCategoryImage(@Nullable Drawable CategoryImage) {
        this.mCategoryImage = CategoryImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.CityCard card = mCard;
        java.lang.String cardCategoryName = null;
        boolean cardThumbnailJavaLangObjectNull = false;
        java.lang.String cardTitle = null;
        java.lang.String cardThumbnail = null;
        android.graphics.drawable.Drawable categoryImage = mCategoryImage;
        java.lang.String cardImage = null;

        // 0x5 means a new card or a full refresh; a null card leaves the title, thumbnail and
        // category name null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (card != null) {
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.thumbnail
                    cardThumbnail = card.getThumbnail();
                    // read card.categoryName
                    cardCategoryName = card.getCategoryName();
                }


                // read card.thumbnail == null
                cardThumbnailJavaLangObjectNull = (cardThumbnail) == (null);
            // Repeats the outer test. It picks branch bit 0x10 when the thumbnail is null and 0x8
            // otherwise, and both bits stay in the local copy only.
            if((dirtyFlags & 0x5L) != 0) {
                if(cardThumbnailJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // card.image is read only when the thumbnail is missing. For example, dirty 0x1 with a
        // null thumbnail becomes 0x11 and enters here.
        if ((dirtyFlags & 0x10L) != 0) {

                if (card != null) {
                    // read card.image
                    cardImage = card.getImage();
                }
        }

        java.lang.String cardThumbnailJavaLangObjectNullCardImageCardThumbnail = null;
        // The thumbnail wins when present; otherwise the image is used, and it may itself be null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read card.thumbnail==null? (card.image) : (card.thumbnail)
                cardThumbnailJavaLangObjectNullCardImageCardThumbnail = ((cardThumbnailJavaLangObjectNull) ? (cardImage) : (cardThumbnail));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, cardCategoryName);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, cardThumbnailJavaLangObjectNullCardImageCardThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardTitle);
        }
        // 0x6 means a new category image or a full refresh. Setting a card alone (0x1) skips this,
        // so the placeholder stays as last set.
        if ((dirtyFlags & 0x6L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.setPlaceholderDrawable(this.image, categoryImage);
        }
        // Elevation is set only on a full refresh, from default_elevation in pixels.
        if ((dirtyFlags & 0x4L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): categoryImage
        flag 2 (0x4L): null
    flag mapping end*/
}
