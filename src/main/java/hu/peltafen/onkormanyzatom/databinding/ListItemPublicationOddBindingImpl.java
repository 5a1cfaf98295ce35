/*
 * Keeps the views of a publication list item in step with its Publication variable by recording
 * changes in a dirty-flag word and applying them in executeBindings. Bit 1 marks a new Publication
 * from setPublication, and bit 2 marks a full invalidation from invalidateAll, which the
 * constructor calls once. Setters only mark bits and request a rebind. The flag word is read and
 * cleared under the instance lock, so a change made while bindings run is kept for the next pass.
 * Elevations are applied only on full invalidation, while title, date and image refresh whenever
 * either bit is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Publication;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

public class ListItemPublicationOddBindingImpl extends ListItemPublicationOddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The shadow view is mapped by its id to slot 6 of the bindings array; unlike the other
        // views, its tag is left untouched below.
        sViewsWithIds.put(R.id.shadow, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CardView mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1L;

    public ListItemPublicationOddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root layout, 1 the inner card, 2 title, 3 date, 4 image container, 5
        // image, 6 shadow; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListItemPublicationOddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (PlaceholderImageView) bindings[5], (CardView) bindings[4], (View) bindings[6], (TextView) bindings[2]);
        // Clears the tags the layout's views carried so that mapBindings could find them.
        this.date.setTag(null);
        this.image.setTag(null);
        this.imageContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings also applies the elevations, which
        // no later setPublication call triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone passes both the bit-2 test and the mask-3 test
            // in executeBindings, so losing a pending bit 1 changes nothing.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the id that setPublication also notifies; any other id returns false,
        // telling the caller this layout has no such variable.
        if (28 == variableId) {
            setPublication((Publication) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPublication(@Nullable Publication Publication) {
        this.mPublication = Publication;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // mPublication is already assigned, so observers notified here see the new value through
        // getPublication.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed field by field; the local field count passed
        // to the superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one locked step means bits set by another thread after this
            // point survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String publicationTitle = null;
        java.util.Date publicationCreated = null;
        String publicationImage = null;

        Publication mPublication = this.mPublication;

        // Mask 3 matches either a new Publication or a full invalidation; a null Publication
        // leaves all three values null, so the views are cleared.
        if ((dirtyFlags & 3L) != 0) {
            if (mPublication != null) {
                publicationTitle = mPublication.getTitle();
                publicationCreated = mPublication.getCreated();
                publicationImage = mPublication.getImage();
            }
        }

        // Example: right after construction the flags are 2, so this branch runs; a later
        // setPublication makes them 1, 1 & 2 is 0, and the elevations are not reapplied.
        if ((dirtyFlags & 2L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(imageContainer, imageContainer.getResources().getDimension(R.dimen.dp_20));
            BindingAdapterKt.setElevationDependingBinding(mboundView1, mboundView1.getResources().getDimension(R.dimen.default_elevation));
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(title, publicationTitle);
            BindingAdapterKt.setFlexibleDateTextBinding(date, publicationCreated);
            // Hands the image string, possibly null, to the placeholder view's load helper.
            PlaceholderImageViewKt.load(image, publicationImage);
        }
    }
}
