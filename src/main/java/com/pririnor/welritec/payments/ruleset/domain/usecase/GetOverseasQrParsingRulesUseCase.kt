package com.pririnor.welritec.payments.ruleset.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.ruleset.data.WelriTecPaymentsRuleSetRepository
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsRulesResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetOverseasQrParsingRulesUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val ruleSetRepository: WelriTecPaymentsRuleSetRepository,
) : SuspendResultTask<WelriTecPaymentsRulesResult> {

    /**
     * Fetches the parsing rules on the io dispatcher. Failures are not caught here;
     * WelriTecPaymentsQrParsingRulesProviderImpl wraps this call in runCatching.
     */
    override suspend fun execute(): WelriTecPaymentsRulesResult =
        withContext(dispatcherProvider.io) {
            ruleSetRepository.getParsingRules()
        }
}
