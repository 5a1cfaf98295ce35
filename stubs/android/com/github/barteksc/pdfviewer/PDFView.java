package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for AndroidPdfViewer's PDFView (com.github.mhiew:android-pdf-viewer), whose pdfium
 * native library can't be loaded here (nor can the one behind Android's PdfRenderer): it opens the
 * file, checks that it is a PDF and counts its page objects; it draws no pages.
 */
public class PDFView extends RelativeLayout {
  private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
  private int pageCount;

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Configurator fromFile(File file) {
    return new Configurator(file);
  }

  public int getPageCount() {
    return pageCount;
  }

  public void recycle() {
    pageCount = 0;
  }

  private void open(File file) throws IOException {
    recycle();
    byte[] bytes;
    try (FileInputStream in = new FileInputStream(file)) {
      bytes = new byte[(int) file.length()];
      int read = 0;
      while (read < bytes.length) {
        int n = in.read(bytes, read, bytes.length - read);
        if (n < 0) break;
        read += n;
      }
    }
    String text = new String(bytes, StandardCharsets.ISO_8859_1);
    if (!text.startsWith("%PDF-")) throw new IOException("Not a PDF file: " + file.getName());
    int pages = 0;
    Matcher matcher = PAGE.matcher(text);
    while (matcher.find()) pages++;
    if (pages == 0) throw new IOException("No pages in " + file.getName());
    pageCount = pages;
  }

  public class Configurator {
    private final File file;
    private OnLoadCompleteListener onLoad;
    private OnErrorListener onError;

    private Configurator(File file) {
      this.file = file;
    }

    public Configurator onLoad(OnLoadCompleteListener listener) {
      onLoad = listener;
      return this;
    }

    public Configurator onError(OnErrorListener listener) {
      onError = listener;
      return this;
    }

    /** Opens the file after the current layout pass, and calls back on the main thread as the library does. */
    public void load() {
      post(() -> {
        try {
          open(file);
        } catch (IOException | RuntimeException e) {
          recycle();
          if (onError != null) onError.onError(e);
          return;
        }
        if (onLoad != null) onLoad.loadComplete(getPageCount());
      });
    }
  }
}
