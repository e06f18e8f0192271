/*
 * Fetches the MPM QR parsing rules with no input: execute calls fetchMpmQrParsingRules on the IO
 * dispatcher and returns its result as is.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.pay.core.data.model.MpmQrParsingRulesResult
import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * MPM QR 스캔 파싱 규칙 조회
 * */
class GetOverseasQrParsingRulesUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : UseCase<MpmQrParsingRulesResult> {

    override suspend fun execute(): MpmQrParsingRulesResult {
        // withContext suspends the caller until the fetch finishes, and any exception thrown
        // inside is rethrown to the caller.
        return withContext(dispatcherProvider.ioDispatcher) {
            payRepository.fetchMpmQrParsingRules()
        }
    }
}
