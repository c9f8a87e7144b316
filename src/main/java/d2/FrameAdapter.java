/*
 * Binds each frame bitmap into an item_frame row. Tapping a row stores that bitmap in the
 * application's capturedBitmap and then starts StickerActivity. Items that are NativeAdView get ad
 * holders in RowAdapter and never reach bindRow.
 */
package d2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.calterix.modernmuslimweddingcouplephotosuit.CalterixApplications;
import com.calterix.modernmuslimweddingcouplephotosuit.R;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.StickerActivity;

import java.util.ArrayList;

/**
 * Rows of frame bitmaps. Tapping a frame hands its bitmap to StickerActivity.
 */
public final class FrameAdapter extends RowAdapter {
    public FrameAdapter(int kind, Activity host, ArrayList items) {
        super(kind, host, items, R.layout.item_frame);
    }

    @Override
    public void bindRow(View row, Object item) {
        // The cast assumes every non-ad item is a Bitmap; any other type throws ClassCastException
        // here.
        Bitmap frame = (Bitmap) item;
        ((ImageView) row.findViewById(R.id.ivFrame)).setImageBitmap(frame);
        row.setOnClickListener(view -> {
            ((CalterixApplications) host.getApplication()).capturedBitmap = frame;
            host.startActivity(new Intent(host, StickerActivity.class));
        });
    }
}
