package device

import android.content.Context
import android.content.pm.PackageManager

/**
 * The transit card is a host-based card emulation service: the device must offer HCE over NFC.
 */
object DeviceSupportChecker {

    fun isSupported(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)
}
