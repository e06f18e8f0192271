/*
 * Opens URLs outside the web view. launchUrl first tries the string as an intent URI, then falls
 * back to a plain VIEW or SENDTO intent. For sms or tel links on a device with no telephony, it
 * shows a notice dialog instead. Each launcher returns true when the URL counts as handled.
 */
package app.obrara

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.KeyEvent
import java.util.Locale

class UrlLauncher(val context: Context) {

    fun launchIntentUri(url: String?): Boolean {
        try {
            // Flag 1 is Intent.URI_INTENT_SCHEME. Adding BROWSABLE and clearing the component and
            // selector limit resolution to activities that accept browsable links.
            val intent = Intent.parseUri(url, 1)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.setComponent(null)
            intent.setSelector(null)
            return if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent)
                true
            } else {
                // When nothing resolves, the market page for the intent's package is opened; with
                // no package the result is false.
                val urlint = intent.getPackage() ?: return false
                val intent2 =
                    Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$urlint"))
                // 1073741824 is Intent.FLAG_ACTIVITY_NO_HISTORY.
                intent2.addFlags(1073741824)
                context.startActivity(intent2)
                true
            }
        } catch (th: Throwable) {
            return false
        }
    }

    fun launchUrlOrDialog(url: String?): Boolean {
        try {
            val intent = Intent("android.intent.action.VIEW")
            val lowerCase: String = url!!.lowercase(Locale.ROOT)
            if (UrlUtils.isSmsUrl(lowerCase)) {
                intent.setAction("android.intent.action.SENDTO")
            }
            intent.setData(Uri.parse(url))
            context.startActivity(intent)
            return true
        } catch (th: Throwable) {
            val lowerCase: String = url!!.lowercase(Locale.ROOT)
            if (!UrlUtils.isSmsOrTelUrl(lowerCase)) {
                return false
            }
            val isPhone = context.packageManager.hasSystemFeature("android.hardware.telephony")
            val manager: TelephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val isPhoneDevice = manager.getPhoneType() != 0
            // The dialog appears only when the device has neither the telephony feature nor a
            // phone type other than 0 (PHONE_TYPE_NONE); devices with telephony get false.
            if (isPhone || isPhoneDevice) {
                return false
            }
            AlertDialog.Builder(context).setTitle("3G 미 지원 알림")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage("3G가 지원되지 않는 기기 입니다.통화나 메시지와 같은 기능은 이용할 수 없습니다.").setPositiveButton(
                    "확인",
                    null as DialogInterface.OnClickListener?
                )
                .setOnKeyListener { di, keyCode, event ->
                    isSearchKey(
                        di,
                        keyCode,
                        event
                    )
                }.show()
            return true
        }
    }

    fun isSearchKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // 84 is KeyEvent.KEYCODE_SEARCH; returning true consumes that key while the dialog is
        // shown.
        return keyCode == 84
    }

    /**
     * A URL that UrlUtils judges a web URL is supported only if UrlUtils also treats it as a
     * market URL; every other non-null URL is supported.
     */
    fun isSupportedUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val lowerCase: String = url.lowercase(Locale.ROOT)
        if (UrlUtils.isWebUrl(lowerCase)) {
            val lowerCase2: String = url.lowercase(Locale.ROOT)
            return UrlUtils.isMarketUrl(lowerCase2)
        }
        return true
    }

    /**
     * The intent-URI attempt comes first, and launchUrlOrDialog runs only when that attempt
     * returns false.
     */
    fun launchUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        if (launchIntentUri(url)) {
            return true
        }
        return launchUrlOrDialog(url)
    }
}
