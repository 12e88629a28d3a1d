/*
 * Maps a task key to its folder name through VideoDownloader.hash, and fixes the download root
 * once, when Dirs is first loaded.
 */
package unnamed;

import java.io.File;

/** Names of a download task's files: the folder under the download root named by the hash of its key. */
public final class DownloadPaths {
    private DownloadPaths() {
    }

    public static String fileNameFor(String taskKey) {
        return VideoDownloader.hash(taskKey);
    }

    /** The download root holding the task folders. */
    public static final class Dirs {
        public static final File mediaCacheDir = rootDir();

        private static File rootDir() {
            try {
                // If getDir throws, the root falls back to a video_download folder under the JVM
                // temp dir, so loading Dirs does not fail.
                return VideoDownloader.getDir();
            } catch (Exception e) {
                return new File(System.getProperty("java.io.tmpdir"), "video_download");
            }
        }
    }
}
