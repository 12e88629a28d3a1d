/*
 * Maps path strings to File objects and deletes folder trees depth-first; deleteDir does exactly
 * what deleteRecursively does.
 */
package unnamed;

import java.io.File;

/** File helpers of the download screens and worker. */
public final class FileUtils {
    private FileUtils() {
    }

    public static File getFileByPath(String path) {
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        return new File(path);
    }

    /** Deletes a file or a folder with everything in it; true when nothing is left. */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Each child's result is ignored, but a child that stays makes the folder's
                    // own delete fail, so the result is false. If listFiles gives null because the
                    // folder cannot be read, only the folder itself is tried.
                    deleteRecursively(child);
                }
            }
        }
        return file.delete() || !file.exists();
    }

    public static boolean deleteDir(File dir) {
        return deleteRecursively(dir);
    }
}
