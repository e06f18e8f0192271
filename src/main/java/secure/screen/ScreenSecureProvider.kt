/*
 * Binds DeviceScreenSecureProviderImpl as the app-wide singleton SecurityStatus. Because @Binds
 * has no body, Hilt must construct the implementation itself through its injectable constructor.
 */
package secure.screen

import com.pririnor.payapp.core.secure.SecurityStatus
import com.pririnor.payapp.secure.DeviceScreenSecureProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ScreenSecureProvider {
    @Binds
    @Singleton
    abstract fun createSecure(
        screenSecure: DeviceScreenSecureProviderImpl
    ): SecurityStatus
}
