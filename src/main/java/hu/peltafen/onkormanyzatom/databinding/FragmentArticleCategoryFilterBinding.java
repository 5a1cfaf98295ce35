/*
 * Gives typed access to the RecyclerView and SwipeRefreshLayout of the
 * fragment_article_category_filter layout. It also holds two bindable variables: an
 * ArticleCategoryAdapter and a RecyclerView.ItemDecoration. The static methods inflate the layout
 * or wrap an existing tree through ViewDataBinding, then cast the result to this type. The setters
 * are abstract, so a concrete subclass decides how the adapter and decoration reach the list; the
 * getters only return the stored references.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.article_category_filter.ArticleCategoryAdapter;

public abstract class FragmentArticleCategoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Null until a subclass's setAdapter stores a value.
   */
  @Bindable
  protected ArticleCategoryAdapter mAdapter;

  /**
   * Typed as the general RecyclerView.ItemDecoration, so any decoration can be passed, unlike the
   * article and event bindings in this package, which accept only SpaceItemDecoration.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  protected FragmentArticleCategoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setAdapter(@Nullable ArticleCategoryAdapter adapter);

  @Nullable
  public ArticleCategoryAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Abstract; the subclass decides when a new decoration is applied to the list.
   */
  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentArticleCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentArticleCategoryFilterBinding)ViewDataBinding.<FragmentArticleCategoryFilterBinding>inflateInternal(inflater, R.layout.fragment_article_category_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that the caller must attach.
    return (FragmentArticleCategoryFilterBinding)ViewDataBinding.<FragmentArticleCategoryFilterBinding>inflateInternal(inflater, R.layout.fragment_article_category_filter, null, false, component);
  }

  public static FragmentArticleCategoryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleCategoryFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding for a view tree built from this layout.
    return (FragmentArticleCategoryFilterBinding)bind(component, view, R.layout.fragment_article_category_filter);
  }
}
