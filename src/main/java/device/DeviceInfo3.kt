/*
 * Collects build properties, process and system memory figures, internal storage usage, display
 * state and an optional stack trace into one plain-text report. getDeviceInfo drives the whole
 * report: it writes each line through a single PrintStream over an in-memory buffer, and the
 * private helpers append their own sections to that same stream in a fixed order. Each memory and
 * disk helper catches its own errors and logs them, so a failing section is left out and the later
 * sections are still written.
 */
package device

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.StatFs
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

object DeviceInfo3 {

    /**
     * Returns whatever reached the buffer, so a failure partway through still yields the lines
     * written before it; a null context only drops the PACKAGE line, the MemoryInfo numbers and
     * the Display line.
     */
    fun getDeviceInfo(context: Context?, throwable: Throwable?): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            // Closing the PrintStream flushes it into the buffer before toByteArray is read;
            // closing a ByteArrayOutputStream leaves its bytes readable.
            byteArrayOutputStream.use { baos ->
                PrintStream(baos).use { out ->
                    out.println("Product: ${Build.PRODUCT}")
                    out.println("CPU_ABI: ${Build.CPU_ABI}")
                    out.println("TAGS: ${Build.TAGS}")
                    out.println("VERSION_CODES.BASE: ${Build.VERSION_CODES.BASE}")
                    out.println("MODEL: ${Build.MODEL}")
                    out.println("SDK: ${Build.VERSION.SDK_INT}")
                    out.println("VERSION.RELEASE: ${Build.VERSION.RELEASE}")
                    out.println("DEVICE: ${Build.DEVICE}")
                    out.println("DISPLAY: ${Build.DISPLAY}")
                    out.println("BRAND: ${Build.BRAND}")
                    out.println("BOARD: ${Build.BOARD}")
                    out.println("FINGERPRINT: ${Build.FINGERPRINT}")
                    if (context != null && NeloTextUtil.isNotEmpty(context.packageName)) {
                        out.println("PACKAGE: ${context.packageName}")
                    }
                    out.println("ID: ${Build.ID}")
                    out.println("MANUFACTURER: ${Build.MANUFACTURER}")
                    out.println("USER: ${Build.USER}")
                    // Section order in the report is runtime heap, system memory, Debug memory,
                    // disk, display, then the stack trace last.
                    printRuntimeMemory(out)
                    printMemoryInfo(context, out)
                    printDebugMemoryInfo(out)
                    printDiskInfo(out)
                    printDisplayInfo(context, out)
                    printThrowable(throwable, out)
                }
            }
        } catch (e: Exception) {
            // Only Exception is caught here, but the memory and disk helpers catch Throwable
            // themselves, so mainly a failure in the Build lines or the stack trace lands here.
            LoggerManager.getInstance().error("[DeviceInfo] getDeviceInformationString error occur", e)
        }
        // Decoded with the platform default charset.
        return String(byteArrayOutputStream.toByteArray())
    }

    private fun getTotalMemory(): Long {
        return Runtime.getRuntime().totalMemory()
    }

    private fun getFreeMemory(): Long {
        return Runtime.getRuntime().freeMemory()
    }

    private fun getUsedMemory(): Long {
        // Heap currently in use, for example 8192 kB total minus 2048 kB free gives 6144 kB used.
        return getTotalMemory() - getFreeMemory()
    }

    private fun printRuntimeMemory(out: PrintStream) {
        try {
            val total = (getTotalMemory() / 1024).toInt()
            val free = (getFreeMemory() / 1024).toInt()
            out.println(
                "[Runtime memory]" +
                        " total: ${total}kB," +
                        " used: ${((getUsedMemory() / 1024).toInt())}kB," +
                        " free: ${free}kB"
            )
        } catch (e: Throwable) {
            LoggerManager.getInstance().error("printRuntimeMemory error occur", e)
        }
    }

    /**
     * Prints "No Information" when there is no context or no ActivityManager, so the section line
     * is always present.
     */
    private fun printMemoryInfo(context: Context?, out: PrintStream) {
        val UNSUPPORT_DEVICE = "No Information"
        try {
            if (context == null) {
                out.println("[MemoryInfo] $UNSUPPORT_DEVICE")
                return
            }
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            if (activityManager == null) {
                out.println("[MemoryInfo] $UNSUPPORT_DEVICE")
                return
            }
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // This is available system memory, not total; availMem of 1,572,864,000 bytes prints
            // as 1536000kB.
            val totalMemoryKB = (memoryInfo.availMem / 1024).toInt()
            out.println("[MemoryInfo] availMem: " + totalMemoryKB + "kB, lowMemory: " + memoryInfo.lowMemory)
        } catch (e: Throwable) {
            LoggerManager.getInstance().error("printMemoryInfo error occur", e)
        }
    }

    /**
     * Reads the calling process's Debug.MemoryInfo and prints its Dalvik, native and other PSS and
     * dirty counts, which the platform reports in kB.
     */
    private fun printDebugMemoryInfo(out: PrintStream) {
        try {
            val memoryInfo = Debug.MemoryInfo()
            Debug.getMemoryInfo(memoryInfo)
            val dalvikPss = memoryInfo.dalvikPss
            val dalvikPrivateDirty = memoryInfo.dalvikPrivateDirty
            val dalvikSharedDirty = memoryInfo.dalvikSharedDirty
            val nativePss = memoryInfo.nativePss
            val nativePrivateDirty = memoryInfo.nativePrivateDirty
            val nativeSharedDirty = memoryInfo.nativeSharedDirty
            val otherPss = memoryInfo.otherPss
            val otherPrivateDirty = memoryInfo.otherPrivateDirty
            val otherSharedDirty = memoryInfo.otherSharedDirty
            out.println(
                "[Debug.MemoryInfo]" +
                        " dalvikPss: ${dalvikPss}kB," +
                        " dalvikPrivateDirty: ${dalvikPrivateDirty}kB," +
                        " dalvikSharedDirty: ${dalvikSharedDirty}kB," +
                        " nativePss: ${nativePss}kB," +
                        " nativePrivateDirty: ${nativePrivateDirty}kB," +
                        " nativeSharedDirty: ${nativeSharedDirty}kB," +
                        " otherPss: ${otherPss}kB," +
                        " otherPrivateDirty: ${otherPrivateDirty}kB," +
                        " otherSharedDirty: ${otherSharedDirty}kB"
            )
        } catch (e: Throwable) {
            LoggerManager.getInstance().error("printDebugMemoryInfo error occur", e)
        }
    }

    private fun printDiskInfo(out: PrintStream) {
        try {
            val directory: File? = Environment.getDataDirectory()
            if (directory != null) {
                val statFs = StatFs(directory.path)
                val blockSize = statFs.blockSize.toLong()

                val total = (blockSize * statFs.blockCount.toLong() / 1024)
                // Used counts every block not available to apps, so blocks reserved for root fall
                // under used; with blockSize 4096, blockCount 1000 and availableBlocks 250 this
                // prints total 4000, used 3000 and free 1000 kB.
                val used = (blockSize * (statFs.blockCount - statFs.availableBlocks).toLong() / 1024)
                val free = (blockSize * statFs.availableBlocks.toLong() / 1024)
                out.println("[DiskInfo.Internal Disk] total: " + total + "kB, used: " + used + "kB, free: " + free + "kB")
            } else {
                out.println("[DiskInfo.Internal Disk] No information")
            }
        } catch (e: Throwable) {
            LoggerManager.getInstance().error("printDiskInfo error occur", e)
            // Unlike the other helpers, a failure here still writes a placeholder line.
            out.println("[DiskInfo] Internal Disk No information")
        }
    }

    private fun printDisplayInfo(context: Context?, out: PrintStream) {
        // With no context the Display line is left out entirely; DisplayInfo handles its own
        // errors.
        if (context != null) {
            out.println("[Display] " + DisplayInfo.getDisplayInfo(context));
        }
    }

    /**
     * Prints nothing when throwable is null.
     */
    fun printThrowable(throwable: Throwable?, out: PrintStream?) {
        if (throwable != null) throwable.printStackTrace(out)
    }
}
