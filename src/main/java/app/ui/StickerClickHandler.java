package app.ui;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.StickerActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.sticker.StickerBtn;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.p_2;
import com.google.android.material.datepicker.y_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

/**
 * Shared click handler. kind 0 expects a StickerAdapter as owner and adds sticker number position.
 * Any other kind expects a y_2 as owner and passes position to p_2.b.
 */
public final class StickerClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                StickerAdapter stickerAdapter = (StickerAdapter) this.owner;
                // Hides the grid and shows the editing layout before the sticker is added.
                stickerAdapter.activity.gridView.setVisibility(View.GONE);
                stickerAdapter.activity.bottomLayout.setVisibility(View.VISIBLE);
                StickerActivity.stickerView.setVisibility(View.VISIBLE);
                StickerBtn stickerBtn = StickerActivity.stickerView;
                // Must match the name the adapter displays, e.g. position 3 gives "sticker/3.png".
                String str = stickerAdapter.assetFolder + "/" + position + ".png";
                AssetManager assets = stickerAdapter.activity.getAssets();
                Bitmap bitmap = null;
                try {
                    // If the asset cannot be opened, bitmap stays null and is still passed to
                    // addSticker.
                    InputStream in = assets.open(str);
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (IOException unused) {
                }
                stickerBtn.addSticker(bitmap);
                return;
            }
            default: {
                p_2 month = p_2.b(position, ((y_2) owner).c.d0.j);
                k_2 picker = ((y_2) owner).c;
                c_2 calendarConstraints = picker.c0;
                p_2 start = calendarConstraints.i;
                Calendar rangeStart = start.i;
                Calendar monthStart = month.i;
                // Clamp the chosen month into the allowed range
                if (monthStart.compareTo(rangeStart) < 0) {
                    month = start;
                } else {
                    p_2 end = calendarConstraints.j;
                    if (monthStart.compareTo(end.i) > 0) {
                        month = end;
                    }
                }
                // Applied only after clamping, so the selection never falls before the range start
                // or after its end.
                picker.K(month);
                picker.L(1);
                return;
            }
        }
    }

    /**
     * The second argument is stored as position.
     */
    public StickerClickHandler(Object obj, int kind1, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.position = kind1;
    }
}
