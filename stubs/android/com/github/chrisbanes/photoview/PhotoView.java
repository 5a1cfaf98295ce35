package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for PhotoView, a zoomable image view that no served package offers: it shows the image
 * as a plain ImageView, without pinch zoom.
 */
public class PhotoView extends AppCompatImageView {
  private final PhotoViewAttacher attacher = new PhotoViewAttacher(this);

  public PhotoView(Context context) {
    super(context);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PhotoViewAttacher getAttacher() {
    return attacher;
  }
}
