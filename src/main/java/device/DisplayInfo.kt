/*
 * Builds a one-line summary of the screen's pixel size, the first display's rotation and the
 * configuration orientation. getDisplayInfo calls three readers, each of which logs its own error
 * and returns a fallback from DisplayConstants. As a result, a missing value shows as empty text
 * or an unknown rotation rather than failing the whole summary.
 */
package device

import android.content.Context
import android.content.res.Configuration
import device.DisplayConstants.EMPTY
import device.DisplayConstants.UNKNOWN_ROTATION

object DisplayInfo {

    /**
     * Defaults apply to any value whose reader throws; the outer catch then keeps the values read
     * before the throw.
     */
    fun getDisplayInfo(androidContext: Context): String {
        var screenHeight = EMPTY
        var screenWidth = EMPTY
        var rotation = UNKNOWN_ROTATION
        var orientation = EMPTY

        try {
            // Target for a display's width and height
            val screenSize = getScreenSize(androidContext)
            screenHeight = screenSize.first
            screenWidth = screenSize.second
            rotation = getRotation(androidContext)
            orientation = getOrientation(androidContext)
        } catch (e: Throwable) {
            LoggerManager.getInstance().error("collectDisplay error occur", e)
        }

        val stringBuilder = StringBuilder()
        // For example "0.height: 2400, 0.width: 1080, 0.rotation: ROTATION_0, 0.orientation:
        // PORTRAIT".
        stringBuilder.append("0.height: ").append(screenHeight)
            .append(", 0.width: ").append(screenWidth)
            .append(", 0.rotation: ").append(rotation)
            .append(", 0.orientation: ").append(orientation)
        return stringBuilder.toString()
    }

    private fun getScreenSize(context: Context): Pair<String, String> {
        return try {
            val displayMetrics = context.resources.displayMetrics
            if (displayMetrics == null) {
                Pair(EMPTY, EMPTY)
            } else {
                val screenHeight = displayMetrics.heightPixels.toString()
                val screenWidth = displayMetrics.widthPixels.toString()
                Pair(screenHeight, screenWidth)
            }
        } catch (e: Throwable) {
            LoggerManager.getInstance().error("getScreenSize error occur", e)
            Pair(EMPTY, EMPTY)
        }
    }


    private fun getRotation(context: Context): String {
        return try {
            // Must match to android.content.Context.DISPLAY_SERVICE
            val DISPLAY_SERVICE: String = context.javaClass.getField("DISPLAY_SERVICE").get(null) as String
            val windowManagerObj = context.getSystemService(DISPLAY_SERVICE)
            // Looks up the service and its getDisplays method reflectively; a null service throws
            // at the !! and falls to the catch, returning the unknown rotation.
            val displays = windowManagerObj!!.javaClass.getMethod("getDisplays").invoke(windowManagerObj) as Array<*>?
            if (displays != null && displays.isNotEmpty() && displays[0] != null) {
                val getRotation = displays[0]!!.javaClass.getMethod("getRotation")
                val result: Int = getRotation.invoke(displays[0]) as Int
                // Maps the Surface rotation codes 0 to 3 to degrees; any other code, such as 5,
                // gives "ROTATION_UNKNOWN_5".
                when (result) {
                    0 -> "ROTATION_0"
                    1 -> "ROTATION_90"
                    2 -> "ROTATION_180"
                    3 -> "ROTATION_270"
                    else -> "ROTATION_UNKNOWN_$result"
                }
            } else {
                UNKNOWN_ROTATION
            }
        } catch (e: Throwable) {
            LoggerManager.getInstance().error("getRotation error occur", e)
            UNKNOWN_ROTATION
        }
    }

    private fun getOrientation(context: Context): String {
        return try {
            val resources = context.resources
            val orientation = resources.configuration.orientation
            // Undefined or square orientation yields empty text.
            when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
                Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
                else -> EMPTY
            }
        } catch (e: Throwable) {
            LoggerManager.getInstance().error("getOrientation error occur", e)
            EMPTY
        }
    }
}
