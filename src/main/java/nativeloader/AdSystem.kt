package nativeloader

import android.content.Context
import java.io.File

/**
 * Loads a native library by its short name ("foo" for libfoo.so): first the usual way, then,
 * when the system loader can't find it (e.g. after an app update left the library path stale),
 * straight from the app's native library folder. Throws UnsatisfiedLinkError when neither works.
 */
object AdSystem {

    @JvmStatic
    fun loadLibrary(context: Context, libraryName: String) {
        try {
            System.loadLibrary(libraryName)
        } catch (e: UnsatisfiedLinkError) {
            val file = File(context.applicationInfo.nativeLibraryDir, System.mapLibraryName(libraryName))
            if (!file.isFile) throw e
            System.load(file.absolutePath)
        }
    }
}
