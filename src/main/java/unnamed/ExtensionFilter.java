/*
 * File-name filter that accepts names ending in a dot plus the suffix configured for the given
 * log-file option. With a suffix of log, app.log passes and app.txt does not.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class ExtensionFilter implements FilenameFilter {
    public final Logger.LogFile.Options type;

    public ExtensionFilter(Logger.LogFile.Options type) {
        this.type = type;
    }

    @Override
    public boolean accept(File dir, String name) {

        return (name.endsWith("." + Logger.LogFile.Options.getSettings(this.type).suffix));
    }
}
