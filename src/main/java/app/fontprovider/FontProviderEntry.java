package app.fontprovider;

import android.net.Uri;

/**
 * A font that a font provider serves at uri.
 */
public final class FontProviderEntry {
    public final Uri uri;
    public final int weight;
    public final boolean italic;
    public final int ttcIndex;

    public FontProviderEntry(Uri uri, int weight, boolean italic, int ttcIndex) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
        this.ttcIndex = ttcIndex;
    }
}
