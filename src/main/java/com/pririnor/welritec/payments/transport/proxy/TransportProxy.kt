/*
 * Implements TransportService by handing each call to an injected use case, returning that use
 * case's result unchanged for every method except isEzlTransportIssued. That method chains several
 * use cases in a set order: an issuance check, a user-info fetch when that check is false, a
 * provision-status read, and a member-info sync plus second status read when the first read is
 * Loading. The encrypted member number fetched in the first branch is kept in a local and reused
 * by the sync branch. isIssuancePending turns the final status into a Boolean.
 */
package com.pririnor.welritec.payments.transport.proxy

import ai.ezl.card.EzlCardInfo
import ai.ezl.card.ProvisionStatus
import com.pririnor.welritec.payments.transport.domain.usecase.CheckHceDefaultUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.CheckIssuanceStatusUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.DeleteLocalEzlCardUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlCardInfoUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlIssuanceStatusUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlTermsStateUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetSimpleEzlUserInfoUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.IsEzlRegisteredUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.SyncEzlMemberInfoUseCase
import payment.request.SimpleUserInfoRequest
import payment.request.SyncEzlMemberInfoRequest
import javax.inject.Inject

class TransportProxy {
    /**
     * Keeps no mutable fields of its own, so calls on one instance do not affect one another.
     */
    class TransportServiceImpl @Inject constructor(
        private val checkHceDefaultUseCase: CheckHceDefaultUseCase,
        private val getEzlCardInfoUseCase: GetEzlCardInfoUseCase,
        private val getNPayTransportIssueStatusUseCase: IsEzlRegisteredUseCase,
        private val deleteLocalEzlCardUseCase: DeleteLocalEzlCardUseCase,
        private val checkIssuanceStatusUseCase: CheckIssuanceStatusUseCase,
        private val getSimpleEzlUserInfoUseCase: GetSimpleEzlUserInfoUseCase,
        private val getEzlIssuanceStatusUseCase: GetEzlIssuanceStatusUseCase,
        private val getNPayTransportUserInfoUseCase: GetEzlTermsStateUseCase,
        private val syncEzlMemberInfoUseCase: SyncEzlMemberInfoUseCase,
    ) : TransportService {
        override suspend fun checkHceDefault(): Boolean? {
            return checkHceDefaultUseCase.execute()
        }

        override suspend fun getEzlCardInfo(): EzlCardInfo? {
            return getEzlCardInfoUseCase.execute()
        }

        override suspend fun getNPayTransportIssueStatus(): Boolean? {
            return getNPayTransportIssueStatusUseCase.execute()
        }

        override suspend fun deleteLocalEzlCard() {
            deleteLocalEzlCardUseCase.execute()
        }

        /**
         * Any exception thrown by any step becomes null through runCatching and getOrNull.
         * Otherwise the result comes from isIssuancePending, so true means the status is not yet
         * settled.
         */
        override suspend fun isEzlTransportIssued(): Boolean? {
            return runCatching {
                // Starts empty so the Loading branch can tell whether the member number was
                // already fetched in this call.
                var encryptedPayMemberNo = ""
                val checkIssuanceStatus = checkIssuanceStatusUseCase.execute()
                // The member number and simple user info are fetched only when the issuance check
                // returns false; the user-info result is not read here.
                if (!checkIssuanceStatus) {
                    encryptedPayMemberNo = getNPayTransportUserInfoUseCase.execute().encryptedPayMemberNo
                    getSimpleEzlUserInfoUseCase.execute(
                        SimpleUserInfoRequest(
                            encryptedPayMemberNo = encryptedPayMemberNo,
                        )
                    )
                }
                // This status is read after the optional user-info call, so that call always comes
                // first.
                val ezlIssuanceStatus = getEzlIssuanceStatusUseCase.execute()
                // Sync the member info and query the status again before deciding
                if (ezlIssuanceStatus == ProvisionStatus.Loading) {
                    // Reuses the number fetched above when there is one, so the terms-state use
                    // case is not called twice.
                    if (encryptedPayMemberNo.isEmpty()) {
                        encryptedPayMemberNo = getNPayTransportUserInfoUseCase.execute().encryptedPayMemberNo
                    }
                    syncEzlMemberInfoUseCase.execute(
                        SyncEzlMemberInfoRequest(
                            encryptedPayMemberNo = encryptedPayMemberNo,
                        )
                    )
                    // Example: the first read is Loading and the re-read after the sync is
                    // Completed, which gives false; a second Loading gives true. There is no
                    // further retry.
                    isIssuancePending(getEzlIssuanceStatusUseCase.execute())
                } else {
                    isIssuancePending(ezlIssuanceStatus)
                }
            }.getOrNull()
        }

        /**
         * Example: Completed or Withdrawal gives false; Loading, or any other ProvisionStatus,
         * gives true.
         */
        fun isIssuancePending(ezlIssuanceStatus: ProvisionStatus): Boolean {
            return when (ezlIssuanceStatus) {
                is ProvisionStatus.Completed -> false
                is ProvisionStatus.Withdrawal -> false
                else -> true
            }
        }
    }
}
