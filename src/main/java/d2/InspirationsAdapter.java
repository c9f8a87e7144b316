/*
 * Binds each inspiration url, as ResponseCallback fills AppConfig.inspirations, into an
 * item_inspiration row. Glide does the loading and ties it to the host activity.
 */
package d2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calterix.modernmuslimweddingcouplephotosuit.R;

import java.util.List;

/**
 * Rows of inspiration images loaded from their urls.
 */
public final class InspirationsAdapter extends RowAdapter {
    public InspirationsAdapter(int kind, Activity host, List items) {
        super(kind, host, items, R.layout.item_inspiration);
    }

    @Override
    public void bindRow(View row, Object item) {
        // Each rebind starts a new Glide load into the same ImageView, which replaces any load
        // still pending for a recycled row.
        Glide.with(host).load((String) item).into((ImageView) row.findViewById(R.id.ivInspiration));
    }
}
