package com.calterix.modernmuslimweddingcouplephotosuit.sticker;

import android.graphics.Point;

/**
 * Geometry helpers of StickerBtn.
 */
public final class StickerGeometry {
    /** The screen size, read once by StickerBtn.addSticker. */
    public static Point screenSize;

    /** Distance between (x1, y1) and (x2, y2). */
    public static double distance(double x1, double y1, double x2, double y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }
}
