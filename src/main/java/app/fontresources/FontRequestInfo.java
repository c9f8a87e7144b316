package app.fontresources;

/**
 * A font family resource: its font files.
 */
public final class FontRequestInfo {
    public final FontFileEntry[] entries;

    public FontRequestInfo(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
