package com.naver.nelo.sdk.android.ndk

// Stand-in for the log SDK's native-crash library (its JNI part, not in the tree; a native library can't load
// here). NdkIntegration loads it by name at the SDK's build and calls init with the SDK's native logger and the
// crash-dump folder. The library keeps a minidump there when native code crashes and hands each dump to the
// logger; a JVM has no native crash to catch, so this one hands over the dumps it finds in the folder at init
// (those a crash of an earlier run left), which the logger reports and removes.

import app.logging.NativeLogger
import app.logging.NeloLogger
import java.io.File

object NeloNdkLite {
    @JvmStatic
    fun init(logger: NeloLogger, @Suppress("UNUSED_PARAMETER") internalLog: Boolean, dumpDir: String) {
        val nativeLogger = logger as? NativeLogger ?: return
        File(dumpDir).listFiles()?.filter { it.isFile }?.forEach { nativeLogger.handleNativeCrash(it.absolutePath) }
    }
}
