/*
 * Typed access to the activity_article_detail layout: ten non-null view fields set once by the
 * constructor, and two bindable variables, the Article shown and the adapter for the images list.
 * The setters are abstract, so the concrete subclass can mark its dirty flags and request a
 * rebind; the getters just return the stored fields. Static factories inflate the layout or bind
 * an existing tree, and the component-free overloads forward DataBindingUtil.getDefaultComponent()
 * to the deprecated ones.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Article;
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final WebView article;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView date;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final TextView lead;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final FrameLayout youtubeContainer;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  @Bindable
  protected Article mArticle;

  @Bindable
  protected ArticleImagesAdapter mImagesAdapter;

  /**
   * The subclass passes 0 for _localFieldCount, as neither variable is observed field by field.
   */
  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView article, ImageView back, TextView date, PlaceholderImageView image,
      RecyclerView images, ConstraintLayout imagesContainer, TextView lead,
      LinearLayout scrollContent, FrameLayout youtubeContainer, YouTubePlayerView youtubePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.article = article;
    this.back = back;
    this.date = date;
    this.image = image;
    this.images = images;
    this.imagesContainer = imagesContainer;
    this.lead = lead;
    this.scrollContent = scrollContent;
    this.youtubeContainer = youtubeContainer;
    this.youtubePlayer = youtubePlayer;
  }

  /**
   * Implementations store the article and schedule a rebind. Null is allowed; the subclass then
   * passes null values to the views' adapters.
   */
  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  /**
   * Likewise stores the adapter for the images RecyclerView; null is accepted.
   */
  public abstract void setImagesAdapter(@Nullable ArticleImagesAdapter imagesAdapter);

  @Nullable
  public ArticleImagesAdapter getImagesAdapter() {
    return mImagesAdapter;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the tree to root, while false only uses root
   * for layout params.
   */
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityArticleDetailBinding)ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller attaches getRoot() itself, e.g. with setContentView.
   */
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityArticleDetailBinding)ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_article_detail.
   */
  public static ActivityArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind produces for this layout id.
    return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
  }
}
