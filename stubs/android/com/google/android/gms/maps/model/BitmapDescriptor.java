// Stands in for Google Maps' BitmapDescriptor (play-services-maps): the image a marker is drawn with.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The image, read from the resources for a descriptor made from a resource id; null for the default marker. */
    public Bitmap getBitmap(Context context) {
        if (bitmap != null || resourceId == 0) return bitmap;
        Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), resourceId);
        if (decoded == null) {
            android.graphics.drawable.Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, resourceId);
            if (drawable != null) decoded = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable,
                    Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), null);
        }
        return decoded;
    }
}
