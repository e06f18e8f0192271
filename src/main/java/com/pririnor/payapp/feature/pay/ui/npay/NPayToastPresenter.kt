package com.pririnor.payapp.feature.pay.ui.npay

import android.content.Context
import androidx.annotation.StringRes
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.app.toast.StackableToastHelper
import com.pririnor.payapp.feature.pay.ui.PayUiResources.ResourceIds

object NPayToastPresenter {
    /**
     * One label is inserted into both format strings, so each format must take exactly one string
     * argument.
     */
    fun showToast(context: Context, stackableToastClient: StackableToastClient, @StringRes labelRes: Int) {
        val label = context.resources.getString(labelRes)
        val title = context.resources.getString(ResourceIds.toastTitleFormat, label)
        val message = context.resources.getString(ResourceIds.toastMessageFormat, label)

        stackableToastClient.showToast(
            StackableToastHelper.createEmphasizedProperty(context, title, message),
        )
    }

    fun showDefaultToast(context: Context, stackableToastClient: StackableToastClient) {
        showToast(context, stackableToastClient, ResourceIds.defaultToastLabel)
    }

    /**
     * The flag only picks the label; title and message formats are the same as for every other
     * toast.
     */
    fun showMstToast(context: Context, stackableToastClient: StackableToastClient, isMstAvailable: Boolean) {
        showToast(
            context = context,
            stackableToastClient = stackableToastClient,
            labelRes = if (isMstAvailable) ResourceIds.mstAvailableLabel else ResourceIds.mstUnavailableLabel,
        )
    }
}
