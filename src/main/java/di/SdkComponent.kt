package di

import android.content.Context
import app.profile.MpmConfig
import app.profile.UserInfo
import com.pririnor.welritec.core.support.AppApiProvider
import creditcard.di.CreditCardScanComponent
import creditcard.di.DaggerCreditCardScanComponent

/**
 * What the credit card scan SDK holds once initialized: the providers it was set up with, and the
 * scan screens' injection component, built on the application context.
 */
class SdkComponent(
    val appApiProvider: AppApiProvider,
    val appInfoProvider: MpmConfig,
    val authInfoProvider: UserInfo
) {
    internal fun createScanComponent(appContext: Context): CreditCardScanComponent =
        DaggerCreditCardScanComponent.builder().setAppContext(appContext).build()
}
