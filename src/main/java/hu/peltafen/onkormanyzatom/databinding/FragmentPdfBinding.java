/*
 * Gives typed access to the PDF screen layout, R.layout.fragment_pdf: the PDF viewer and its
 * progress bar, both non-null once bound. Every static inflate and bind method goes through
 * ViewDataBinding with that layout id. Overloads without a component argument use
 * DataBindingUtil's default component, while the deprecated ones take an explicit component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentPdfBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount goes to the base class as the number of observer slots. The two views come
   * from the bindings the subclass maps.
   */
  protected FragmentPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfViewer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfViewer = pdfViewer;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the layout id resolves to a FragmentPdfBinding.
    return (FragmentPdfBinding)ViewDataBinding.<FragmentPdfBinding>inflateInternal(inflater, R.layout.fragment_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view is not placed in any
    // container.
    return (FragmentPdfBinding)ViewDataBinding.<FragmentPdfBinding>inflateInternal(inflater, R.layout.fragment_pdf, null, false, component);
  }

  public static FragmentPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view with a binding instead of inflating a new one.
    return (FragmentPdfBinding)bind(component, view, R.layout.fragment_pdf);
  }
}
