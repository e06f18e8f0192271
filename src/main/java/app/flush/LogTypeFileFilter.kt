/*
 * Accepts regular files whose names contain the log type's name, so that flush sends only the
 * envelopes created for that type.
 */
package app.flush

import com.naver.nelo.sdk.android.log.LogType
import java.io.File
import java.io.FileFilter

internal class LogTypeFileFilter(val logType: LogType) : FileFilter {
    override fun accept(file: File): Boolean {
        return if (file.isFile) {
            file.name.contains(logType.name)
        } else {
            false
        }
    }
}
