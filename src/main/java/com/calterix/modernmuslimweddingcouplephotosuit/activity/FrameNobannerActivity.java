/*
 * Fills a vertical list of frame images decoded from the encrypted imgassets folder, the same way
 * the banner variant does but without ad views. Each asset is decrypted with AppConfig.decryptKey,
 * written to a temporary cache file, decoded to a Bitmap and added to bitmaps. The bitmaps are
 * then shuffled. FrameAdapter gets 1 as its first argument here and 0 in the banner variant.
 */
package com.calterix.modernmuslimweddingcouplephotosuit.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b2.AppConfig;

import com.calterix.modernmuslimweddingcouplephotosuit.R;

import d2.FrameAdapter;

import g.ActivityRef;

import g2.AssetDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class FrameNobannerActivity extends ActivityRef {

    public RecyclerView frameList;
    public FrameAdapter adapter;
    public ProgressDialog loadingDialog;
    public ArrayList bitmaps;
    public String[] list;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_list);

        bitmaps = new ArrayList<>();
        adapter = new FrameAdapter(1, this, bitmaps);

        frameList = (RecyclerView) findViewById(R.id.rvFrame);
        RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        frameList.setLayoutManager(recyclerLayoutManager);
        frameList.setItemAnimator(new DefaultItemAnimator());
        frameList.setAdapter(adapter);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading . . .");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        try {
            list = getAssets().list("imgassets");
            // Index 0 of the asset listing is skipped.
            for (int i = 1; i < list.length; i++) {
                Bitmap bmp;
                File file = File.createTempFile("temp", "jpg", this.getCacheDir());
                file.deleteOnExit();
                FileOutputStream fOut = new FileOutputStream(file);
                byte[] decryptedArray = new AssetDecryptor(this, AppConfig.decryptKey).decrypt(list[i]);
                // Reading happens only in decodeStream, after the decrypted bytes have been
                // written to the file.
                InputStream inputStream = new FileInputStream(file);
                fOut.write(decryptedArray);
                bmp = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                fOut.close();
                file.delete();
                // A null is added when BitmapFactory cannot decode the bytes.
                bitmaps.add(bmp);
            }
            // This runs only when every asset loaded. An IOException leaves the bitmaps added
            // before it unshuffled.
            Collections.shuffle(bitmaps);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The dialog is dismissed whether or not loading succeeded.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
