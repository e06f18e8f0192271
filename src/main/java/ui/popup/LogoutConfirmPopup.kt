/*
 * Wraps a NidCustomPopup with a text-only body and two buttons. The positive button calls
 * onConfirm only while data is connected, and the negative button calls onCancel. The view and
 * button descriptions are attached in init, after the builder has produced the popup.
 */
package ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.login.TextOnlyBinding2
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.login.R
import com.navercorp.nid.popup.NidCustomPopup
import com.navercorp.nid.utils.NidNetworkUtil

class LogoutConfirmPopup(
        context: Context,
        callback: LogoutConfirmCallback
) {
    private val popup = NidCustomPopup.Builder(context)
            // 네트워크 연결 오류 시 에러 토스트 후 리턴
            .setPositiveButton(R.string.S0, { view: View? ->
                if (!NidNetworkUtil.isDataConnected()) {
                    NidAppContext.toast(NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(context)!!)
                    return@setPositiveButton
                }
                callback.onConfirm()
            })
            .setNegativeButton(R.string.Q0, { view -> callback.onCancel() })
            .build()

    init {
        val binding = TextOnlyBinding2.inflate(LayoutInflater.from(context))
        popup.setView(binding.root)

        // The button label strings double as their accessibility descriptions, passed confirm
        // first and cancel second.
        val confirmButtonContextDescription = context.getString(R.string.S0)
        val cancelButtonContextDescription = context.getString(R.string.Q0)
        popup.setButtonDescription(confirmButtonContextDescription, cancelButtonContextDescription)
    }

    fun show() {
        popup.show(true)
    }

    interface LogoutConfirmCallback {
        /**
         * Has an empty default body, so implementers need only override onConfirm.
         */
        fun onCancel() {}

        fun onConfirm()
    }
}
