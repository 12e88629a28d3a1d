/*
 * An immutable value holding three strings set once in the constructor; nothing here checks them
 * for null.
 */
package unnamed;

/** One page of the web guide banner: an image with a title and a subtitle. */
public final class GuideItem {
    public final String imageUrl;
    public final String title;
    public final String subtitle;

    public GuideItem(String imageUrl, String title, String subtitle) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
    }
}
