/*
 * Builds the Alipay+ objects for the MPM graph and picks real or no-op versions by
 * MpmLauncher.context.apiPhase. Only the AppApiProvider.PayApp branch returns working objects; any
 * other value gives the Null or Default variants. The OAuth service and decoder providers feed
 * provideAlipayDependency, which configures the AlipayPlusClient and AlipayPlusClientMPM instances
 * and wraps them in an AlipayClientPair. provideAlipayClient then unwraps that pair into an
 * MpmAlipayClient. All four providers are Singleton-scoped, so each runs once per component.
 */
package mpm.di

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import appconfig.MpmLauncher
import com.iap.android.mppclient.basic.AlipayPlusClient
import com.iap.android.mppclient.basic.service.CommonOAuthService
import com.iap.android.mppclient.mpm.AlipayPlusClientMPM
import com.iap.android.mppclient.mpm.service.MPMService
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.payments.mpm.alipay.AlipayClientSource
import com.pririnor.welritec.payments.mpm.alipay.AlipayConfig
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayClient
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayOAuthService
import com.pririnor.welritec.payments.mpm.domain.usecase.DecodeAlipayCodeValueUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayAuthCodeUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Suppress("UNUSED")
@Module
object AlipayModule {

    @Provides
    @Singleton
    fun provideAlipayDependency(
        apiPhase: WelriTecApiPhase,
        authProvider: WelriTecAlipayOAuthService,
        decoder: WelriTecAlipayDecoder
    ): AlipayClientSource {
        // This branches on the launcher's app type, not on the injected apiPhase; the injected
        // apiPhase only chooses the sandbox or production config below.
        return when(MpmLauncher.context.apiPhase) {
            AppApiProvider.PayApp -> {
                // The apply block changes the instance that getInstance returns before it is put
                // into the pair.
                val alipayPlusClient = AlipayPlusClient.getInstance().apply {
                    setConfiguration(
                        when(apiPhase) {
                            // Alpha and any custom (dev) phase use the sandbox. Every other phase,
                            // including newly added ones, falls through to production.
                            WelriTecApiPhase.Alpha, is WelriTecApiPhase.Custom -> {
                                AlipayConfig.getSandboxConfig()
                            }
                            else -> {
                                AlipayConfig.getConfig()
                            }
                        }
                    )
                    // This is a safe cast: if the injected service is not a CommonOAuthService,
                    // null is assigned instead of throwing.
                    commonOAuthService = authProvider as? CommonOAuthService
                }

                val alipayPlusClientMPM = AlipayPlusClientMPM.getInstance().apply {
                    // Same pattern: a decoder that is not an MPMService leaves mpmService null.
                    mpmService = decoder as? MPMService
                }

                AlipayClientSource.AlipayClientPair(
                    alipayPlusClient,
                    alipayPlusClientMPM,
                )
            }
            else -> {
                // Apps other than PayApp get a placeholder that holds no SDK clients.
                AlipayClientSource.DefaultClientSource
            }
        }
    }

    @Provides
    @Singleton
    fun provideAlipayClient(
        @ApplicationContext applicationContext: Context,
        dependency: AlipayClientSource
    ): WelriTecAlipayClient {
        return when(MpmLauncher.context.apiPhase) {
            AppApiProvider.PayApp -> {
                // The safe casts give null clients if the dependency is not an AlipayClientPair;
                // because both providers check the same phase, a PayApp build receives the pair.
                WelriTecAlipayClient.MpmAlipayClient(
                    applicationContext,
                    alipayPlusClient = (dependency as? AlipayClientSource.AlipayClientPair)?.run { alipayPlusClient },
                    alipayMpmClientMPM = (dependency as? AlipayClientSource.AlipayClientPair)?.run {  alipayPlusClientMPM }
                )
            }
            else -> {
                WelriTecAlipayClient.NullAlipayClient
            }
        }
    }

    @Provides
    @Singleton
    fun provideAlipayOAuthService(
        postAlipayAuthCodeUseCase: PostAlipayAuthCodeUseCase
    ): WelriTecAlipayOAuthService {
        // The same phase check as the other providers, so the service type lines up with what
        // provideAlipayDependency casts.
        return when(MpmLauncher.context.apiPhase) {
            AppApiProvider.PayApp -> {
                WelriTecAlipayOAuthService.PayAppService(
                    postAlipayAuthCodeUseCase
                )
            }
            else -> {
                WelriTecAlipayOAuthService.DefaultAuthService
            }
        }
    }

    @Provides
    @Singleton
    fun provideAlipayDecoder(
        decodeAliPayCodeValueUseCase: DecodeAlipayCodeValueUseCase
    ): WelriTecAlipayDecoder {
        return when(MpmLauncher.context.apiPhase) {
            AppApiProvider.PayApp -> {
                WelriTecAlipayDecoder.PayAppDecoder(decodeAliPayCodeValueUseCase)
            }
            else -> {
                WelriTecAlipayDecoder.NullAlipayDecoder
            }
        }
    }
}
