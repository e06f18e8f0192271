package dialog

import android.content.Context
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.R
import com.navercorp.nid.popup.NaverCommonPopup

/**
 * Tells the user that no more ids can be kept for simple login on this device.
 */
class SimpleAccountDialog(private val context: Context) {
    fun show() {
        NaverCommonPopup.Builder(context)
            .setMessage(context.getString(R.string.nid_simple_account_limit, NidAccountManager.MAX_ACCOUNT_COUNT))
            .setPositiveButton(R.string.confirm, null)
            .create()
            .show()
    }
}
