/*
 * Base RecyclerView adapter that mixes content rows and ad rows in one list. getItemViewType marks
 * a NativeAdView item as AD_ROW. onCreateViewHolder gives ad rows an empty FrameLayout holder and
 * content rows a view inflated from rowLayout. onBindViewHolder either moves the ad view into its
 * holder or passes the row and its item to the subclass's bindRow. The list is kept as given, so a
 * caller that changes it must call the notify methods itself.
 */
package d2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import q3.NativeAdView;

/**
 * Rows inflated from rowLayout, and native ad placeholder rows where the list holds a
 * NativeAdView. kind 0 serves a banner list, 1 a plain one.
 */
public abstract class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_ROW = 0;
    public static final int AD_ROW = 1;

    public final int kind;
    public final Activity host;
    public final List items;
    public final int rowLayout;

    public RowAdapter(int kind, Activity host, List items, int rowLayout) {
        this.kind = kind;
        this.host = host;
        this.items = items;
        this.rowLayout = rowLayout;
    }

    /** Shows item in a row inflated from rowLayout. */
    public abstract void bindRow(View row, Object item);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is chosen from the item, not from the position, so an ad can sit anywhere:
        // items [frame, ad, frame] give types 0, 1, 0.
        return items.get(position) instanceof NativeAdView ? AD_ROW : ITEM_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_ROW) {
            // Ad rows get a bare container because the ad view itself comes from the item at bind
            // time.
            return new AdRowHolder(new FrameLayout(parent.getContext()));
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's root params resolve. The anonymous subclass is needed because
        // ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Dispatch goes by holder class rather than viewType. The two agree because each holder
        // was created for its item's type.
        if (holder instanceof AdRowHolder) {
            ((AdRowHolder) holder).show((NativeAdView) item);
        } else {
            bindRow(holder.itemView, item);
        }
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
            // Clears the previous ad first, since a recycled holder may still show the ad of an
            // earlier position.
            container.removeAllViews();
            // A view can have only one parent, and addView throws IllegalStateException while the
            // ad is still attached elsewhere, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
        }
    }
}
