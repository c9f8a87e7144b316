/*
 * Shows the bitmap stored in the application object's editedBitmap field and lets the user save or
 * share what the preview displays. Both saveClick and shareClick turn on the ImageView's drawing
 * cache, read it as a Bitmap and compress it as JPEG at quality 100. The output is therefore the
 * view's rendered content, not editedBitmap itself. Saving goes through MediaStore on Android 10
 * and later and writes straight to external storage before that. Sharing always inserts a
 * MediaStore image and passes its URI to a chooser.
 */
package com.calterix.modernmuslimweddingcouplephotosuit.activity;

import app.utils.ActivityUtils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calterix.modernmuslimweddingcouplephotosuit.CalterixApplications;
import com.calterix.modernmuslimweddingcouplephotosuit.R;

import g.ActivityRef;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FinalActivity extends ActivityRef {

    public CalterixApplications app;
    public ImageView previewImage;
    public ActivityUtils adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_final);

        adManager = new ActivityUtils(26, null);
        adManager.loadBannerAd(FinalActivity.this, (RelativeLayout) findViewById(R.id.bannerAdContainer));

        app = (CalterixApplications) getApplication();
        previewImage = (ImageView) findViewById(R.id.ivFinal);
        // The preview depends on an earlier screen having put the edited result in editedBitmap
        // before this activity starts.
        previewImage.setImageBitmap(app.editedBitmap);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    public void saveClick(View view) {
        // The drawing cache must be on before getDrawingCache returns the rendered view. The
        // older-release path turns it off again after writing.
        previewImage.setDrawingCacheEnabled(true);
        Bitmap bitmap = previewImage.getDrawingCache();
        // Names take the form Photo_ddMMyyyy_HHmmss.jpg, so two saves within the same second get
        // the same display name.
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        String filename = "Photo_" + timeStamp + ".jpg";
        OutputStream fos = null;
        // Android 10 and later use scoped storage, so the image is written through a MediaStore
        // row with a relative path instead of a raw file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // Puts the image in a subfolder of DCIM named after the app_name string.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "" + Environment.DIRECTORY_DCIM + "/" + getString(R.string.app_name));
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                fos = resolver.openOutputStream(imageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Writes the JPEG into the row created by insert. The toast below follows without
            // checking whether compress succeeded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Toast.makeText(this, "Image Saved", Toast.LENGTH_SHORT).show();
        } else {
            // Older releases write to a folder named after the app at the root of external
            // storage, and the folder is created when missing.
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root, getString(R.string.app_name));
            if (!myDir.exists()) {
                myDir.mkdir();
            }
            File file = new File(myDir, filename);
            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
                previewImage.setDrawingCacheEnabled(false);
                return;
            }
            // Scanning the new file lets gallery apps list it.
            MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
            Toast.makeText(this, "Image Saved", Toast.LENGTH_SHORT).show();
            previewImage.setDrawingCacheEnabled(false);
        }
    }

    public void shareClick(View view) {
        // Writes the current preview into a new MediaStore image titled "title". It then offers
        // that image through an ACTION_SEND chooser, along with a text line holding a store link
        // built from getPackageName.
        previewImage.setDrawingCacheEnabled(true);
        Bitmap bitmap = previewImage.getDrawingCache();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Log.e("URIIIII", uri + "");
        try {
            OutputStream imageOut = getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOut);
            imageOut.close();
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_TEXT, "Edit with https://play.google.com/store/apps/details?id=" + this.getPackageName());
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share Image"));
        previewImage.setDrawingCacheEnabled(false);
    }
}
