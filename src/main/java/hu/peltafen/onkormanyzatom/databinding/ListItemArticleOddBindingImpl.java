/*
 * Concrete binding for the odd article row: it fills date, title, category badge and image from
 * one Article, and sets elevations on the image card, the outer card and the badge. setArticle and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock and reads the article once per pass. The image source falls back from
 * thumbnail to headline image, decided through two extra bits (0x4 and 0x8) that exist only in the
 * local copy of the flags.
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

public class ListItemArticleOddBindingImpl extends ListItemArticleOddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expression go to slots 7 to 10, after the tagged views
        // in slots 0 to 6; the constructor casts them from these slots.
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

    public ListItemArticleOddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: 0 is the root ConstraintLayout, 1 the outer card, 2 the title, 3
        // the date, 4 the image card, 5 the image, 6 the category badge, and 7 to 10 the guides,
        // the headline container and the shadow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemArticleOddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set, so the first pass applies the elevations and fills the views from a null
        // article.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone reaches every step, since the data steps test 0x3 and the elevation
                // step tests 0x2.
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
        // 4 matches the id setArticle passes to notifyPropertyChanged; other ids are refused with
        // false.
        if (4 == variableId) {
            setArticle((hu.peltafen.onkormanyzatom.data.model.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setArticle during this pass sets a new bit
            // and schedules another pass.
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

        // Runs for a new article (0x1) or a full refresh (0x2). With a null article every local
        // keeps its default: the texts get null, the colours 0, and the image loads null through
        // the fallback.
        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.created
                    articleCreated = article.getCreated();
                    // read article.category
                    articleCategory = article.getCategory();
                    // read article.thumbnail
                    articleThumbnail = article.getThumbnail();
                    // read article.title
                    articleTitle = article.getTitle();
                }


                // Colours come from parseBackgroundColor and parseTextColor on the category; a
                // missing category leaves both at 0 and the badge text null.
                if (articleCategory != null) {
                    // read article.category.backgroundColor
                    articleCategoryBackgroundColor = articleCategory.parseBackgroundColor();
                    // read article.category.textColor
                    articleCategoryTextColor = articleCategory.parseTextColor();
                    // read article.category.name
                    articleCategoryName = articleCategory.getName();
                }


                // read article.thumbnail == null
                articleThumbnailJavaLangObjectNull = (articleThumbnail) == (null);
            // This is true whenever it is reached, since it repeats the enclosing test; it records
            // which side of the thumbnail fallback is needed.
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 means the thumbnail is null and the headline image must be read; 0x4 marks
                // the thumbnail branch. Neither bit is written back to mDirtyFlags.
                if(articleThumbnailJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Reads headlineImage only when the fallback is taken. For example, with a null thumbnail
        // and dirty 0x1, dirty becomes 0x9 and passes this test; when a thumbnail exists the
        // getter is never called.
        if ((dirtyFlags & 0x8L) != 0) {

                if (article != null) {
                    // read article.headlineImage
                    articleHeadlineImage = article.getHeadlineImage();
                }
        }

        java.lang.String articleThumbnailJavaLangObjectNullArticleThumbnailJavaLangObjectNullArticleHeadlineImageArticleThumbnail = null;
        // Example: thumbnail "a.jpg" gives "a.jpg"; a null thumbnail with headlineImage "b.jpg"
        // gives "b.jpg".
        if ((dirtyFlags & 0x3L) != 0) {

                // read article.thumbnail==null? (article.headlineImage) : (article.thumbnail)
                articleThumbnailJavaLangObjectNullArticleThumbnailJavaLangObjectNullArticleHeadlineImageArticleThumbnail = ((articleThumbnailJavaLangObjectNull) ? (articleHeadlineImage) : (articleThumbnail));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setFlexibleDateTextBinding(this.date, articleCreated);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, articleThumbnailJavaLangObjectNullArticleThumbnailJavaLangObjectNullArticleHeadlineImageArticleThumbnail);
            // setBackgroundTintList exists only from API 21, so on older builds the badge gets no
            // tint and only its text colour changes.
            if (getBuildSdkInt() >= 21) {
                this.mboundView6.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(articleCategoryBackgroundColor));
            }
            this.mboundView6.setTextColor(articleCategoryTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, articleCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
        }
        // Elevations are set on each full refresh, not on each article: the image card uses dp_20,
        // and the outer card and the badge use default_elevation.
        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.dp_20));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView6, this.mboundView6.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}
