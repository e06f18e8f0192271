/*
 * Shows an emphasized stackable toast whose title and message are both built from one label
 * resource. The default and MST variants only pick the label and pass it to showToast.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import android.content.Context
import androidx.annotation.StringRes
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.app.toast.StackableToastHelper
import com.pririnor.payapp.feature.pay.ui.R

object NPayToastPresenter {
    fun showToast(context: Context, stackableToastClient: StackableToastClient, @StringRes labelRes: Int) {
        val label = context.resources.getString(labelRes)
        // The same resolved label fills both format strings, once in the title format and once in
        // the message format.
        val title = context.resources.getString(R.string.toastTitleFormat, label)
        val message = context.resources.getString(R.string.toastMessageFormat, label)

        stackableToastClient.showToast(
            StackableToastHelper.createEmphasizedProperty(context, title, message),
        )
    }

    fun showDefaultToast(context: Context, stackableToastClient: StackableToastClient) {
        showToast(context, stackableToastClient, R.string.defaultToastLabel)
    }

    fun showMstToast(context: Context, stackableToastClient: StackableToastClient, isMstAvailable: Boolean) {
        // isMstAvailable only chooses between the available and unavailable labels, and both go
        // through the same formatting.
        showToast(
            context = context,
            stackableToastClient = stackableToastClient,
            labelRes = if (isMstAvailable) R.string.mstAvailableLabel else R.string.mstUnavailableLabel,
        )
    }
}
