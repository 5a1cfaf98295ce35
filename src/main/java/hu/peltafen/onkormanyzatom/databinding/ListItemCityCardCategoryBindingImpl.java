/*
 * Binds one city-card category list item: a category object and a nullable selected flag are
 * pushed into the card's views. Each setter stores its value, sets one bit in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x1 tracks the category, 0x2 tracks selection, and 0x4 is a full
 * refresh that the constructor triggers through invalidateAll.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;

public class ListItemCityCardCategoryBindingImpl extends ListItemCityCardCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only content_container is listed, because it has an id but no binding expression;
        // mapBindings stores it in slot 4, and the constructor hands it to the base class as its
        // first view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * The all-ones start value is replaced with 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemCityCardCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, and each slot holds the view for one index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemCityCardCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags now that mapBindings has already found each view.
        this.image.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, and 0x4 alone matches both masks. For
                // example, 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4, so the next pass runs every block.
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
        // Only ids 6 and 32 are accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        boolean variableSet = true;
        // category variable id
        if (6 == variableId) {
            setCategory((hu.peltafen.onkormanyzatom.data.model.CityCardCategory) variable);
        }
        // selected variable id
        else if (32 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable hu.peltafen.onkormanyzatom.data.model.CityCardCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            // The OR keeps bits that other setters have already left pending for the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were declared to the base class, so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding marks
        // the next pass instead of having its bit cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // category
        hu.peltafen.onkormanyzatom.data.model.CityCardCategory category = mCategory;
        // selected
        java.lang.Boolean selected = mSelected;
        // category != null ? category.getId() : 0
        long categoryGetId0 = 0;
        // selected ? null : @drawable/gradient_main_bg_reverse
        Drawable androidBackgroundMboundView10 = null;
        // selected ? @color/colorPrimaryDark : @color/white
        int androidTextColorName0 = 0;
        // selected
        boolean selected1 = false;

        // After setCategory alone the flags are 0x1, so this block and the image load run, while
        // 0x1 & 0x6 = 0 skips the colour work.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read category != null ? category.getId() : 0
                    categoryGetId0 = ((category) != null) ? (category.getId()) : (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read selected
                selected1 = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(selected1) {
                        // Bits 0x8 to 0x40 mark the chosen branch only in this local copy and are
                        // never written back to mDirtyFlags.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read selected ? @color/colorPrimaryDark : @color/white
                androidTextColorName0 = selected1 ? getColorFromResource(name, R.color.colorPrimaryDark) : getColorFromResource(name, R.color.white);

                // When selected, the drawable stays null, so setBackground below clears the
                // gradient and the text turns colorPrimaryDark; unselected gets
                // gradient_main_bg_reverse and white text.
                if (!selected1) {
                        // read selected ? null : @drawable/gradient_main_bg_reverse
                        androidBackgroundMboundView10 = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.gradient_main_bg_reverse);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadCityCardTypeImage(this.image, categoryGetId0);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Elevation depends on no variable, so it is applied only on a full 0x4 refresh.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, androidBackgroundMboundView10);
            this.name.setTextColor(androidTextColorName0);
        }
    }
}
