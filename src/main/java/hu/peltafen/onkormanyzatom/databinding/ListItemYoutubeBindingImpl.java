/*
 * Fills a video list row from a Snippet: its title goes to the title TextView, its publish date to
 * the date TextView through a date adapter, and its highest thumbnail URL to the
 * PlaceholderImageView, while the card's elevation comes from a dimension resource. Construction
 * maps the four views and calls invalidateAll, and setSnippet marks bit 0x1. Both request a rebind
 * whose executeBindings reads and clears the synchronized dirty flags and runs only the branches
 * those bits select.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.youtube.Snippet;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

public class ListItemYoutubeBindingImpl extends ListItemYoutubeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public ListItemYoutubeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the card root, 1 the image, 2 the title and 3 the
        // date, which is why the super call passes slots 3, 1 and 2 in date, image, title order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemYoutubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.date.setTag(null);
        this.image.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone also passes the 0x3 test in executeBindings, so the first pass
                // binds the snippet fields, all null if no snippet is set yet, and the elevation
                // as well.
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
        // Id 33 is the only one routed here, matching the id setSnippet passes to
        // notifyPropertyChanged; any other id reports false.
        if (33 == variableId) {
            setSnippet((Snippet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSnippet(@Nullable Snippet Snippet) {
        this.mSnippet = Snippet;
        synchronized(this) {
            // With only 0x1 set, for example after a later setSnippet, the next pass updates
            // title, date and image but leaves the elevation untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            // Clearing the flags inside the lock lets a setSnippet made during this pass set a new
            // bit and trigger its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String snippetTitle = null;
        hu.peltafen.onkormanyzatom.data.model.youtube.Snippet snippet = mSnippet;
        java.util.Date snippetPublishDate = null;
        java.lang.String snippetHighestThumbnailUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null snippet leaves title, date and URL null, and those nulls are still passed
                // to the three adapters below.
                if (snippet != null) {
                    // read snippet.title
                    snippetTitle = snippet.getTitle();
                    // read snippet.publishDate
                    snippetPublishDate = snippet.getPublishDate();
                    // read snippet.highestThumbnailUrl
                    snippetHighestThumbnailUrl = snippet.getHighestThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.date, snippetPublishDate);
            PlaceholderImageViewKt.load(this.image, snippetHighestThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, snippetTitle);
        }
        // The elevation only depends on a resource, so it is set only on passes started by
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.cardView, this.cardView.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): snippet
        flag 1 (0x2L): card elevation
        flag mapping end*/
}
