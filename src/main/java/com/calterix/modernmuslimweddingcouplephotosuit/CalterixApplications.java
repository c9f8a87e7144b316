package com.calterix.modernmuslimweddingcouplephotosuit;

import android.app.Application;
import android.graphics.Bitmap;

/**
 * Hands bitmaps between screens: the chosen frame to StickerActivity and the edited picture to
 * FinalActivity.
 */
public class CalterixApplications extends Application {
    public Bitmap capturedBitmap;
    public Bitmap editedBitmap;
}
