/*
 * Holds the progress bar and web view of the statement detail layout, plus a bindable URL. The
 * concrete subclass implements setUrl and fills the view fields. Callers get an instance through
 * the static inflate or bind methods, never through the protected constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentStatementDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Only getUrl reads it, and it stays null until a URL is set; the subclass's setter is what
   * schedules the view update.
   */
  @Bindable
  protected String mUrl;

  /**
   * Receives views already found in the inflated hierarchy; the int is the count of observable
   * fields the subclass tracks.
   */
  protected FragmentStatementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static FragmentStatementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default binding component, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentStatementDetailBinding>inflateInternal(inflater, R.layout.fragment_statement_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentStatementDetailBinding>inflateInternal(inflater, R.layout.fragment_statement_detail, null, false, component);
  }

  public static FragmentStatementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatementDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the existing view tree against the statement detail layout; the cast narrows the
    // library's generic return type.
    return (FragmentStatementDetailBinding)bind(component, view, R.layout.fragment_statement_detail);
  }
}
