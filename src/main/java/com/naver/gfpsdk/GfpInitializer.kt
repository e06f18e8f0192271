/*
 * Starts the SDK through the Nelo initializer contract by setting the log level, then passing the
 * context, user id, event sink and listener to InternalGfpSdk, whose crash detector and user agent
 * factory it exposes afterward.
 */
package com.naver.gfpsdk

import android.content.Context
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.InternalGfpSdk
import app.device.UserAgentFactory
import telemetry.BreadcrumbSink
import naver.ads.nelo.NeloInitializer
import naver.ads.nelo.NeloReportOptions

public class GfpInitializer: NeloInitializer {

    override fun create(
        context: Context,
        userId: String,
        eventHub: BreadcrumbSink,
        initializerListener: NeloInitializer.InitializerListener,
    ) {
        // Release builds log nothing, while other builds log from debug up; setting this before
        // start applies it to startup logging.
        NasLogger.setMinLevel(
            if (SdkConfig.BuildInfo.RELEASE_MODE) {
                NasLogger.LogLevel.NONE
            } else {
                NasLogger.LogLevel.DEBUG
            },
        )
        InternalGfpSdk.start(
            context = context,
            userId = userId,
            eventHub = eventHub,
            initializerListener = initializerListener,
        )
    }

    override fun getNeloReportOptions(): NeloReportOptions? = InternalGfpSdk.crashDetector

    override fun getUserAgentFactory(): UserAgentFactory = InternalGfpSdk.userProperties.userAgentFactory
}
