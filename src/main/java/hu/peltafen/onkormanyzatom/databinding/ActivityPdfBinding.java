/*
 * Gives typed access to the single PDFView of the PDF layout, with no bindable variables. The
 * static inflate and bind methods obtain the concrete binding for R.layout.activity_pdf from the
 * data binding library. The library resolves the viewer and passes it to the protected
 * constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import hu.peltafen.onkormanyzatom.R;

public abstract class ActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfViewer;

  /**
   * Keeps the viewer the subclass resolved from slot 1 of its bindings array.
   */
  protected ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfViewer = pdfViewer;
  }

  /**
   * Uses the default component; attachToRoot decides whether the result joins root.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the given component and the layout id to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPdfBinding)ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPdfBinding)ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, null, false, component);
  }

  /**
   * Wraps an existing view of this layout and casts the result to this type.
   */
  public static ActivityPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPdfBinding)bind(component, view, R.layout.activity_pdf);
  }
}
