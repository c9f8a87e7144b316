package com.bumptech.glide;

import android.graphics.Point;

/**
 * Geometry helpers of StickerBtn.
 */
public final class c_2 {
    /** The screen size, read once by StickerBtn.addSticker. */
    public static Point y_3;

    /** Distance between (x1, y1) and (x2, y2). */
    public static double s(double x1, double y1, double x2, double y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }
}
