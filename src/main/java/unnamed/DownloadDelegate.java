/*
 * Callback interface with one notification, for a cancelled download.
 */
package unnamed;

/** Is told about the end of a download; a cancelled one is reported with its cause (null when none). */
public interface DownloadDelegate {
    void notifyCancelled(Throwable cause);
}
