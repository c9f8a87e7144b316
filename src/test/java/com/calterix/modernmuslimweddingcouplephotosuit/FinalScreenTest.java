/*
 * End-to-end test of the final screen. It builds the sticker editor through StickerEditorTest,
 * presses next and follows the intent to FinalActivity. It then checks that save toasts and
 * inserts one JPEG into MediaStore under DCIM/<app name>, with a timestamped name and the
 * preview's width. It also checks that share starts a chooser wrapping an ACTION_SEND with the
 * store page text and a stream uri whose image has that same width.
 */
package com.calterix.modernmuslimweddingcouplephotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.FinalActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.StickerActivity;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinalScreenTest {
    @Test
    public void saveStoresJpegInDcimAndShareSendsOne() throws Exception {
        StickerActivity a = StickerEditorTest.editor();
        a.nextClick(null);
        FinalActivity f = AppHost.follow(a, FinalActivity.class);
        // Idles so that work started while the final screen opened has finished before save is
        // pressed.
        StickerEditorTest.idle();

        f.saveClick(null);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        // Queries every image with no selection; the first row is taken as the saved one because
        // Robolectric gives each test fresh storage.
        try (Cursor c = f.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[] {Media._ID, Media.DISPLAY_NAME, Media.RELATIVE_PATH}, null, null, null)) {
            assertTrue(c.moveToFirst());
            // The name is Photo_, then 8 digits, an underscore, 6 digits and .jpg, such as
            // Photo_12345678_123456.jpg.
            assertTrue(c.getString(1).matches("Photo_\\d{8}_\\d{6}\\.jpg"));
            assertEquals("DCIM/" + f.getString(R.string.app_name), c.getString(2));
            // Width is compared rather than pixels, since JPEG compression changes pixel values
            // but not size.
            assertEquals(f.previewImage.getWidth(),
                    width(f, Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, c.getString(0))));
        }

        f.shareClick(null);
        Intent chooser = shadowOf(f).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Edit with https://play.google.com/store/apps/details?id=" + f.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is decoded the same way, which shows it holds a picture of the
        // preview's size.
        assertEquals(f.previewImage.getWidth(), width(f, shared));
    }

    /**
     * Decodes the whole image through the content resolver and returns its width. decodeStream
     * gives null for data it cannot decode, which fails the test with a NullPointerException.
     */
    static int width(FinalActivity f, Uri jpeg) throws Exception {
        try (InputStream in = f.getContentResolver().openInputStream(jpeg)) {
            return BitmapFactory.decodeStream(in).getWidth();
        }
    }
}
