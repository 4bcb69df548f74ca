/*
 * Thin path-string wrappers over java.io.File; each call builds a new File, and deleteFile simply
 * delegates to delete.
 */
package unnamed;

import java.io.File;

/** Files by path. */
public class FileUtil {
    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        // True only for a regular file, while exists above is also true for a directory.
        return new File(path).isFile();
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    /** Where a download of path is written until it is complete. */
    public static String getTempFilePath(String path) {
        return path + ".tmp";
    }
}
