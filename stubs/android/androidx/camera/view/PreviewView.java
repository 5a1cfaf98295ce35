// Stands in for CameraX's PreviewView (androidx.camera:camera-view), whose camera needs a device:
// it shows the stand-in camera's picture while a Preview feeds it.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

public class PreviewView extends FrameLayout {
    private SurfaceRequest request;
    private final Preview.SurfaceProvider surfaceProvider = request -> {
        this.request = request;
        request.setOnEnd(() -> {
            if (this.request == request) this.request = null;
            invalidate();
        });
        invalidate();
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** What the preview shows now, or null when no camera feeds it. */
    public Bitmap getBitmap() {
        if (request == null || getWidth() == 0 || getHeight() == 0) return null;
        return request.getFrame(getWidth(), getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap frame = getBitmap();
        if (frame != null) canvas.drawBitmap(frame, 0f, 0f, null);
    }
}
