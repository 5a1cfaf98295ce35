/*
 * Typed holder for the list_item_article_odd row, with eight view fields for the guides, texts,
 * image, image card and shadow, plus a bindable Article. The static inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated variants, which
 * are the only ones that name the layout id. setArticle is abstract, so the concrete subclass
 * decides how a new article reaches the views. getArticle only returns the stored field.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Article;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemArticleOddBinding extends ViewDataBinding {
  /**
   * cardShadowGuide, imageShadowGuide, headlineContainer and shadow are found by id only; the
   * implementation's executeBindings writes no value to them.
   */
  @NonNull
  public final Guideline cardShadowGuide;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout headlineContainer;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final Guideline imageShadowGuide;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView title;

  /**
   * Holds whatever setArticle last received, including null; with null the views get blank text
   * and a null image load.
   */
  @Bindable
  protected Article mArticle;

  protected ListItemArticleOddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline cardShadowGuide, TextView date, RelativeLayout headlineContainer,
      PlaceholderImageView image, CardView imageContainer, Guideline imageShadowGuide, View shadow,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardShadowGuide = cardShadowGuide;
    this.date = date;
    this.headlineContainer = headlineContainer;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageShadowGuide = imageShadowGuide;
    this.shadow = shadow;
    this.title = title;
  }

  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  @NonNull
  public static ListItemArticleOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root and attaches the row only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArticleOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemArticleOddBinding>inflateInternal(inflater, R.layout.list_item_article_odd, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemArticleOddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArticleOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the row detached, so the caller must add it to a parent
    // later.
    return ViewDataBinding.<ListItemArticleOddBinding>inflateInternal(inflater, R.layout.list_item_article_odd, null, false, component);
  }

  public static ListItemArticleOddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemArticleOddBinding bind(@NonNull View view, @Nullable Object component) {
    // Treats the existing view as the list_item_article_odd layout; the cast relies on the view
    // having been inflated from that layout.
    return (ListItemArticleOddBinding)bind(component, view, R.layout.list_item_article_odd);
  }
}
