package kinesis;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Manages file operations for a recorder.
 */
public class FileManager {
    // Directory holding files used to persist data
    public final File directory;

    public FileManager(File directory) {
        this.directory = directory;
    }

    /**
     * Returns a named sub-directory of this manager.
     *
     * @param name
     *          The name of the sub directory, if it doesn't exist it is created.
     *
     * @return
     *       The sub directory, or null if it could not be created.
     */
    public File getSubDirectory(String name) {
        // mkdirs also creates missing parents. The result is null when the directory cannot be
        // made.
        File subDirectory = new File(directory, name);
        if (!subDirectory.exists()) {
            if (!subDirectory.mkdirs()) {
                return null;
            }
        }

        return subDirectory;
    }

    /**
     * Ensures that the given file exists.
     *
     * @param file
     *          The file to check, if it doesn't exist it is created.
     * @return
     *          The file, or null if it could not be created.
     */
    public File ensureFile(File file) throws IOException {
        if (!file.exists()) {
            // createNewFile also returns false if the file appeared since the exists check, and
            // this method then returns null.
            if (!file.createNewFile()) {
                return null;
            }
        }

        return file;
    }

    /**
     * Ensures that a file exists for a given named file in this manager's root directory.
     *
     * @param name
     *          The name of the file to check, if it doesn't exist it is created.
     *
     * @return
     *          The file, or null if it could not be created.
     */
    public File ensureNamedFile(String name) throws IOException {
        return ensureFile(new File(directory, name));
    }

    /**
     * Returns false both when the file is absent and when deletion fails.
     */
    public boolean deleteFile(File file) {
        if (file.exists()) {
            return file.delete();
        }

        return false;
    }

    public boolean deleteNamedFile(String name) {
        return deleteFile(new File(directory, name));
    }

    /**
     * Returns a named file handle in this manager's root directory.
     * The existence of the file is not guaranteed, for that use {@link #ensureFile(File)} or
     * {@link #ensureNamedFile(String)}.
     *
     * @param name
     *          The name of the file.
     *
     * @return
     *          The file handle
     */
    public File getFile(String name) {
        return new File(directory, name);
    }

    /**
     * Returns an unmodifiable {@link Set} representing the files in the {@code directory}
     * passed to {@link #listFileSetNamed(String)} or {@link #listFileSet(File)}.
     *
     * @param directory
     *          The directory.
     *
     * @return
     *          An unmodifiable set of all files in the directory.
     */
    public Set<File> listFileSet(File directory) {
        // Each call builds a fresh set, so later changes to the directory are not reflected in a
        // set already returned.
        Set<File> fileSet = new HashSet<File>();

        if (directory.exists()) {
            for (File file : directory.listFiles()) {
                fileSet.add(file);
            }
        }

        return Collections.unmodifiableSet(fileSet);
    }

    public Set<File> listFileSetNamed(String name) {
        return listFileSet(new File(directory, name));
    }

    public InputStream openInput(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    public InputStream openNamedInput(String name) throws FileNotFoundException {
        return openInput(new File(directory, name));
    }

    /**
     * With append false an existing file is truncated. The caller owns and closes the stream.
     */
    public OutputStream openOutput(File file, boolean append) throws FileNotFoundException {
        return new FileOutputStream(file, append);
    }

    public OutputStream openNamedOutput(String name, boolean append) throws FileNotFoundException {
        return openOutput(new File(directory, name), append);
    }
}
