/*
 * Looks for an su binary, first in a fixed list of directories and then in each directory of the
 * process PATH variable, and stops at the first hit. Each probe is a File.exists call whose errors
 * are logged and treated as not found. Any failure of the whole search is logged and reported as
 * false rather than thrown.
 */
package device;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class RootChecker {

    public static final String SU_BINARY_NAME = "su";
    /**
     * Each entry ends in a slash, so the binary name is appended directly; PATH entries have no
     * trailing slash, so checkSuBinary adds one.
     */
    public static final String[] SU_SEARCH_PATHS = new String[]{
            "/sbin/",
            "/system/bin/",
            "/system/xbin/",
            "/data/local/xbin/",
            "/data/local/bin/",
            "/system/sd/xbin/",
            "/system/bin/failsafe/",
            "/data/local/"
    };

    public final List<String> getPathEntries() throws Exception {
        String paths = System.getenv("PATH");
        // Splitting on ':' gives one entry per directory, e.g. "/sbin:/system/bin" gives ["/sbin",
        // "/system/bin"].
        return Arrays.asList(paths.split(":"));
    }

    public final boolean fileExists(String path) {
        try {
            return new File(path).exists();
        } catch (Throwable throwable) {
            Logger.getInstance().error("RootChecker, An error occured while checking " + path, throwable);
            return false;
        }
    }

    public boolean checkSuBinary() {
        try {
            for (String pathPrefix : RootChecker.SU_SEARCH_PATHS) {
                String path = pathPrefix + SU_BINARY_NAME;
                if (fileExists(path)) {
                    Logger.getInstance().warning(path + " was found!");
                    return true;
                }
            }
            List<String> paths = getPathEntries();
            if (paths != null) {
                for (String path : paths) {
                    String parsedWholeFilePath = path + "/" + SU_BINARY_NAME;
                    if (fileExists(parsedWholeFilePath)) {
                        Logger.getInstance().warning(parsedWholeFilePath + " was found!");
                        return true;
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getInstance().error("RootChecker,su find error occur : ", throwable);
        }
        return false;
    }

}
