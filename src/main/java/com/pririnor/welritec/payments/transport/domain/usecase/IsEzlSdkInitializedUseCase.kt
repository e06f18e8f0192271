/*
 * Suspending task that reports whether the EZL SDK manager's status currently equals SUCCESS.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.domain.entity.EzlSdkInitializationStatus
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager
import javax.inject.Inject

internal class IsEzlSdkInitializedUseCase @Inject constructor(
    private val ezlSdkManager: EzlSdkManager,
) : SuspendResultTask<Boolean> {
    override suspend fun execute(): Boolean {
        // Reads the status held right now without waiting, so any other status, including one
        // still in progress, yields false.
        return ezlSdkManager.statusFlow.value == EzlSdkInitializationStatus.SUCCESS
    }
}
