/*
 * Optional bridge to a native crash module. The constructor captures appContext and looks the
 * native class up by name, and install calls that class's static init through reflection.
 * AppLogger.Builder.build creates and installs it after a successful build; a missing class only
 * logs a debug line.
 */
package com.naver.nelo.sdk.android

import android.content.Context
import device.getNdkCrashDumpDir
import app.logging.NeloLogger

internal class NdkIntegration {
    private var ndkClass: Class<*>? = null
    private lateinit var context: Context

    init {
        try {
            // If appContext is not set yet, this throws first, ndkClass stays null, and install
            // skips.
            context = AppLogger.appContext
            ndkClass = ClassLoaderHelper().loadClassSafely(ndkClassName, device.getLogger())
        } catch (e: Throwable) {
            device.getLogger().info("NdkIntegration, init error", e)
        }
    }

    fun install() {
        val ndkClass = this.ndkClass
        if (ndkClass != null) {
            try {
                val dumpDir = context.getNdkCrashDumpDir()
                // Needs a static init(NeloLogger, boolean, String); passing null as the receiver
                // to invoke depends on the method being static.
                val method = ndkClass.getMethod("init", NeloLogger::class.java, Boolean::class.javaPrimitiveType, String::class.java)
                method.invoke(
                    null,
                    AppLogger.getInstance().getWrapHandler(),
                    device.getLogger().getEnabled(),
                    dumpDir.absolutePath
                )
                device.getLogger().warn("NdkIntegration installed.")
            } catch (e: NoSuchMethodException) {
                device.getLogger().info("Failed to invoke the NeloNdk.init method.", e)
            } catch (e: Throwable) {
                device.getLogger().info("Failed to initialize NeloNdk.", e)
            }
        } else {
            device.getLogger().debug("NdkIntegration, no ndk class loaded")
        }
    }

    companion object {
        private const val ndkClassName = "com.naver.nelo.sdk.android.ndk.NeloNdkLite"
    }
}
