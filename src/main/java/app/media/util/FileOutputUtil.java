/*
 * Helpers for output locations: one makes sure a file's parent directory exists as a directory,
 * and the other reads a single column value for a content Uri.
 */
package app.media.util;

import androidx.annotation.Nullable;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.camera.core.Logger;

import java.io.File;

public final class FileOutputUtil {
    public static final String TAG = "OutputUtil";

    /**
     * Returns false for a path with no parent, such as new File("out.mp4"), and false when the
     * parent exists as a plain file; mkdirs also creates any missing ancestors.
     */
    public static boolean ensureParentDirectory(@NonNull File file) {
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return false;
        }

        // Check if the parent directory exists
        if (parentFile.exists()) {
            return parentFile.isDirectory();
        } else {
            // Create directories if needed
            return parentFile.mkdirs();
        }
    }

    @Nullable
    public static String getFilePathFromUri(@NonNull ContentResolver contentResolver,
                                             @NonNull Uri uri,
                                             @NonNull String columnName) {
        String filePath;
        Cursor cursor = null;
        try {
            // Only the requested column is projected, and its value is read from the first row.
            // Any RuntimeException from the query or the cursor reads is logged and gives a null
            // result.
            cursor = contentResolver.query(uri,
                    new String[]{columnName}, null, null, null);
            if (cursor == null) {
                filePath = null;
            } else {
                int index = cursor.getColumnIndexOrThrow(columnName);
                cursor.moveToFirst();
                String path = cursor.getString(index);
                filePath = path;
            }
        } catch (RuntimeException e) {
            Logger.c(TAG, String.format("Failed in getting absolute path for Uri %s with"
                    + " Exception %s", uri.toString(), e.toString()));
            filePath = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }
}
