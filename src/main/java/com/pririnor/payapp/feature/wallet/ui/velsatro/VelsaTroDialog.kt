/*
 * Hosts the VelsaTro fragment's content and decides what a back press does. A back press first
 * closes an open child screen and returns the route to amount input. Otherwise it lets the view
 * model step back, or, when that is not possible, passes the press on to the dispatcher's other
 * handlers.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import com.pririnor.welritec.core.extension.addOnBackPressedCallback
import app.velsatro.route.VelsaTroRoute

internal class VelsaTroDialog(
    val fragment: VelsaTroFragment,
    context: Context,
    theme: Int,
) : ComponentDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fun handleBackPress(callback: OnBackPressedCallback) {
            fragment.run {
                if (popChildBackStack()) {
                    viewModel.updateNavRoute(VelsaTroRoute.InputAmount)
                } else {
                    if (viewModel.canGoBack) {
                        viewModel.performBack(onCloseVelsaTro = fragment::dismissAllowingStateLoss,
                            onOpenFriendSelection = fragment::openFriendSelection)
                    } else {
                        // let the dispatcher fall through to the default dialog handling
                        callback.run {
                            // The callback is disabled first so the dispatcher skips it instead of
                            // calling it again endlessly. It is enabled again afterwards so that
                            // later back presses still reach this handler.
                            isEnabled = false
                            onBackPressedDispatcher.onBackPressed()
                            isEnabled = true
                        }
                    }
                }
            }
        }

        addOnBackPressedCallback { handleBackPress(this) }
    }

}
