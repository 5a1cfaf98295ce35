/*
 * Gives typed access to the views of the list_item_article_even layout and holds one bindable
 * Article. The views are date and title text, a placeholder image inside a card container, a
 * shadow view, two guidelines and a headline container. A subclass implements setArticle and maps
 * the article onto these views. The static inflate and bind methods produce the binding either
 * from the layout resource or from a view already inflated from it.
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

public abstract class ListItemArticleEvenBinding extends ViewDataBinding {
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
     * The article most recently passed to setArticle. getArticle returns it as is, and it is null
     * before the first set.
     */
    @Bindable
    protected Article mArticle;

    /**
     * The views arrive already located by the subclass. This constructor only keeps the
     * references, and the final fields mean each one keeps pointing at the same view.
     */
    protected ListItemArticleEvenBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline cardShadowGuide, TextView date, RelativeLayout headlineContainer, PlaceholderImageView image, CardView imageContainer, Guideline imageShadowGuide, View shadow, TextView title) {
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

    /**
     * Implementations must store the value in mArticle so that getArticle returns it.
     */
    public abstract void setArticle(@Nullable Article article);

    @Nullable
    public Article getArticle() {
        return mArticle;
    }

    @NonNull
    public static ListItemArticleEvenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemArticleEvenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. Otherwise root is used only
        // for layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_article_even, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemArticleEvenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemArticleEvenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout params are not applied and the caller
        // has to attach the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_article_even, null, false, component);
    }

    public static ListItemArticleEvenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemArticleEvenBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from list_item_article_even, because the result is cast to this
        // type.
        return (ListItemArticleEvenBinding) bind(component, view, R.layout.list_item_article_even);
    }
}
