/*
 * Suspending task that forwards the nullable Boolean from the SDK manager's consumeRefundPerformed
 * call, passing null through to the caller unchanged.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager
import javax.inject.Inject

internal class EzlSdkReadyUseCase @Inject constructor(
    private val ezlSdkManager: EzlSdkManager,
) : SuspendResultTask<Boolean?> {
    override suspend fun execute(): Boolean? {
        return ezlSdkManager.consumeRefundPerformed()
    }
}
