/*
 * Converts between Uri, File and String. toFile throws IllegalArgumentException unless the scheme
 * is file and a path is present.
 */
package app.uri

import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    require(scheme == "file") {
        "Uri lacks 'file' scheme: $this"
    }
    val path = requireNotNull(path) {
        "Uri path is null: $this"
    }
    return File(path)
}

fun File.toUri(): Uri {
    return Uri.fromFile(this)
}

fun String.parseUri(): Uri {
    return Uri.parse(this)
}
