package com.pririnor.payapp.feature.webview.banner

import android.content.Context
import app.device.UserAgentFactory
import app.info.AppInfo2
import com.naver.gfpsdk.v0_2

@dn0.f_2
class GfpBannerInitializer @dn0.a_2 constructor(
    private val coreAppConfig: AppInfo2,
) {
    fun initialize() {
        val previousFactory = v0_2.b().a()

        v0_2.j(
            previousFactory
                .t(object : UserAgentFactory {
                    // The user agent is read from coreAppConfig on every create call. The context
                    // argument is not used.
                    override fun create(context: Context): String =
                        coreAppConfig.getUserAgent()
                })
                .e()
        )
    }
}
