package com.pririnor.payapp.feature.membership.ui.compose.detail

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.support.AsyncResult
import com.pririnor.payapp.common.support.PendingUiOperation
import com.pririnor.payapp.common.support.PendingUiOperationController
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.core.network.requestlimit.HttpRequestLimitException
import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipDormancyException
import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipNotFoundException
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipAndPartnerUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipDetailUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipPointConversionAgreementUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncMembershipPointUseCase
import com.pririnor.payapp.feature.membership.core.ui.model.MembershipPointRefreshStatus
import com.pririnor.payapp.feature.membership.core.ui.support.MembershipBarcodeUtil
import com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiEventHandler
import com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiState.DialogState
import com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiState.ErrorState
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.membership.url.MembershipUrlBuilder
import app.webview.nav.WebViewNavigator
import feature.membership.model.MembershipAndPartnerUiModel
import membership3.MembershipDetail
import membershipmapper.MembershipAndPartnerMapper
import params.MembershipDetailParam
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MembershipDetailViewModel @Inject constructor(
    private val getMembershipAndPartnerUseCase: GetMembershipAndPartnerUseCase,
    private val getMembershipDetailUseCase: GetMembershipDetailUseCase,
    private val getMembershipPointConversionAgreementUseCase: GetMembershipPointConversionAgreementUseCase,
    private val syncMembershipPointUseCase: SyncMembershipPointUseCase,
    private val membershipBarcodeUtil: MembershipBarcodeUtil,
    private val membershipWebPageRouter: MembershipUrlBuilder,
    private val inAppBrowser: WebViewNavigator,
    private val membershipUiEventHandler: MembershipUiEventHandler,
) : ViewModel() {

    /**
     * The state starts as EMPTY and in progress, so the screen shows loading before getMembership
     * is first called.
     */
    private val mutableMembershipAndPartnerState =
        MutableStateFlow<UiDataState<MembershipAndPartnerUiModel>>(
            UiDataState(
                data = MembershipAndPartnerUiModel.EMPTY,
                syncState = SyncState.InProgress
            )
        )
    val membershipAndPartnerState: StateFlow<UiDataState<MembershipAndPartnerUiModel>> =
        mutableMembershipAndPartnerState.asStateFlow()

    private val mutableMembershipDetailState =
        MutableStateFlow<UiDataState<MembershipDetail>>(
            UiDataState(
                data = MembershipDetail.EMPTY,
                syncState = SyncState.InProgress
            )
        )
    val membershipDetailState: StateFlow<UiDataState<MembershipDetail>> =
        mutableMembershipDetailState.asStateFlow()

    /**
     * The state stays Loading until refreshBarcode delivers its first result through the callback
     * in generateBarcode.
     */
    private val mutableBarcodeBitmapState =
        MutableStateFlow<AsyncResult<Bitmap?>>(AsyncResult.Loading)
    val barcodeBitmapState: StateFlow<AsyncResult<Bitmap?>> =
        mutableBarcodeBitmapState.asStateFlow()

    /**
     * Pending point refresh operations are matched against the shown membership's partner code in
     * refreshMembershipPointIfNeeded.
     */
    private val pointRefreshQueue = PendingUiOperationController<Long>()

    /**
     * Determines the barcode number for a given membership and partner.
     *
     * @param membershipAndPartner The [MembershipAndPartnerUiModel] containing membership and partner details.
     * @return The generated barcode number as a [String].
     */
    fun buildBarcodeValue(membershipAndPartner: MembershipAndPartnerUiModel) = membershipBarcodeUtil.getBarcodeNumber(membershipAndPartner)

    fun getMembership(partnerId: String, partnerCode: String, partnerTypeCode: String) {
        viewModelScope.launch {
            mutableMembershipAndPartnerState.emitInProgress()
            mutableMembershipDetailState.emitInProgress()

            // The two fetches run one after the other in this coroutine. A failure in the first
            // does not stop the second, because each wraps its own errors.
            val membershipUiState = getMembershipAndPartnerUiState(partnerId)
            val membershipDetailUiState = getMembershipDetailUiState(partnerCode, partnerTypeCode)

            // Both states are emitted only after both fetches finish, so the UI leaves the
            // in-progress state for both together.
            mutableMembershipAndPartnerState.emit(membershipUiState)
            mutableMembershipDetailState.emit(membershipDetailUiState)
        }
    }

    /**
     * Fetches and maps an [MembershipAndPartnerUiModel] based on the provided [partnerId].
     *
     * This function retrieves membership data using the use case and transforms it into a UI-ready model.
     * The result is wrapped inside a [UiDataState] with updated sync status.
     *
     * @param partnerId ID of the partner used to fetch membership data.
     * @return [UiDataState] containing the mapped [MembershipAndPartnerUiModel] or error information.
     */
    private suspend fun getMembershipAndPartnerUiState(
        partnerId: String
    ): UiDataState<MembershipAndPartnerUiModel> {
        // This reads the state after emitInProgress, so the copy keeps the fields already there
        // and only replaces data, version and sync state.
        val oldSelectedMembership = mutableMembershipAndPartnerState.value
        // On success the version is one above the current one, for example 3 becomes 4. On failure
        // the version is unchanged and data is reset to EMPTY.
        return runCatching { MembershipAndPartnerMapper.map(getMembershipAndPartnerUseCase.execute(partnerId)) }
            .fold(
                onSuccess = {
                    oldSelectedMembership.copy(
                        data = it,
                        dataVersion = oldSelectedMembership.dataVersion + 1,
                        syncState = SyncState.Idle
                    )
                },
                onFailure = { error ->
                    oldSelectedMembership.copy(
                        data = MembershipAndPartnerUiModel.EMPTY,
                        syncState = SyncState.Error(error)
                    )
                }
            )
    }

    /**
     * Fetches membership detail information as a [UiDataState] for the given partner and partner type.
     *
     * This function wraps the result of the use case in a [UiDataState], handling both success and failure
     * scenarios. On success, it returns a new [UiDataState] with the updated data and an incremented
     * data version. On failure, it returns a [UiDataState] with an error state and an empty data object.
     *
     * @param partnerCode The unique code identifying the partner.
     * @param partnerTypeCode The type code of the partner.
     * @return A [UiDataState] containing the [MembershipDetail] on success, or an error state on failure.
     */
    private suspend fun getMembershipDetailUiState(
        partnerCode: String,
        partnerTypeCode: String
    ): UiDataState<MembershipDetail> {
        // Same rule as the partner state: a successful load bumps the version by one, and a failed
        // load clears data to EMPTY and leaves the version as it was.
        val oldSelectedMembershipDetail = mutableMembershipDetailState.value
        return runCatching {
            getMembershipDetailUseCase.execute(
                MembershipDetailParam(partnerCode = partnerCode, partnerTypeCode = partnerTypeCode)
            )
        }.fold(
            onSuccess = {
                oldSelectedMembershipDetail.copy(
                    data = it,
                    dataVersion = oldSelectedMembershipDetail.dataVersion + 1,
                    syncState = SyncState.Idle
                )
            },
            onFailure = { error ->
                oldSelectedMembershipDetail.copy(
                    data = MembershipDetail.EMPTY,
                    syncState = SyncState.Error(error)
                )
            }
        )
    }

    /**
     * Checks the membership point conversion agreement status for the given partner code and opens the agreement page.
     *
     * This function performs the following steps:
     * 1. Calls the `GetMembershipPointConversionAgreementUseCase` to retrieve the agreement status.
     * 2. If the call is successful, it opens the point term agreement web page with the agreement status.
     * 3. If the call fails, it produces an error event and logs the error.
     *
     * @param context The [Context] used to open the in-app browser.
     * @param cpPartnerCode The partner code for which to check the agreement status.
     */
    fun getMembershipPointTermAgreed(context: Context, cpPartnerCode: String): Job = viewModelScope.launch {
        // On success the page opens whether or not the user has agreed. The agreement flag is only
        // passed into the URL.
        runCatching { getMembershipPointConversionAgreementUseCase.execute(cpPartnerCode) }
            .onSuccess { isAgreed ->
                openPointTermAgreement(context, cpPartnerCode, isAgreed)
            }
            .onFailure {
                // A request limit gets its own error state. Every other failure shows the generic
                // temporary error dialog, and both cases are logged below.
                if (it is HttpRequestLimitException) {
                    membershipUiEventHandler.produceEvent(this, ErrorState.RequestLimitedError)
                } else {
                    membershipUiEventHandler.produceEvent(this, DialogState.TemporaryError)
                }

                Logger.d("Failed to getMembershipPointConversionAgreementUseCase : ${it.stackTraceToString()}")
            }
    }

    /**
     * Opens the given [url] in an in-app browser.
     *
     * @param context The [Context] used to launch the in-app browser.
     * @param url The URL to open.
     */
    fun openInAppBrowser(context: Context, url: String) {
        inAppBrowser.openWithReferer(
            context = context,
            url = url
        )
    }

    /**
     * Opens the membership detail page.
     *
     * This function constructs the URL for the membership detail page using the provided membership details
     * and opens it in an in-app browser.
     *
     * @param context The [Context] used to open the in-app browser.
     * @param membershipSeq The membership sequence number.
     * @param partnerName The name of the partner.
     * @param partnerTypeCode The type code of the partner.
     */
    fun openMembershipDetailPage(
        context: Context,
        membershipSeq: Long,
        partnerName: String,
        partnerTypeCode: String
    ) {
        // The partner type code is sent to the URL builder as is.
        val url = membershipWebPageRouter.mileageUrl(
            membershipSeq = membershipSeq,
            partnerName = partnerName,
            partnerTypeCode = partnerTypeCode
        )
        openInAppBrowser(context, url)
    }

    /**
     * Opens the membership point term agreement page.
     *
     * This function constructs the URL for the membership point term agreement page using the
     * given [cpPartnerCode] and the agreement status, and then opens it in an in-app browser.
     *
     * @param context The [Context] used to open the in-app browser.
     * @param cpPartnerCode The partner code for which to display the agreement page.
     * @param isAgreed Whether the point conversion agreement has been accepted.
     */
    private fun openPointTermAgreement(context: Context, cpPartnerCode: String, isAgreed: Boolean) {
        val url = membershipWebPageRouter.pointConvertUrl(
            cpPartnerCode = cpPartnerCode,
            isAgreed = isAgreed
        )
        openInAppBrowser(context, url)
    }

    /**
     * Generates a barcode for the given membership data and updates the [mutableBarcodeBitmapState].
     *
     * This function uses [membershipBarcodeUtil] to produce a barcode [Bitmap] based on the provided
     * [membershipAndPartner] and barcode dimensions in the [viewModelScope], and stores each result
     * in the state.
     *
     * @param membershipAndPartner Membership information used to generate the barcode.
     * @param barcodeWidth Width of the barcode in pixels.
     * @param barcodeHeight Height of the barcode in pixels.
     */
    fun generateBarcode(
        membershipAndPartner: MembershipAndPartnerUiModel,
        barcodeWidth: Int,
        barcodeHeight: Int,
    ) {
        // Every result from the callback replaces the previous barcode state. Results are not
        // merged.
        membershipBarcodeUtil.refreshBarcode(
            coroutineScope = viewModelScope,
            membershipAndPartner = membershipAndPartner,
            barcodeWidth = barcodeWidth,
            barcodeHeight = barcodeHeight
        ) { mutableBarcodeBitmapState.value = it }
    }

    /**
     * Refreshes the membership point balance for the given [membershipAndPartner].
     *
     * Nothing happens if the membership point is already refreshing or the membership is not normal.
     * Otherwise it launches a coroutine that:
     * 1. Emits [membershipAndPartner] with [MembershipPointRefreshStatus.REFRESHING].
     * 2. Calls [syncMembershipPointUseCase] and maps the result to a [MembershipAndPartnerUiModel].
     * 3. On success, emits the new model with [MembershipPointRefreshStatus.DATA].
     * 4. On a dormant or missing membership, emits the error state.
     * 5. On a request limit, shows the request limit error and emits [MembershipPointRefreshStatus.DATA] again.
     * 6. On any other error, shows the point update error, emits [MembershipPointRefreshStatus.FAILING]
     *    for a moment and then [MembershipPointRefreshStatus.DATA] again.
     */
    fun refreshMembershipPoint(membershipAndPartner: MembershipAndPartnerUiModel) = viewModelScope.launch {
        // The guard checks the model passed in, not the current state value, so callers must pass
        // the latest model to avoid starting a second refresh.
        if (membershipAndPartner.isRefreshing || !membershipAndPartner.isNormal) return@launch
        runCatching {
            // REFRESHING is emitted before the sync call so the UI shows progress while the call
            // is running. It sits inside runCatching, so every path below ends in an error state
            // or DATA.
            mutableMembershipAndPartnerState.emitData(
                membershipAndPartner.copy(refreshStatus = MembershipPointRefreshStatus.REFRESHING)
            )
            MembershipAndPartnerMapper.map(
                syncMembershipPointUseCase.execute(
                    SyncMembershipPointUseCase.Param(
                        membershipAndPartner.partner
                            ?: error("Unsupported partner for membership(partnerCode = ${membershipAndPartner.membership.partnerCode}")
                    )
                )
            )
        }.getOrElse { throwable ->
            Logger.error("Failed to refreshMembershipPoint : ${throwable.stackTraceToString()}")
            // A null result skips the final DATA emit, so a dormant or missing membership keeps
            // the error state instead of being overwritten by the old model.
            when (throwable) {
                is MembershipDormancyException,
                is MembershipNotFoundException -> {
                    mutableMembershipAndPartnerState.emitError(throwable)
                    null
                }
                is HttpRequestLimitException -> {
                    membershipUiEventHandler.produceEvent(
                        coroutineScope = this,
                        event = ErrorState.RequestLimitedError
                    )
                    // The unchanged model is returned, so the old point balance stays on screen
                    // and only the refresh status goes back to DATA.
                    membershipAndPartner
                }
                else -> {
                    membershipUiEventHandler.produceEvent(
                        coroutineScope = this,
                        event = ErrorState.PointUpdateError
                    )
                    mutableMembershipAndPartnerState.emitData(
                        membershipAndPartner.copy(refreshStatus = MembershipPointRefreshStatus.FAILING)
                    )
                    // FAILING stays visible for 1200 ms before the final emit switches the model
                    // back to DATA.
                    delay(1200)
                    membershipAndPartner
                }
            }
        }?.let { result ->
            mutableMembershipAndPartnerState.emitData(
                result.copy(refreshStatus = MembershipPointRefreshStatus.DATA)
            )
        }
    }

    fun addPointRefreshOperation(operation: PendingUiOperation<Long>) {
        pointRefreshQueue.setOperation(operation)
    }

    // Refreshes the shown membership's point when a pending refresh operation for it can be consumed.
    fun refreshMembershipPointIfNeeded() {
        val membershipAndPartner = mutableMembershipAndPartnerState.value.data
        // Without a membership seq there is no key to match pending operations against, so nothing
        // is consumed.
        val membershipId = membershipAndPartner.membership.membershipSeq ?: return

        pointRefreshQueue
            .consumeIfSatisfied(listOf(membershipId))
            ?.let { operation ->
                if (operation is PendingUiOperation.Refresh && operation.key == membershipId) {
                    // The current data is passed on, so refreshMembershipPoint skips the call if
                    // this membership is already refreshing or is not normal.
                    refreshMembershipPoint(membershipAndPartner)
                }
            }
    }
}
