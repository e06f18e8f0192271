/*
 * Looks up the activity's container view by id on each call, giving null when the layout lacks it.
 */
package com.navercorp.nid.browser

import android.view.ViewGroup
import com.navercorp.nid.login.R

internal class ContainerViewLambda(
    private val activity: XwhaleWebViewActivity,
) : () -> ViewGroup? {
    override fun invoke(): ViewGroup? =
        activity.findViewById(R.id.container)
}
