/*
 * Reports module extension versions, using 0 when the running platform cannot supply one. Each
 * public method checks Build.VERSION.SDK_INT first, and only then calls a nested @RequiresApi(R)
 * object, so SdkExtensions is reached only on levels where it exists.
 */
package sdkversion

import android.os.Build
import android.os.Build.VERSION_CODES
import android.os.ext.SdkExtensions
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

object SdkVersionChecker {

    fun getAdServicesVersion(): Int {
        // Below TIRAMISU the extension is never queried, and 0 stands for unsupported.
        return if (Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            AdServicesExtension.getVersion()
        } else {
            0 // AdServices not supported.
        }
    }

    fun getSdkExtensionVersion(): Int {
        return when (Build.VERSION.SDK_INT) {
            // Only S and S_V2 are queried; every other level, newer ones included, yields 0.
            VERSION_CODES.S, VERSION_CODES.S_V2 -> Sdk31Extension.getVersion()
            else -> 0 // Not supported.
        }
    }

    @RequiresApi(VERSION_CODES.R)
    object AdServicesExtension {
        @DoNotInline
        fun getVersion(): Int {
            // 1000000 is the extension id of the AdServices module.
            return SdkExtensions.getExtensionVersion(1000000)
        }
    }

    @RequiresApi(VERSION_CODES.R)
    object Sdk31Extension {
        @DoNotInline
        fun getVersion(): Int {
            return SdkExtensions.getExtensionVersion(VERSION_CODES.S)
        }
    }
}
