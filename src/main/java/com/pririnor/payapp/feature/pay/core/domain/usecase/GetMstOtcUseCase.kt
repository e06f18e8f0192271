/*
 * Builds an MST OTC request from a shared domestic offline payment request and gets the OTC from
 * MstRepository on the IO dispatcher. The request takes one of two shapes, depending on whether a
 * card is present.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.mst.MstRepository
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstCard
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcCreditCardRequest
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcPointRequest
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.MstOtc
import app.payment.model.NPayOfflineCommonDomesticRequest

class GetMstOtcUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mstRepository: MstRepository
) : SuspendExecutor<NPayOfflineCommonDomesticRequest, MstOtc> {

    override suspend fun execute(param: NPayOfflineCommonDomesticRequest): MstOtc {
        return withContext(dispatcherProvider.ioDispatcher) {
            // A non-null nPayCard means paying by credit card. Otherwise the point request is
            // used, so one lookup serves both payment sources.
            if (param.nPayCard != null) {
                mstRepository.getMstOtc(
                    MstOtcCreditCardRequest(
                        card = MstCard(param.nPayCard!!.cid, param.nPayCard!!.dcbCardCorp),
                        authVersion = param.authVersion,
                        authToken = param.authToken,
                        country = param.countryCode
                    )
                )
            } else {
                // autoCharge is sent only on this branch, and the card branch drops it. Auth
                // version, token and country code go out on both branches.
                mstRepository.getMstOtc(
                    MstOtcPointRequest(
                        autoCharge = param.autoCharge,
                        authVersion = param.authVersion,
                        authToken = param.authToken,
                        country = param.countryCode
                    )
                )
            }
        }
    }
}
