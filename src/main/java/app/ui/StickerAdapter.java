/*
 * Grid adapter showing count stickers from the "sticker" asset folder, where item n is the file
 * n.png. Each row view is recycled with a StickerViewHolder kept in its tag, filled through Glide,
 * and given a kind 0 StickerClickHandler for its position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calterix.modernmuslimweddingcouplephotosuit.R;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.StickerActivity;

public final class StickerAdapter extends BaseAdapter {
    public final StickerActivity activity;
    public final String assetFolder;
    public final int count;
    public final LayoutInflater inflater;

    public StickerAdapter(StickerActivity stickerActivity, Context context, int i) {
        activity = stickerActivity;
        inflater = LayoutInflater.from(context);
        count = i;
        assetFolder = "sticker";
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        return Integer.valueOf(count);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view reuses the holder from its tag, so findViewById runs once per inflated
        // view.
        StickerViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_sticker, viewGroup, false);
            viewHolder = new StickerViewHolder();
            viewHolder.stickerImage = (ImageView) view.findViewById(R.id.imgSticker);
            view.setTag(viewHolder);
        } else {
            viewHolder = (StickerViewHolder) view.getTag();
        }
        com.bumptech.glide.Glide.with(activity).load("file:///android_asset/" + assetFolder + "/" + position + ".png").into(viewHolder.stickerImage);
        // A new handler is set on every bind, so a recycled view adds the sticker for its current
        // position.
        view.setOnClickListener(new StickerClickHandler(this, position, 0));
        return view;
    }
}
