/*
 * Handles clicks on sticker grid cells and on year cells of a Material date picker, both in one
 * listener class. The sticker path switches StickerActivity from its grid to the editor by
 * toggling visibility. It then decodes the chosen asset and hands the bitmap to the static
 * stickerView. The year path writes the picker's current month and selector directly.
 */
package app.ui;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.StickerActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.sticker.StickerBtn;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.YearGridAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

/**
 * Shared click handler. kind 0 expects a StickerAdapter as owner and adds sticker number position.
 * Any other kind expects a YearGridAdapter as owner and takes position as the year to show.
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
                stickerAdapter.activity.gridView.setVisibility(View.GONE);
                stickerAdapter.activity.bottomLayout.setVisibility(View.VISIBLE);
                StickerActivity.stickerView.setVisibility(View.VISIBLE);
                StickerBtn stickerBtn = StickerActivity.stickerView;
                String str = stickerAdapter.assetFolder + "/" + position + ".png";
                AssetManager assets = stickerAdapter.activity.getAssets();
                Bitmap bitmap = null;
                try {
                    InputStream in = assets.open(str);
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (IOException unused) {
                }
                // If the asset cannot be opened or read, or does not decode as an image, bitmap is
                // null and addSticker still receives it.
                stickerBtn.addSticker(bitmap);
                return;
            }
            default: {
                // Keeps the month field currently shown and swaps in the clicked year; clicking
                // 2019 while June 2022 is shown gives June 2019.
                Month month = Month.create(position, ((YearGridAdapter) owner).materialCalendar.current.month);
                MaterialCalendar picker = ((YearGridAdapter) owner).materialCalendar;
                CalendarConstraints calendarConstraints = picker.calendarConstraints;
                Month start = calendarConstraints.start;
                Calendar rangeStart = start.firstOfMonth;
                Calendar monthStart = month.firstOfMonth;
                // Clamp the chosen month into the allowed range
                if (monthStart.compareTo(rangeStart) < 0) {
                    // Example: with a range from March 2020 to August 2023, June 2019 becomes
                    // March 2020 and June 2025 becomes August 2023.
                    month = start;
                } else {
                    Month end = calendarConstraints.end;
                    if (monthStart.compareTo(end.firstOfMonth) > 0) {
                        month = end;
                    }
                }
                picker.setCurrentMonth(month);
                picker.setSelector(1);
                return;
            }
        }
    }

    public StickerClickHandler(Object obj, int position, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.position = position;
    }
}
