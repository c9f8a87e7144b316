/*
 * Immutable record of one font file in a family resource. FontHelpersTest builds these with res,
 * wraps them in FontRequestInfo and passes them to the typeface factory's createFromFontFamily.
 */
package app.fontresources;

/**
 * One font file of a font family resource.
 */
public final class FontFileEntry {
    public final int resourceId;
    public final int weight;
    public final boolean italic;
    public final int ttcIndex;
    /**
     * May be null; the res helper in FontHelpersTest passes null for every entry.
     */
    public final String variationSettings;

    public FontFileEntry(int resourceId, int weight, boolean italic, int ttcIndex, String variationSettings) {
        this.resourceId = resourceId;
        this.weight = weight;
        this.italic = italic;
        this.ttcIndex = ttcIndex;
        this.variationSettings = variationSettings;
    }
}
