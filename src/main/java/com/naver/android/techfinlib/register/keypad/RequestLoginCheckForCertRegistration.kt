/*
 * Runs the cert-registration login check on the IO dispatcher; an NPKI-not-registered failure is
 * recorded in the shared ref and cancels parentLoginJob, while other failures are left unhandled
 * here.
 */
package com.naver.android.techfinlib.register.keypad

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.ScrapResultNpkiNotRegisteredException
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun FinLoginViewModel.requestLoginCheckForCertRegistration(
    corpInfo: CorpInfoData,
    npkiRegistrationRequiredError: Ref.ObjectRef<Throwable?>,
    parentLoginJob: Job
) {

    with(jobDispatchers) {
        // The Result is returned out of withContext, so onFailure runs back on the caller's
        // context.
        withContext(ioDispatcher) {
            loginCheckForCertRegistrationResult(corpInfo = corpInfo)
        }.onFailure {
            if (it is ScrapResultNpkiNotRegisteredException) {
                // keep the first NPKI error and stop the whole login job
                npkiRegistrationRequiredError.element = npkiRegistrationRequiredError.element ?: it
                parentLoginJob.cancel()
            }
        }
    }
}
