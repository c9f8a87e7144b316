package d2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calterix.modernmuslimweddingcouplephotosuit.CalterixApplications;
import com.calterix.modernmuslimweddingcouplephotosuit.R;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.StickerActivity;

import java.util.ArrayList;

import q3.NativeAdView;

/**
 * Rows of frame bitmaps, and of native ad placeholders where the list holds a NativeAdView.
 * Tapping a frame hands its bitmap to StickerActivity. kind 0 serves the banner list, 1 the plain
 * one.
 */
public final class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int FRAME_ROW = 0;
    public static final int AD_ROW = 1;

    public final int kind;
    public final Activity host;
    public final ArrayList items;

    public FrameAdapter(int kind, Activity host, ArrayList items) {
        this.kind = kind;
        this.host = host;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof NativeAdView ? AD_ROW : FRAME_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_ROW) {
            return new AdRowHolder(new FrameLayout(parent.getContext()));
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof AdRowHolder) {
            ((AdRowHolder) holder).show((NativeAdView) item);
            return;
        }
        Bitmap frame = (Bitmap) item;
        ((ImageView) holder.itemView.findViewById(R.id.ivFrame)).setImageBitmap(frame);
        holder.itemView.setOnClickListener(view -> {
            ((CalterixApplications) host.getApplication()).capturedBitmap = frame;
            host.startActivity(new Intent(host, StickerActivity.class));
        });
    }

    /**
     * A row that holds the list's NativeAdView itself.
     */
    public static final class AdRowHolder extends RecyclerView.ViewHolder {
        public final FrameLayout container;

        public AdRowHolder(FrameLayout container) {
            super(container);
            this.container = container;
        }

        public void show(View adView) {
            container.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
        }
    }
}
