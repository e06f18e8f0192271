/*
 * Asks the repository whether this model supports MST. Load is unsupported, so only fetch yields
 * data. A failed request is logged and still reports available, with createdAt left at 0.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote

import android.content.Context
import android.os.Build
import com.pririnor.welritec.payments.mst.spay.data.SpayData
import com.pririnor.welritec.payments.mst.spay.data.SpayDataSource
import com.pririnor.welritec.payments.mst.spay.data.remote.domain.PaymentsMstRepository
import logging.Logger

internal class NpayRemoteDataSource(private val repo: PaymentsMstRepository) : SpayDataSource {
    override fun load(context: Context): SpayData {
        throw UnsupportedOperationException()
    }

    override suspend fun fetch(context: Context): SpayData {
        // Stays 0 on failure, which matches the local source's value for data that was never
        // saved.
        var createdAt = 0L

        val isAvailable = runCatching {
            val deviceName = Build.MODEL.uppercase()
            val response = repo.getSupport(deviceName)

            // Missing support data counts as available
            response.result?.data?.isSupported ?: true

        }.onFailure {
            Logger.log("[MST] Failed to get spay support info.($it)")

        }.onSuccess {
            // Only a response that arrives successfully, whether or not it holds support data,
            // gets a real timestamp.
            createdAt = System.currentTimeMillis()

        }.getOrDefault(true)

        return SpayData(
            createdAt = createdAt,
            isAvailable = isAvailable
        )
    }
}
