package com.pririnor.payapp.feature.pay.ui.mst.adapter

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.feature.webview.banner.BannerClient

/**
 * What the MST page's actions, collectors and receivers in this package work on: the page
 * [fragment], its views ([binding]), the clients it was given, and its NFC status receiver.
 */
internal class MstPaymentsDetailUiHandler(
    val fragment: Fragment,
    val binding: Binding,
    val host: Host,
    val dependencies: Dependencies,
) {
    class Binding(val bottomText: TextView)

    class Host(val toastClient: StackableToastClient)

    class Dependencies(val bannerClient: MstBannerClient)

    val context: Context
        get() = fragment.requireContext()

    val stackController = StackController()

    val nfcReceiver = NfcStatusReceiver(this)

    /** Whether the bottom text tells of an NFC read at the wrong place (NfcStatusReceiver sets it). */
    class StackController {
        var isNfcPositionMissed = false
            private set

        fun setNfcPositionMissed(missed: Boolean) {
            isNfcPositionMissed = missed
        }
    }
}

/**
 * The app's [BannerClient] as the MST page drives it (bound to the page by its caller):
 * [showBanner] false hides a banner showing now; [viewModel] switches it on and refreshes it.
 */
internal class MstBannerClient(private val client: BannerClient) {
    var showBanner: Boolean = true
        set(value) {
            field = value
            if (!value) client.hideIfShowing()
        }

    val viewModel = Switch()

    inner class Switch {
        var isEnabled: Boolean = false
            set(value) {
                field = value
                client.setBannerEnabled(value)
            }

        fun refresh() = client.updateBanner()
    }
}
