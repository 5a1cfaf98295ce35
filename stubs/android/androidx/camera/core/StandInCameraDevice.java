// Part of the CameraX stand-in (androidx.camera:camera-core needs a camera device): the picture the
// stand-in camera sees, a fixed scene (sky, horizon and ground) drawn at any resolution. The
// preview shows it and ImageCapture writes it.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class StandInCameraDevice {
    private StandInCameraDevice() {
    }

    public static Bitmap frame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x87, 0xce, 0xeb));
        canvas.drawRect(0, 0, width, height * 0.55f, paint);
        paint.setColor(Color.rgb(0x55, 0x8b, 0x2f));
        canvas.drawRect(0, height * 0.55f, width, height, paint);
        paint.setColor(Color.rgb(0x80, 0x80, 0x80));
        canvas.drawRect(width * 0.3f, height * 0.6f, width * 0.7f, height * 0.75f, paint);
        return bitmap;
    }
}
