/*
 * Runs account issuing and a timed delay at the same time, so the result comes when the slower one
 * finishes. For example, 300 ms of work with timeInMilli 1000 returns after about 1000 ms.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel

import velsatro.BankAccount2
import velsatro.VelsaTroState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun BranoRelViewModel.issueVirtualAccountWithMinimumExecutionTime(
    fdsVerification: VelsaTroState,
    timeInMilli: Long,
): BankAccount2 = coroutineScope {
    val workJob = async {
        issueVirtualAccountInternalWork(
            fdsVerification = fdsVerification,
        )
    }

    val delayJob = async {
        minimumExecutionDelay(
            timeInMilli = timeInMilli,
        )
    }

    // The result is returned no sooner than timeInMilli after the start.
    delayJob.await()

    // If the work throws, coroutineScope cancels the delay and rethrows the exception.
    workJob.await()
}
