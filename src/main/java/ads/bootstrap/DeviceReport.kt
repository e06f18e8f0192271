/*
 * Builds a plain-text crash report for a Throwable, one section per line: build properties, the
 * package name if present, runtime, system and debug memory, internal disk space, display state,
 * and then the full stack trace. Each section helper returns a one-line string. Helpers that can
 * fail either catch the error and return null, so buildReport skips that section, or print a fixed
 * "no information" text. All sizes are in kilobytes, from integer division by 1024. buildReport
 * does not use networkName or androidVersion.
 */
package ads.bootstrap

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.StatFs
import android.view.Surface
import app.device.DeviceUtils
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.network.NetworkStatus
import java.io.File

internal object DeviceReport {

    /**
     * The order of the appends fixes the report layout. The stack trace comes last, with no
     * trailing newline.
     */
    @JvmStatic
    fun buildReport(context: Context, throwable: Throwable): String {

        val builder = StringBuilder()

        builder.append("Product: ").append(Build.PRODUCT).appendLine()
        builder.append("CPU_ABI: ").append(Build.CPU_ABI).appendLine()
        builder.append("TAGS: ").append(Build.TAGS).appendLine()
        builder.append("VERSION_CODES.BASE: ").append(Build.VERSION_CODES.BASE).appendLine()
        builder.append("MODEL: ").append(Build.MODEL).appendLine()
        builder.append("SDK: ").append(Build.VERSION.SDK_INT).appendLine()
        builder.append("VERSION.RELEASE: ").append(Build.VERSION.RELEASE).appendLine()
        builder.append("DEVICE: ").append(Build.DEVICE).appendLine()
        builder.append("DISPLAY: ").append(Build.DISPLAY).appendLine()
        builder.append("BRAND: ").append(Build.BRAND).appendLine()
        builder.append("BOARD: ").append(Build.BOARD).appendLine()
        builder.append("FINGERPRINT: ").append(Build.FINGERPRINT).appendLine()
        // The PACKAGE line is left out when the package name is null or blank, so the number of
        // lines in the report can vary.
        context.packageName?.takeIf { it.isNotBlank() }?.let {
            builder.append("PACKAGE: ").append(it).appendLine()
        }
        builder.append("ID: ").append(Build.ID).appendLine()
        builder.append("MANUFACTURER: ").append(Build.MANUFACTURER).appendLine()
        builder.append("USER: ").append(Build.USER).appendLine()

        // The runtime and debug memory lines appear only when their getters succeed. The
        // MemoryInfo line always appears, possibly as "No Information".
        runtimeMemoryInfo?.also { builder.append(it).appendLine() }
        getMemoryInfo(context).also { builder.append(it).appendLine() }
        debugMemoryInfo?.also { builder.append(it).appendLine() }
        builder
            .append(internalDiskInfo).appendLine()
            .append(displayInfo(context)).appendLine()
            .append(throwable.stackTraceToString())

        return builder.toString()
    }

    /**
     * Maps each NetworkType constant to a label, and every cellular generation collapses into
     * "Cellular". The when has no else branch, so adding a NetworkType constant requires adding a
     * branch here.
     */
    @get:JvmStatic
    val networkName: String
        get() = when (NetworkStatus.getNetworkType()) {
            NetworkType.NETWORK_TYPE_OFFLINE -> "No Connection"
            NetworkType.NETWORK_TYPE_ETHERNET -> "Ethernet"
            NetworkType.NETWORK_TYPE_WIFI -> "Wi-Fi"
            NetworkType.NETWORK_TYPE_2G,
            NetworkType.NETWORK_TYPE_3G,
            NetworkType.NETWORK_TYPE_4G -> "Cellular"

            NetworkType.NETWORK_TYPE_5G_SA -> "Cellular"
            NetworkType.NETWORK_TYPE_5G_NSA -> "Cellular"
            NetworkType.NETWORK_TYPE_CELLULAR_UNKNOWN -> "Cellular"
            NetworkType.NETWORK_TYPE_VPN -> "Vpn"
            NetworkType.NETWORK_TYPE_UNKNOWN -> "Unknown"
            NetworkType.NETWORK_TYPE_OTHER -> "Other"
        }

    @get:JvmStatic
    val androidVersion: String
        get() = "Android " + Build.VERSION.RELEASE

    /**
     * Figures come from the current process's Runtime, and used is total minus free. For example,
     * 65536 kB total and 16384 kB free give 49152 kB used. Any exception returns null.
     */
    val runtimeMemoryInfo: String?
        get() = runCatching {
            val runtime = Runtime.getRuntime()
            val totalInKb = runtime.totalMemory() / 1024
            val freeInKb = runtime.freeMemory() / 1024
            "[Runtime memory] total: " + totalInKb + "kB, used: " +
                    (totalInKb - freeInKb) + "kB, free: " + freeInKb + "kB"
        }.getOrNull()

    /**
     * availMem is divided by 1024 and then truncated to Int, so 2147483648 bytes prints as 2097152
     * kB. A null result prints "No Information" instead of dropping the section.
     */
    fun getMemoryInfo(context: Context): String {
        val memInfo = DeviceUtils.getMemoryInfo(context)

        val sb = StringBuilder(128)
        sb.append("[MemoryInfo] ")
        if (memInfo != null) {
            sb.append("availMem: ").append((memInfo.availMem / 1024).toInt())
                .append("kB, ")
                .append("lowMemory: ").append(memInfo.lowMemory)
        } else {
            sb.append("No Information")
        }
        return sb.toString()
    }

    val debugMemoryInfo: String?
        get() = runCatching {
            val memInfo = Debug.MemoryInfo()
            // Debug.getMemoryInfo fills the passed object in place, so it must run before any
            // field is read.
            Debug.getMemoryInfo(memInfo)
            StringBuilder(256).run {
                append("[Debug.MemoryInfo] ")
                append("dalvikPss: ").append(memInfo.dalvikPss).append("kB, ")
                append("dalvikPrivateDirty: ").append(memInfo.dalvikPrivateDirty).append("kB, ")
                append("dalvikSharedDirty: ").append(memInfo.dalvikSharedDirty).append("kB, ")
                append("nativePss: ").append(memInfo.nativePss).append("kB, ")
                append("nativePrivateDirty: ").append(memInfo.nativePrivateDirty).append("kB, ")
                append("nativeSharedDirty: ").append(memInfo.nativeSharedDirty).append("kB, ")
                append("otherPss: ").append(memInfo.otherPss).append("kB, ")
                append("otherPrivateDirty: ").append(memInfo.otherPrivateDirty).append("kB, ")
                append("otherSharedDirty: ").append(memInfo.otherSharedDirty).append("kB")
                toString()
            }
        }.getOrNull()

    /**
     * Each size is a StatFs block count times the block size, divided by 1024. For example,
     * 4096-byte blocks with 1000000 total and 250000 available give 4000000 kB total, 3000000 kB
     * used and 1000000 kB free. A null directory or any exception falls back to the "No
     * information" text.
     */
    val internalDiskInfo: String
        get() {
            return runCatching {
                val systemDirectory: File? = Environment.getDataDirectory()
                if (systemDirectory != null) {
                    val stat = StatFs(systemDirectory.path)
                    val blockSizeBytes = stat.blockSizeLong
                    val totalBlocks = stat.blockCountLong
                    val availableBlocks = stat.availableBlocksLong
                    ("[DiskInfo.Internal Disk] total: ").plus(blockSizeBytes * totalBlocks / 1024.toLong()).plus("kB, ")
                        .plus("used: ")
                        .plus((totalBlocks - availableBlocks) * blockSizeBytes / 1024.toLong()).plus("kB, ")
                        .plus("free: ")
                        .plus(availableBlocks * blockSizeBytes / 1024.toLong()).plus("kB")
                } else {
                    null
                }
            }.getOrNull() ?: "[DiskInfo.Internal Disk] No information"
        }

    /**
     * A missing width, height, rotation or orientation prints as an empty value, so the field
     * labels stay fixed. An unmatched rotation prints its raw value after ROTATION_UNKNOWN_, and
     * an unmatched orientation prints empty.
     */
    fun displayInfo(context: Context): String {
        val width = DeviceUtils.getDisplayWidthPx(context)
        val height = DeviceUtils.getDisplayHeightPx(context)

        val sb = StringBuilder(128)
        sb.append("[Display] ")
            .append("0.height: ").append(height ?: "").append(", ")
            .append("0.width: ").append(width ?: "").append(", ")
            .append("0.rotation: ")
            .append(
                DeviceUtils.getDisplayRotation(context)?.let {
                    when (it.toInt()) {
                        Surface.ROTATION_0 -> "ROTATION_0"
                        Surface.ROTATION_90 -> "ROTATION_90"
                        Surface.ROTATION_180 -> "ROTATION_180"
                        Surface.ROTATION_270 -> "ROTATION_270"
                        else -> "ROTATION_UNKNOWN_$it"
                    }
                } ?: ""
            ).append(", ")
            .append("0.orientation: ")
            .append(
                DeviceUtils.getOrientation(context)?.let {
                    when (it.toInt()) {
                        Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
                        Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
                        else -> ""
                    }
                } ?: ""
            )

        return sb.toString()
    }
}
