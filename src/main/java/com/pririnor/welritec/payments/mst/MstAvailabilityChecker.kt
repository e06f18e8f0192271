/*
 * Reports whether MST is available through an SpayRepository built from embedded, local and,
 * optionally, remote data sources. When a RemoteOption is given, construction builds an OkHttp
 * client and a Retrofit instance for the phase's app API URL and wraps the resulting repository as
 * the remote source. checkAvailability needs that remote source, while isAvailableInCache works
 * either way.
 */
package com.pririnor.welritec.payments.mst

import android.content.Context
import app.profile.MpmConfig
import app.profile.UserInfo
import retrofit2.converter.gson.GsonConverterFactory
import com.pririnor.welritec.core.retrofit.HeaderInterceptor
import com.pririnor.welritec.core.retrofit.LoggingInterceptors
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.payments.mst.spay.data.SpayRepository
import com.pririnor.welritec.payments.mst.spay.data.embedded.SpayEmbeddedDataSource
import com.pririnor.welritec.payments.mst.spay.data.local.SpayLocalDataSource
import com.pririnor.welritec.payments.mst.spay.data.remote.NpayRemoteDataSource
import com.pririnor.welritec.payments.mst.spay.data.remote.PaymentsMstRepositoryImpl
import com.pririnor.welritec.payments.mst.spay.data.remote.domain.PaymentsMstRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class MstAvailabilityChecker(
    coroutineScope: CoroutineScope? = null,
    remoteOption: RemoteOption? = null
) {
    /**
     * Built once during construction, with a 20 s connect and 10 s read timeout. It stays null
     * when there is no RemoteOption.
     */
    private val remoteRepository: PaymentsMstRepository? = remoteOption?.let { option ->
        val client = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(
                HeaderInterceptor(option.appInfoProvider, option.authInfoProvider)
            )
            .addInterceptor(LoggingInterceptors.passThroughInterceptor)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(option.apiPhase.baseAppApiUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        PaymentsMstRepositoryImpl.create(retrofit, option.appType)
    }

    /**
     * The coroutineScope is passed through as given, and may be null.
     */
    private val spayRepository: SpayRepository = SpayRepository(
        coroutineScope,
        SpayEmbeddedDataSource(),
        SpayLocalDataSource(),
        remoteRepository?.let { NpayRemoteDataSource(it) }
    )

    suspend fun checkAvailability(context: Context): Boolean? {
        // Fails fast when the repository has no remote source, as when the checker was built
        // without a RemoteOption.
        if (spayRepository.remote == null) {
            throw IllegalStateException("[MST] The MstAvailabilityChecker constructor must have a valid RemoteOption for this method.")
        }
        // A null result from the repository is returned unchanged.
        return spayRepository.isMstAvailable(context)
    }

    /**
     * Only reads the cached state, so no RemoteOption is needed.
     */
    fun isAvailableInCache(context: Context): Boolean {
        return spayRepository.isMstAvailableInCache(context)
    }

    /**
     * appInfoProvider and authInfoProvider feed the header interceptor, apiPhase supplies the base
     * URL, and appType goes to repository creation.
     */
    data class RemoteOption(
        val appInfoProvider: MpmConfig,
        val authInfoProvider: UserInfo,
        val appType: AppApiProvider,
        val apiPhase: WelriTecApiPhase
    )
}
