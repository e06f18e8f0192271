/*
 * On a dialog click, starts a view intent for a fixed deep-link URI, then finishes the current
 * activity.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class OpenServiceMenuListener(
    val activity: Activity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("naverpayapp://showservicemenu?menuName=payment&subMenuName=qr&payType=npay&modelId=point")
            )
        )
        // Finishing comes after startActivity, so the new screen is already requested before this
        // activity closes.
        activity.finish()
    }

}
