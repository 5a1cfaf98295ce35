/*
 * Concrete binding for activity_article_detail. The constructor has mapBindings fill 12 slots.
 * Slot 0 is the root CoordinatorLayout, slots 1 to 5 are the views bound by expressions (headline
 * image, title, lead, article WebView, images list), and slots 6 to 11 are the views indexed by
 * id. Setting article or imagesAdapter stores it, sets its dirty bit and requests a rebind.
 * executeBindings then pushes only the groups whose bits are set, so a new adapter does not reload
 * the article HTML.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for views without binding expressions; e.g. R.id.back goes to slot 11, which is cast
        // to the back ImageView.
        sViewsWithIds.put(R.id.scroll_content, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.youtube_container, 8);
        sViewsWithIds.put(R.id.youtube_player, 9);
        sViewsWithIds.put(R.id.images_container, 10);
        sViewsWithIds.put(R.id.back, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.lead.setTag(null);
        this.article.setTag(null);
        this.images.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, which matches both masks in executeBindings,
                // so the first pass binds everything.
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
        // 4 and 13 are the same ids the setters pass to notifyPropertyChanged; any other id leaves
        // the binding unchanged and returns false.
        if (4 == variableId) {
            setArticle((hu.peltafen.onkormanyzatom.data.model.Article) variable);
        }
        else if (13 == variableId) {
            setImagesAdapter((hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable hu.peltafen.onkormanyzatom.data.model.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            // Bit 0x1 marks the article group dirty; the lock pairs with the read-and-reset in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to property listeners before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setImagesAdapter(@Nullable hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter ImagesAdapter) {
        this.mImagesAdapter = ImagesAdapter;
        synchronized(this) {
            // Bit 0x2 marks only the adapter group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
            // The flags are read and cleared together under the lock, so a setter running during
            // this pass keeps its bit for the next rebind.
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.Article article = mArticle;
        hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter imagesAdapter = mImagesAdapter;
        java.lang.String articleHeadlineImage = null;
        java.lang.String articleTitle = null;
        java.lang.String articleLead = null;
        java.lang.String articleArticle = null;

        // 0x5 is article (0x1) or full invalidation (0x4). E.g. after setImagesAdapter alone the
        // flags are 0x2, and 0x2 & 0x5 is 0, so the article views are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null article leaves all four strings null, and those nulls are still passed to
                // the views below.
                if (article != null) {
                    // read article.headlineImage
                    articleHeadlineImage = article.getHeadlineImage();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.lead
                    articleLead = article.getLead();
                    // read article.article
                    articleArticle = article.getArticle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The headline image goes through PlaceholderImageView's load, title and lead through
            // TextViewBindingAdapter, and the body HTML into the article WebView.
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, articleHeadlineImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, articleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lead, articleLead);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadHtmlBinding(this.article, articleArticle);
        }
        // 0x6 is imagesAdapter (0x2) or full invalidation (0x4). A setArticle call alone gives 0x1
        // & 0x6 = 0, so the adapter is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.images, imagesAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): imagesAdapter
        flag 2 (0x4L): null
    flag mapping end*/
}
