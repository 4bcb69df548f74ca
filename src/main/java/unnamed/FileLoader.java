/*
 * Declares FileOpener, a contract for turning a File into a T, releasing it again, and naming T's
 * class at run time.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Loads data from a File. */
public final class FileLoader {
    /** Opens a File as T and closes it again. */
    public interface FileOpener<T> {
        T open(File file) throws FileNotFoundException;

        void close(T data) throws IOException;

        Class<T> getDataClass();
    }
}
