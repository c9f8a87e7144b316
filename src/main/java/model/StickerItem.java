package model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * One sticker of StickerBtn. srcPoints are the bitmap's corners 0,0 / w,0 / w,h / 0,h and its
 * centre; StickerBtn maps them through matrix into dstPoints when it draws.
 */
public final class StickerItem {
    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public final float[] srcPoints;
    public final float[] dstPoints = new float[10];
    public final Paint borderPaint = new Paint();
    public boolean focused;
    public float scale = 1.0F;

    /**
     * Places the bitmap in the middle of an area of the given width and height.
     */
    public StickerItem(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        srcPoints = new float[]{0.0F, 0.0F, w, 0.0F, w, h, 0.0F, h, w / 2, h / 2};
        matrix.postTranslate((width - w) / 2, (height - h) / 2);
        matrix.mapPoints(dstPoints, srcPoints);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2.0F);
    }
}
