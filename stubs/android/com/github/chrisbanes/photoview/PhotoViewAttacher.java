package com.github.chrisbanes.photoview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView's touch handler. There is no pinch zoom here; like the real one, it takes
 * the whole gesture while the view shows an image.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
  private final ImageView imageView;

  PhotoViewAttacher(ImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return imageView.getDrawable() != null;
  }
}
