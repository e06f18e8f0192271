/*
 * Drives transport card issuance as a chain of steps. Each public entry launches a coroutine that
 * calls proceedNextStep, which records the step in stepState and runs its handler, and each
 * handler then calls proceedNextStep with the next step, so one chain runs nested inside a single
 * coroutine. The usual path checks the pay user info and the issuance status, shows terms when
 * needed, then loads EZL user info, checks the server status, syncs history and the discount type,
 * and ends in a Complete event. Handlers share cached user info through TransportStateStore. The
 * chain stops when terms are shown through supportState or when an event goes out on eventState;
 * agreeTransportTerms or resumeIssueStep starts it again.
 */
package com.pririnor.welritec.payments.transport.viewmodel

import ai.ezl.card.CardIssueResult
import ai.ezl.card.EzlAction
import ai.ezl.card.NPayUserInfo
import ai.ezl.card.ProvisionStatus
import ai.ezl.card.TransportTermsInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.pririnor.welritec.core.support.SharedFlowFactory
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.transport.data.TransportStateStore
import com.pririnor.welritec.payments.transport.domain.entity.TransportCardDiscountType
import com.pririnor.welritec.payments.transport.domain.entity.TransportTermsOrigin
import com.pririnor.welritec.payments.transport.domain.usecase.AgreeChangedEzlTermsUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.AgreeEzlTermsUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.AgreeNPayTransportTermsUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.CancelEzlWithdrawalUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.ChangeEzlCardDiscountTypeUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.CheckEzlServerStatusUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.CheckIssuanceStatusUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.ClearEzlDataUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.EzlDefaultUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlAgreementTermsUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlIssuanceStatusUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlTermsStateUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlTermsUrlUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlUserInfoUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetSimpleEzlUserInfoUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.RegisterEzlCardUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.SetEzlParentAgreementUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.SyncEzlMemberInfoUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.SyncTransportHistoryUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.UpdateEzlUserInfoUseCase
import com.pririnor.welritec.payments.transport.exception.EzlApiException
import com.pririnor.welritec.payments.transport.exception.EzlAuthorizationRequiredException
import com.pririnor.welritec.payments.transport.exception.EzlParentAgreementRequiredException
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager
import com.pririnor.welritec.payments.transport.ui.support.ConsentUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import payment.request.ChangeCardDiscountRequest
import payment.request.SetPersonalProvisionRequest
import payment.request.SimpleUserInfoRequest
import payment.request.SyncEzlMemberInfoRequest

/**
 * The use cases do the remote work, and transportMemoryRepository holds the pay user info, the EZL
 * user info and the issued flag, which later steps read back.
 */
internal class TransportIssueViewModel @Inject constructor(
    private val getNPayTransportUserInfoUseCase: GetEzlTermsStateUseCase,
    private val checkIssuanceStatusUseCase: CheckIssuanceStatusUseCase,
    private val getSimpleEzlUserInfoUseCase: GetSimpleEzlUserInfoUseCase,
    private val getEzlIssuanceStatusUseCase: GetEzlIssuanceStatusUseCase,
    private val registerEzlCardUseCase: RegisterEzlCardUseCase,
    private val syncEzlMemberInfoUseCase: SyncEzlMemberInfoUseCase,
    private val getEzlUserInfoUseCase: GetEzlUserInfoUseCase,
    private val updateEzlUserInfoUseCase: UpdateEzlUserInfoUseCase,
    private val checkEzlServerStatusUseCase: CheckEzlServerStatusUseCase,
    private val syncTransportHistoryUseCase: SyncTransportHistoryUseCase,
    private val cancelEzlWithdrawalUseCase: CancelEzlWithdrawalUseCase,
    private val agreeEzlTermsUseCase: AgreeEzlTermsUseCase,
    private val agreeChangedEzlTermsUseCase: AgreeChangedEzlTermsUseCase,
    private val setEzlParentAgreementUseCase: SetEzlParentAgreementUseCase,
    private val getEzlTermsUrlUseCase: GetEzlTermsUrlUseCase,
    private val getEzlTermsInfoUseCase: GetEzlAgreementTermsUseCase,
    private val getNPayTransportTermsUseCase: EzlDefaultUseCase,
    private val agreeNPayTransportTermsUseCase: AgreeNPayTransportTermsUseCase,
    private val changeEzlCardDiscountTypeUseCase: ChangeEzlCardDiscountTypeUseCase,
    private val getNPayThirdPartyTermsAgreementUseCase: ClearEzlDataUseCase,
    private val ezlSdkManager: EzlSdkManager,
    private val transportMemoryRepository: TransportStateStore,
) : ViewModel() {

    // Starts as Idle and becomes Terms, with the list to show, when getIssuedStatus finds terms to
    // agree. Only the Idle step, through startIssueProcess, sets it back to Idle, so after
    // agreement it stays Terms until a new run or another Terms emission.
    private val mutableSupportState = MutableStateFlow<ConsentUiState>(ConsentUiState.Idle)
    val supportState = mutableSupportState.asStateFlow()

    // Holds the last step passed to proceedNextStep. It keeps that value when a handler stops
    // without a next step, for example CheckNPayParentAgreement after the gwCode "21" event, and
    // isIssueAvailable reads it.
    private val mutableStepState = MutableStateFlow<EzlAction>(EzlAction.Idle)
    val stepState = mutableStepState.asStateFlow()

    // Carries outcome events for the screen: Complete at the end of the chain, SdkError for any
    // Error step, and member or parent agreement errors that end the chain without an Error step.
    private val mutableEventState = SharedFlowFactory.createDropOldestFlow<CardIssueResult>()
    val eventState = mutableEventState.asSharedFlow()

    // This is the entry step of a new run. It clears any terms left from an earlier run before the
    // pay user info check, so isIssueAvailable no longer sees Terms.
    private suspend fun startIssueProcess() {
        mutableSupportState.emit(ConsentUiState.Idle)
        proceedNextStep(EzlAction.CheckNPayTransportUserInfo)
    }

    // Handles the RepairIssueStatus case ProvisionStatus.Loading. It sends the pay member number
    // from freshly fetched and cached pay user info, then checks the issuance status again.
    private suspend fun syncEzlMemberInfo() {
        runCatching {
            val userInfo = getNPayTransportUserInfo()
            syncEzlMemberInfoUseCase.execute(
                SyncEzlMemberInfoRequest(encryptedPayMemberNo = userInfo.encryptedPayMemberNo),
            )
        }.onSuccess {
            proceedNextStep(EzlAction.GetIssueStatus)
        }.onFailure { throwable ->
            Logger.e("syncEzlMemberInfo onFailure : $throwable")
            proceedNextStep(EzlAction.Error(throwable))
        }
    }

    // This is the last step before the discount type check. A history with autoChargeGiftCount of
    // 2 marks a refund on the SDK manager and one with 0 does not; both go on to
    // CheckCardDiscountType.
    private suspend fun syncHistory() {
        runCatching {
            syncTransportHistoryUseCase.execute()
        }.onSuccess { history ->
            if (history.autoChargeGiftCount > 0) {
                ezlSdkManager.markRefundPerformed()
            }
            proceedNextStep(EzlAction.CheckCardDiscountType)
        }.onFailure { throwable ->
            Logger.e("syncHistory onFailure : $throwable")
            proceedNextStep(EzlAction.Error(throwable))
        }
    }

    // Reached from getUserInfo when authorization is required. A null result leaves the cached EZL
    // user info unchanged but still moves on to CheckServerStatus. A parent agreement requirement
    // leads into the parent agreement steps instead of an error.
    private suspend fun updateUserInfo() {
        runCatching {
            updateEzlUserInfoUseCase.execute()
        }.onSuccess { updated ->
            updated?.let { transportMemoryRepository.setEzlUserInfo(it) }
            proceedNextStep(EzlAction.CheckServerStatus)
        }.onFailure { throwable ->
            Logger.e("updateUserInfo onFailure : $throwable")
            when (throwable) {
                is EzlParentAgreementRequiredException -> proceedNextStep(EzlAction.CheckNPayParentAgreement)
                else -> proceedNextStep(EzlAction.Error(throwable))
            }
        }
    }

    // The screen calls this after Terms was shown. It launches its own coroutine and, on success,
    // restarts the chain at GetIssueStatus, so the status is read again after agreement. Pay terms
    // and EZL terms are agreed through separate calls.
    fun agreeTransportTerms(
        termsList: List<TransportTermsInfo>,
        requireProvisionRegistration: Boolean,
        skipOptionalEzlTerms: Boolean = false,
    ) = viewModelScope.launch {
        runCatching {
            val nPayUserInfo = getNPayTransportUserInfo()

            // Only checked pay-origin terms are sent, as a list of codes. When none are checked,
            // the pay agreement call is skipped.
            val nPayTerms = termsList
                .filter { it.termsOrigin == TransportTermsOrigin.NPAY }
                .filter { it.isChecked }
                .map { it.termsCode }
            if (nPayTerms.isNotEmpty()) {
                agreeNPayTransportTermsUseCase.execute(nPayTerms)
            }

            // EZL codes go out as one comma-joined string, so checked EZL terms with codes C1 and
            // C2 give "C1,C2". Skipping optional terms sends no codes instead of the checked ones.
            val ezlTermsCodes = if (skipOptionalEzlTerms) {
                ""
            } else {
                termsList.filter { it.termsOrigin == TransportTermsOrigin.EZL }
                    .filter { it.isChecked }
                    .joinToString(",") { it.termsCode }
            }
            // EZL terms are agreed only when optional ones are skipped or at least one was checked.
            if (!skipOptionalEzlTerms && ezlTermsCodes.isEmpty()) return@runCatching
            // When provision registration is required, the personal provision request is built
            // from the pay user info fetched above. Otherwise only the codes go to the changed
            // terms call.
            if (requireProvisionRegistration) {
                agreeEzlTermsUseCase.execute(
                    SetPersonalProvisionRequest(
                        gender = nPayUserInfo.gender,
                        name = nPayUserInfo.name,
                        dateOfBirth = nPayUserInfo.birthday,
                        encryptedCi = nPayUserInfo.encryptedCi,
                        encryptedPayMemberNo = nPayUserInfo.encryptedPayMemberNo,
                        provisionCodes = ezlTermsCodes,
                    ),
                )
            } else {
                agreeChangedEzlTermsUseCase.execute(ezlTermsCodes)
            }
        }.onSuccess {
            proceedNextStep(EzlAction.GetIssueStatus)
        }.onFailure { throwable ->
            Logger.e("agreeTransportTerms onFailure : $throwable")
            proceedNextStep(EzlAction.Error(throwable))
        }
    }

    private suspend fun cancelWithdrawal() {
        runCatching {
            cancelEzlWithdrawalUseCase.execute()
        }.onSuccess {
            proceedNextStep(EzlAction.GetIssueStatus)
        }.onFailure { throwable ->
            Logger.e("cancelWithdrawal onFailure : $throwable")
            proceedNextStep(EzlAction.Error(throwable))
        }
    }

    // Runs after history sync and compares the suggested discount type from freshly fetched pay
    // user info with the cached EZL type, which getUserInfo or updateUserInfo stored earlier. It
    // changes the type only when both are known and differ, for example a suggested TEENAGER
    // against a cached CHILD. Equal types, or UNKNOWN on either side, skip the change, and every
    // success ends in Complete.
    private suspend fun checkCardDiscountType() {
        runCatching {
            val nPayUserInfo = getNPayTransportUserInfo()
            val ezlUserInfo = getCachedUserInfo()

            if (nPayUserInfo.suggestDiscountType != TransportCardDiscountType.UNKNOWN &&
                ezlUserInfo.cardDiscountType != TransportCardDiscountType.UNKNOWN &&
                nPayUserInfo.suggestDiscountType != ezlUserInfo.cardDiscountType
            ) {
                val discountType = nPayUserInfo.suggestDiscountType.ezlCode
                // The birthday is sent only for CHILD and TEENAGER; any other suggested type sends
                // an empty value.
                val encryptedBirthday = when (nPayUserInfo.suggestDiscountType) {
                    TransportCardDiscountType.CHILD, TransportCardDiscountType.TEENAGER -> nPayUserInfo.birthday
                    else -> ""
                }
                changeEzlCardDiscountTypeUseCase.execute(
                    ChangeCardDiscountRequest(
                        encryptedBirthday = encryptedBirthday,
                        cardDiscountTypeCode = discountType,
                    ),
                )
            }
        }.onSuccess {
            proceedNextStep(EzlAction.Complete)
        }.onFailure { throwable ->
            Logger.e("checkCardDiscountType onFailure : $throwable")
            proceedNextStep(EzlAction.Error(throwable))
        }
    }

    // Follows the pay user info check. A card not yet issued first goes through CheckUserInfo,
    // which itself continues to GetIssueStatus, so both branches meet there.
    private suspend fun checkIssuedStatus() {
        runCatching {
            checkIssuanceStatusUseCase.execute()
        }.onSuccess { isIssued ->
            if (!isIssued) {
                proceedNextStep(EzlAction.CheckUserInfo)
            } else {
                proceedNextStep(EzlAction.GetIssueStatus)
            }
        }.onFailure { throwable ->
            Logger.e("checkIssuedStatus onFailure : $throwable")
            proceedNextStep(EzlAction.Error(throwable))
        }
    }

    // Reached when EZL reports that parent agreement is required, and a use case success goes to
    // ConfirmEzlParentAgreement. A WelriTecPaymentsApiException with gwCode "21" emits
    // ParentAgreementRequiredError with the failure detail, or an empty string when there is none.
    // It then ends the chain with stepState left at CheckNPayParentAgreement, which makes
    // isIssueAvailable return false.
    private suspend fun checkNPayParentAgreement() {
        runCatching {
            getNPayThirdPartyTermsAgreementUseCase.execute()
        }.onSuccess {
            proceedNextStep(EzlAction.ConfirmEzlParentAgreement)
        }.onFailure { throwable ->
            Logger.e("checkParentAgreement onFailure : $throwable")
            when {
                throwable is WelriTecPaymentsApiException &&
                    throwable.gwCode == "21" ->
                    mutableEventState.emit(
                        CardIssueResult.ParentAgreementRequiredError(
                            throwable.failExtras?.detail.orEmpty(),
                        ),
                    )

                else -> proceedNextStep(EzlAction.Error(throwable))
            }
        }
    }

    // This is the first real check of each run. Success only confirms that the pay user info can
    // be fetched, and caches it, before CheckIssueStatus.
    private suspend fun checkNPayTransportUserInfo() {
        runCatching {
            getNPayTransportUserInfo()
        }.onSuccess {
            proceedNextStep(EzlAction.CheckIssueStatus)
        }.onFailure { throwable ->
            Logger.e("checkNPayTransportUserInfo onFailure : $throwable")
            if (throwable is WelriTecPaymentsApiException) {
                // Only WelriTecPaymentsApiException result codes map to member events. Any unlisted
                // code becomes PayMemberStatusError, and any other throwable becomes an Error
                // step.
                val event = when (throwable.resultCode) {
                    "PayMemberMismatch" -> CardIssueResult.AlreadyIssuedError
                    "NotExistPayMemberCi",
                    "InvalidPayMemberCi",
                    ->
                        CardIssueResult.NeedCiUpdateError(throwable.failExtras?.detail.orEmpty())
                    "MaintenanceOngoing" -> {
                        // The return below leaves checkNPayTransportUserInfo because onFailure is
                        // inline, so maintenance goes to the Error step and no member event is
                        // emitted.
                        proceedNextStep(EzlAction.Error(throwable))
                        return
                    }
                    "InvalidPayMember" -> CardIssueResult.PayMemberNotFoundError
                    else -> CardIssueResult.PayMemberStatusError
                }
                mutableEventState.emit(event)
            } else {
                proceedNextStep(EzlAction.Error(throwable))
            }
        }
    }

    // Runs after the EZL user info is known; success continues to history sync.
    private suspend fun checkServerStatus() {
        runCatching {
            checkEzlServerStatusUseCase.execute()
        }.onSuccess {
            proceedNextStep(EzlAction.SyncHistory)
        }.onFailure { throwable ->
            Logger.e("checkServerStatus onFailure : $throwable")
            when (throwable) {
                is EzlApiException -> {
                    // An EzlApiException with responseCode -9999 goes back through CheckUserInfo,
                    // which continues at GetIssueStatus. Any other code or exception becomes an
                    // Error step.
                    if (throwable.responseCode == -9999) proceedNextStep(EzlAction.CheckUserInfo)
                    else proceedNextStep(EzlAction.Error(throwable))
                }
                else -> proceedNextStep(EzlAction.Error(throwable))
            }
        }
    }

    // Fetches the simple EZL user info for the pay member number and discards the result. It is
    // reached for a card not yet issued and for the -9999 server status response.
    private suspend fun checkUserInfo() {
        runCatching {
            val userInfo = getNPayTransportUserInfo()
            getSimpleEzlUserInfoUseCase.execute(
                SimpleUserInfoRequest(
                    encryptedPayMemberNo = userInfo.encryptedPayMemberNo,
                ),
            )
        }.onSuccess {
            proceedNextStep(EzlAction.GetIssueStatus)
        }.onFailure { throwable ->
            Logger.e("checkUserInfo onFailure : $throwable")
            proceedNextStep(EzlAction.Error(throwable))
        }
    }

    // Records parent agreement as true, then retries GetUserInfo, which can again route to the
    // parent agreement or authorization steps.
    private suspend fun confirmEzlParentAgreement() {
        runCatching {
            setEzlParentAgreementUseCase.execute(true)
        }.onSuccess {
            proceedNextStep(EzlAction.GetUserInfo)
        }.onFailure { throwable ->
            Logger.e("requireParentAgreement onFailure : $throwable")
            proceedNextStep(EzlAction.Error(throwable))
        }
    }

    // Returns the EZL terms for the given codes, using the URL that the first use case returns. On
    // failure it has already routed the chain to an Error step and returns null, so callers only
    // need to stop.
    private suspend fun getEzlTermsUrl(termsCodes: List<String>): List<TransportTermsInfo>? {
        return runCatching {
            val spec = getEzlTermsUrlUseCase.execute()
            getEzlTermsInfoUseCase.execute(
                GetEzlAgreementTermsUseCase.Param(url = spec, termsCodes = termsCodes),
            )
        }.onFailure { throwable ->
            Logger.e("getEzlTermsUrl onFailure : $throwable")
            proceedNextStep(EzlAction.Error(throwable))
        }.getOrNull()
    }

    // Reads the current value of the cached EZL user info without waiting; it holds whatever
    // getUserInfo or updateUserInfo last stored.
    private fun getCachedUserInfo() = transportMemoryRepository.observeEzlUserInfo().value

    // Most other steps return to this central decision step. EZL terms not yet agreed show the
    // combined EZL and pay terms; otherwise, pending pay terms are shown with provision
    // registration required. With no terms left, Idle goes on to GetUserInfo and any other status
    // is repaired, after which the repair handlers return here. Showing terms ends the chain until
    // agreeTransportTerms runs.
    private suspend fun getIssuedStatus() {
        runCatching {
            val ezlStatus = getEzlIssuanceStatusUseCase.execute()
            val terms = getNPayTransportTermsUseCase.execute()
            ezlStatus to terms
        }.onSuccess { (ezlIssueStatus, nPayTermsStatus) ->
            when (ezlIssueStatus) {
                is ProvisionStatus.TermsDisagree -> {
                    val ezlTerms =
                        getEzlTermsUrl(ezlIssueStatus.provisionInfo.provisionCodes) ?: return
                    mutableSupportState.emit(
                        ConsentUiState.Terms(
                            termsList = (ezlTerms + nPayTermsStatus),
                            requireProvisionRegistration = ezlIssueStatus.provisionInfo.requireProvisionRegistration,
                        ),
                    )
                }

                else -> if (nPayTermsStatus.isNotEmpty()) {
                    mutableSupportState.emit(
                        ConsentUiState.Terms(termsList = nPayTermsStatus, requireProvisionRegistration = true),
                    )
                } else {
                    when (ezlIssueStatus) {
                        ProvisionStatus.Idle -> proceedNextStep(EzlAction.GetUserInfo)
                        else -> proceedNextStep(EzlAction.RepairIssueStatus(ezlIssueStatus))
                    }
                }
            }
        }.onFailure { throwable ->
            Logger.e("getIssuedStatus onFailure : $throwable")
            proceedNextStep(EzlAction.Error(throwable))
        }
    }

    // Not wrapped in runCatching, so fetch failures reach each caller's own handling. Each success
    // overwrites the cached pay user info.
    private suspend fun getNPayTransportUserInfo(): NPayUserInfo {
        val userInfo = getNPayTransportUserInfoUseCase.execute()
        transportMemoryRepository.setNPayUserInfo(userInfo)
        return userInfo
    }

    // Success caches the EZL user info that checkCardDiscountType reads later. Authorization
    // required goes to UpdateUserInfo, and parent agreement required goes to
    // CheckNPayParentAgreement; these paths rejoin at CheckServerStatus or GetUserInfo.
    private suspend fun getUserInfo() {
        runCatching {
            getEzlUserInfoUseCase.execute()
        }.onSuccess {
            transportMemoryRepository.setEzlUserInfo(it)
            proceedNextStep(EzlAction.CheckServerStatus)
        }.onFailure { throwable ->
            Logger.e("getUserInfo onFailure : $throwable")
            when (throwable) {
                is EzlAuthorizationRequiredException -> proceedNextStep(EzlAction.UpdateUserInfo)
                is EzlParentAgreementRequiredException -> proceedNextStep(EzlAction.CheckNPayParentAgreement)
                else -> proceedNextStep(EzlAction.Error(throwable))
            }
        }
    }

    // Every Error step ends here, turning the throwable into an SdkError event; no further step
    // follows.
    private suspend fun emitError(throwable: Throwable) {
        mutableEventState.emit(CardIssueResult.SdkError(throwable))
    }

    // Starts a run from the Idle step in a new viewModelScope coroutine, which then carries the
    // whole nested chain.
    fun issueTransportCard() = viewModelScope.launch {
        proceedNextStep(EzlAction.Idle)
    }

    // Returns false while the parent agreement check is the current step or terms are on display.
    // Both states last until a new step or run changes them.
    fun isIssueAvailable(): Boolean {
        return stepState.value != EzlAction.CheckNPayParentAgreement &&
            supportState.value !is ConsentUiState.Terms
    }

    // Records the step, then runs the handler that belongs to it.
    private suspend fun proceedNextStep(step: EzlAction) {
        // The step is emitted before its handler runs, so stepState shows the step in progress
        // and, once the chain stops, the last step reached.
        mutableStepState.emit(step)
        Logger.d("Current Issue Step : ${mutableStepState.value}")
        when (step) {
            EzlAction.Idle -> startIssueProcess()
            EzlAction.GetUserInfo -> getUserInfo()
            EzlAction.GetIssueStatus -> getIssuedStatus()
            EzlAction.CheckNPayTransportUserInfo -> checkNPayTransportUserInfo()
            EzlAction.CheckIssueStatus -> checkIssuedStatus()
            EzlAction.CheckServerStatus -> checkServerStatus()
            EzlAction.CheckUserInfo -> checkUserInfo()
            EzlAction.CheckNPayParentAgreement -> checkNPayParentAgreement()
            EzlAction.ConfirmEzlParentAgreement -> confirmEzlParentAgreement()
            EzlAction.UpdateUserInfo -> updateUserInfo()
            EzlAction.SyncHistory -> syncHistory()
            EzlAction.CheckCardDiscountType -> checkCardDiscountType()
            // Complete ends the chain with the Complete event.
            EzlAction.Complete -> emitLoadingState()
            is EzlAction.Error -> emitError(step.throwable)
            is EzlAction.RepairIssueStatus -> handleIssuanceStatus(step.issuanceStatus)
            else -> Unit
        }
    }

    // Repairs a terms-agreed status other than Idle: Loading syncs member info, Withdrawal cancels
    // the withdrawal, and any other status registers the card. Each of these returns to
    // GetIssueStatus on success.
    private suspend fun handleIssuanceStatus(issuanceStatus: ProvisionStatus) {
        when (issuanceStatus) {
            ProvisionStatus.Loading -> syncEzlMemberInfo()
            is ProvisionStatus.Withdrawal -> cancelWithdrawal()
            else -> registerEzlCard()
        }
    }

    // Lets the screen restart the chain at any step, for example after handling an event. Like
    // issueTransportCard, it runs in a new coroutine.
    fun resumeIssueStep(step: EzlAction) = viewModelScope.launch {
        proceedNextStep(step)
    }

    private suspend fun emitLoadingState() {
        mutableEventState.emit(CardIssueResult.Complete)
    }

    // A successful registration sets the issued flag in the store before the status is checked
    // again. Failures go straight to an Error step without a log line.
    private suspend fun registerEzlCard() {
        runCatching {
            registerEzlCardUseCase.execute()
        }.onSuccess {
            transportMemoryRepository.setIssued(true)
            proceedNextStep(EzlAction.GetIssueStatus)
        }.onFailure { throwable ->
            proceedNextStep(EzlAction.Error(throwable))
        }
    }
}
