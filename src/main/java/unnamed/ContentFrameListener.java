/*
 * Keeps a ContentFrameHost for use as a ContentFrameLayout attach listener; this class overrides
 * no callback.
 */
package unnamed;

import androidx.appcompat.widget.ContentFrameLayout;

public final class ContentFrameListener implements ContentFrameLayout.OnAttachListener {
    public final ContentFrameHost contentFrame;

    public ContentFrameListener(ContentFrameHost contentFrame) {
        this.contentFrame = contentFrame;
    }

}
