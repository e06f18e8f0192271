/*
 * Bridges a WebView's page-progress and file-upload requests to the hosting browser activity. Each
 * upload path passes the WebView's callback to the activity, then starts a system chooser limited
 * to openable images for a result: request code 1101 for the array callback and 1100 for the
 * single-Uri one.
 */
package browser.chrome

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.navercorp.nid.browser.NidWebBrowserActivity
import webview.ChromeClientContract

class FileChooserChromeClient(val activity: NidWebBrowserActivity) : WebChromeClient(), ChromeClientContract {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        activity.x0(newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Any callback still returned by n0 is answered with null first, so an earlier chooser
        // request is cancelled rather than left waiting.
        activity.n0()?.onReceiveValue(null)

        if (activity.n0() != null) {
            activity.w0(null)
        }

        activity.w0(filePathCallback)

        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"

        activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), 1101)

        // Returning true tells the WebView this request was taken over, so filePathCallback must
        // eventually be invoked.
        return true
    }

    // Older WebView file chooser callbacks; the accept type is not used.
    fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
        launchFileChooser(uploadMsg, null, null)
    }

    fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
        launchFileChooser(uploadMsg, null, null)
    }

    /**
     * Both openFileChooser overloads land here. Unlike onShowFileChooser, no earlier pending
     * callback is answered before v0 receives the new one.
     */
    fun launchFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?) {
        activity.v0(uploadMsg)

        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"

        activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), 1100)
    }
}
