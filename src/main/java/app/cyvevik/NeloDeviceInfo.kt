/*
 * Supplies device, app, account and project attributes through the NeloLocalDataSource contract.
 * Each attribute is computed by its getter on every read, so nothing is cached. The NeloProject
 * given at construction fixes the token, module version and the debug and release flags. The
 * optional LoginInfoService supplies the account number, and shared utility objects supply
 * everything else.
 */
package app.cyvevik

import android.content.pm.PackageManager
import android.os.Build
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.core.ext.refine
import com.navercorp.nid.core.nelo.domain.datasource.LoginInfoService
import com.navercorp.nid.core.nelo.domain.datasource.NeloLocalDataSource
import com.navercorp.nid.core.nelo.domain.usecase.NeloProject
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidAceClient
import com.navercorp.nid.utils.NidNetworkUtil
import com.navercorp.nid.utils.NidSystemInfo

class NeloDeviceInfo(private val project: NeloProject, private val loginInfoService: LoginInfoService?) :
    NeloLocalDataSource {

    /**
     * Any exception while resolving the package name is caught and an empty string is returned,
     * and a null name also becomes empty.
     */
    override val applicationId: String
        get() = kotlin.runCatching {
            AppUtil.getPackageName(NidAppContext.ctx).orEmpty()
        }.getOrDefault("")

    override val applicationVersion: String
        /**
         * Not wrapped in runCatching, so a thrown NameNotFoundException reaches whoever reads this
         * property; only a null version is turned into an empty string.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        get() = AppUtil.applicationVersion.orEmpty()

    override val customField: Map<String, Any>
        get() = emptyMap()

    override val deviceId: String
        get() = NidAceClient.create()

    override val deviceModel: String
        get() = Build.MODEL.refine()

    override val fontScale: Float
        get() = NidSystemInfo.getFontScale()

    /**
     * Empty when no LoginInfoService was passed or when its idNo() returns null.
     */
    override val idNo: String
        get() = loginInfoService?.idNo().orEmpty()

    override val isAppNightMode: Boolean
        get() = kotlin.runCatching {
            NidSystemInfo.isDarkMode(NidAppContext.ctx)
        }.getOrDefault(false)

    override val isBiometricEnrolled: Boolean
        get() = NidSystemInfo.isBiometricEnrolled()

    /**
     * Exact match on one project; any NeloProject other than the dev and real ones leaves both
     * this and isReleaseMode false.
     */
    override val isDebugMode: Boolean
        get() = project == NeloProject.NID_SDK_ANDROID_DEV

    override val isDeviceLocked: Boolean
        get() = NidSystemInfo.isDeviceLocked()

    override val isDozeMode: Boolean
        get() = NidSystemInfo.isDozeMode()

    override val isPowerSaveMode: Boolean
        get() = NidSystemInfo.isPowerSaveMode()

    override val isReleaseMode: Boolean
        get() = project == NeloProject.NID_SDK_ANDROID_REAL

    override val isSystemDarkMode: Boolean
        get() = NidSystemInfo.isSystemDarkMode()


    override val networkType: String
        get() = NidNetworkUtil.state()

    /**
     * The nested template only inserts a literal, so a release of 14 yields "Android 14".
     */
    override val platformInfo: String
        get() = "${"Android"} ${AppUtil.release}"

    override val projectToken: String
        get() = project.txtToken

    override val projectVersion: String
        get() = project.toModuleVersion()

    override val serviceCode: String
        get() = NaverLoginSdk.serviceCode
}
