/*
 * Maps an Article onto an article list row: title, created date, a category badge with name and
 * parsed colors, and an image that prefers the thumbnail and falls back to the headline image.
 * setArticle sets bit 0x1 in mDirtyFlags and invalidateAll sets bit 0x2, and each requests a
 * rebind. executeBindings takes and clears those bits, derives every value from the article and
 * writes the views. Bits 0x4 and 0x8 exist only inside one pass, to record which image source was
 * chosen. Elevations for the two cards and the badge are set only on a full invalidation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Article;

public class ListItemArticleEvenBindingImpl extends ListItemArticleEvenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bindings get fixed slots 7 to 10 in the bindings array, so
        // the superclass constructor can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_shadow_guide, 7);
        sViewsWithIds.put(R.id.card_shadow_guide, 8);
        sViewsWithIds.put(R.id.headline_container, 9);
        sViewsWithIds.put(R.id.shadow, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ListItemArticleEvenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 6 hold views with bindings, and 7 to 10 hold the id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemArticleEvenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.date.setTag(null);
        this.image.setTag(null);
        this.imageContainer.setTag(null);
        // The root, the outer card and the category badge are taken from slots 0, 1 and 6. They
        // are not public fields, so they are referenced only here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-bits initial value with 0x2 and schedules the first pass. Elevations
        // and article fields are therefore applied once, even if setArticle is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 4 is the only variable id accepted, matching the id passed to notifyPropertyChanged in
        // setArticle. Any other id returns false.
        if (4 == variableId) {
            setArticle((hu.peltafen.onkormanyzatom.data.model.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the article before marking bit 0x1, so the pending pass reads the new value.
     */
    public void setArticle(@Nullable Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change made during the pass
        // marks new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.Article article = mArticle;
        java.util.Date articleCreated = null;
        int articleCategoryBackgroundColor = 0;
        java.lang.String articleThumbnail = null;
        boolean articleThumbnailJavaLangObjectNull = false;
        int articleCategoryTextColor = 0;
        hu.peltafen.onkormanyzatom.data.model.Article.Category articleCategory = null;
        java.lang.String articleCategoryName = null;
        java.lang.String articleTitle = null;
        java.lang.String articleHeadlineImage = null;

        // Runs when either the article changed or everything is stale. A null article leaves every
        // derived value at null or 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (article != null) {
                    articleCreated = article.getCreated();
                    articleCategory = article.getCategory();
                    articleThumbnail = article.getThumbnail();
                    articleTitle = article.getTitle();
                }

                // The category is read only when the article has one. Otherwise the name stays
                // null and both colors stay 0.
                if (articleCategory != null) {
                    articleCategoryBackgroundColor = articleCategory.parseBackgroundColor();
                    articleCategoryTextColor = articleCategory.parseTextColor();
                    articleCategoryName = articleCategory.getName();
                }

                // Example: a null thumbnail sets the local bit 0x8, so the headline image is read
                // below. A thumbnail of "t.png" sets 0x4 instead, and the headline image is never
                // fetched.
                articleThumbnailJavaLangObjectNull = (articleThumbnail) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(articleThumbnailJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The headline image is fetched only when it is needed as the fallback.
        if ((dirtyFlags & 0x8L) != 0) {

                if (article != null) {
                    articleHeadlineImage = article.getHeadlineImage();
                }
        }

        java.lang.String articleThumbnailJavaLangObjectNullArticleThumbnailJavaLangObjectNullArticleHeadlineImageArticleThumbnail = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // Uses the thumbnail when present, otherwise the headline image, which may itself
                // be null.
                articleThumbnailJavaLangObjectNullArticleThumbnailJavaLangObjectNullArticleHeadlineImageArticleThumbnail = ((articleThumbnailJavaLangObjectNull) ? (articleHeadlineImage) : (articleThumbnail));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All row content is written together, including null and 0 values, so values from a
            // previously bound article are overwritten.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setFlexibleDateTextBinding(this.date, articleCreated);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, articleThumbnailJavaLangObjectNullArticleThumbnailJavaLangObjectNullArticleHeadlineImageArticleThumbnail);
            // Badge tinting needs API 21. On older builds only the text color and text are set.
            if (getBuildSdkInt() >= 21) {
                this.mboundView6.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(articleCategoryBackgroundColor));
            }
            this.mboundView6.setTextColor(articleCategoryTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, articleCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
        }
        // Elevation dimensions are applied only on a full invalidation, not on every article
        // change.
        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.dp_20));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView6, this.mboundView6.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}
