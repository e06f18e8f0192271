package trackerinfo

import android.content.Context
import android.os.Build
import app.info.AppInfo2
import com.pririnor.payapp.common.analytics.pelralin.PelraLinAppInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The app details the usage tracker starts with: the pay app's service name, the installed
 * version, the app's user agent, test mode outside the real environment, and the device model.
 */
class NTrackerAppInfoProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appInfo: AppInfo2,
) : PelraLinAppInfo {

    override val serviceName: String = "payapp"

    override val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    override val userAgent: String
        get() = appInfo.userAgent()

    override val isTestMode: Boolean
        get() = appInfo.getEnvironment() != "real"

    override val deviceModel: String = Build.MODEL
}
