/*
 * Accepts regular files only, so flush skips subdirectories when sending everything.
 */
package app.flush

import java.io.File
import java.io.FileFilter

internal object FileOnlyFilter: FileFilter {
    override fun accept(file: File) = file.isFile
}
