/*
 * Caches the sticker ImageView that StickerAdapter stores in each row view's tag.
 */
package app.ui;

import android.widget.ImageView;

public final class StickerViewHolder {
    public ImageView stickerImage;
}
