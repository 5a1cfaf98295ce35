package com.github.barteksc.pdfviewer.listener;

/** Stand-in for AndroidPdfViewer's listener of the same name (see PDFView): called when the file can't be opened. */
public interface OnErrorListener {
  void onError(Throwable t);
}
