/*
 * Supplies the bridge's Context by reading TechfinMediator.appContext on every access rather than
 * caching it.
 */
package app.webview

import android.content.Context
import app.bridge.ContextProvider
import com.pririnor.payapp.feature.webview.TechfinMediator

object AppContextProvider : ContextProvider {
    override val context: Context get() {
        return TechfinMediator.appContext
    }
}
