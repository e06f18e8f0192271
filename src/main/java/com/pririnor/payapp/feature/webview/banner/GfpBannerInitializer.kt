/*
 * Rebuilds the GFP SDK's user properties so that the user-agent factory returns the user agent
 * from the injected app config. Other properties already set are carried over through the builder.
 */
package com.pririnor.payapp.feature.webview.banner

import android.content.Context
import app.device.UserAgentFactory
import app.info.AppInfo2
import com.naver.gfpsdk.GfpSdk

@javax.inject.Singleton
class GfpBannerInitializer @javax.inject.Inject constructor(
    private val coreAppConfig: AppInfo2,
) {
    fun initialize() {
        val previousFactory = GfpSdk.getUserProperties().toBuilder()

        GfpSdk.setUserProperties(
            previousFactory
                .setUserAgentFactory(object : UserAgentFactory {
                    // The context argument is unused. Each call asks the config again rather than
                    // caching a value.
                    override fun create(context: Context): String =
                        coreAppConfig.userAgent()
                })
                .build()
        )
    }
}
