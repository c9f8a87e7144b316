package d2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calterix.modernmuslimweddingcouplephotosuit.R;

import java.util.List;

import q3.NativeAdView;

/**
 * Rows of inspiration images loaded from their urls, and native ad placeholders where the list
 * holds a NativeAdView. kind 0 serves the banner list, 1 the plain one.
 */
public final class InspirationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final Activity host;
    public final List items;

    public InspirationsAdapter(int kind, Activity host, List items) {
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
        return items.get(position) instanceof NativeAdView ? FrameAdapter.AD_ROW : FrameAdapter.FRAME_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FrameAdapter.AD_ROW) {
            return new FrameAdapter.AdRowHolder(new FrameLayout(parent.getContext()));
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspiration, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof FrameAdapter.AdRowHolder) {
            ((FrameAdapter.AdRowHolder) holder).show((NativeAdView) item);
            return;
        }
        Glide.with(host).load((String) item).into((ImageView) holder.itemView.findViewById(R.id.ivInspiration));
    }
}
