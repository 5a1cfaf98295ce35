package com.github.barteksc.pdfviewer.listener;

/** Stand-in for AndroidPdfViewer's listener of the same name (see PDFView): called with the page count once the file is open. */
public interface OnLoadCompleteListener {
  void loadComplete(int nbPages);
}
