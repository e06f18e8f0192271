/*
 * Creates a LegacyLoginBroadcaster with the view's context, or with the app-wide context when the
 * view has none.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import app.login.legacy.LegacyLoginBroadcaster

internal class SimpleModalPresenterFactory(private val simpleView: NidSimpleLoginModalView) : () -> LegacyLoginBroadcaster {
    override fun invoke() = LegacyLoginBroadcaster((simpleView.context ?: NidAppContext.ctx))
}
