package e2;

/**
 * A tip card: its title, the image shown on the card and the page it opens.
 */
public final class LinkItem {
    public final String title;
    public final String imageUrl;
    public final String url;

    public LinkItem(String title, String imageUrl, String url) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
    }
}
