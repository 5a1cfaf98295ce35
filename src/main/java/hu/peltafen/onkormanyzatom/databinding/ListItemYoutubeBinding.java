/*
 * Declares the typed view handles of the video list item layout (date, image, title) and the
 * Snippet it shows, leaving setSnippet to a subclass. Static inflate and bind methods turn the
 * list_item_youtube layout, or a view already built from it, into an instance of this type. The
 * overloads without a component use DataBindingUtil's default component and hand it to the
 * deprecated overloads that take it as an Object.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.youtube.Snippet;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemYoutubeBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  protected Snippet mSnippet;

  protected ListItemYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, PlaceholderImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.image = image;
    this.title = title;
  }

  /**
   * The implementation in this package stores the snippet, marks it dirty and requests a rebind of
   * the views.
   */
  public abstract void setSnippet(@Nullable Snippet snippet);

  @Nullable
  public Snippet getSnippet() {
    return mSnippet;
  }

  @NonNull
  public static ListItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ListItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and creates the binding; attachToRoot decides
    // whether the new view is added to root or only uses it for layout parameters.
    return ViewDataBinding.<ListItemYoutubeBinding>inflateInternal(inflater, R.layout.list_item_youtube, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ListItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ListItemYoutubeBinding>inflateInternal(inflater, R.layout.list_item_youtube, null, false, component);
  }

  @NonNull
  public static ListItemYoutubeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ListItemYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from list_item_youtube and casts
    // it to this type.
    return (ListItemYoutubeBinding)bind(component, view, R.layout.list_item_youtube);
  }
}
