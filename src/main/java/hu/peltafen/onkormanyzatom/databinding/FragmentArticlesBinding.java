/*
 * Gives typed access to the emptyText text view, a RecyclerView and a SwipeRefreshLayout of the
 * fragment_articles layout. It also holds an ArticlesAdapter and a SpaceItemDecoration as bindable
 * variables. Inflate and bind calls go through ViewDataBinding with R.layout.fragment_articles and
 * cast the result to this type. The setters are abstract and left to a subclass, and the getters
 * return the last stored values.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.articles.ArticlesAdapter;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

public abstract class FragmentArticlesBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Null until a subclass's setAdapter stores a value.
   */
  @Bindable
  protected ArticlesAdapter mAdapter;

  /**
   * Accepts only a SpaceItemDecoration, which is narrower than the general decoration type used by
   * the article category filter binding.
   */
  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  protected FragmentArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setAdapter(@Nullable ArticlesAdapter adapter);

  @Nullable
  public ArticlesAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Abstract; a subclass stores the value and decides when the list picks it up.
   */
  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentArticlesBinding)ViewDataBinding.<FragmentArticlesBinding>inflateInternal(inflater, R.layout.fragment_articles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must add
    // it to a hierarchy.
    return (FragmentArticlesBinding)ViewDataBinding.<FragmentArticlesBinding>inflateInternal(inflater, R.layout.fragment_articles, null, false, component);
  }

  public static FragmentArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticlesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for a view tree inflated from
    // fragment_articles.
    return (FragmentArticlesBinding)bind(component, view, R.layout.fragment_articles);
  }
}
