/*
 * Keeps the membership tab's list as a state flow fed by the observed membership-and-partner
 * stream, and re-maps every item's refreshStatus from a per-seq status holder each time the list
 * or a status changes. Point syncs run in viewModelScope: a targeted nearby sync marks its seqs
 * REFRESHING until it finishes, and a failed sync of all points marks every listed seq FAILING for
 * FAIL_TICK_DELAY_MS through a fail ticker. Failures are logged and, in most paths, emitted as an
 * error on the list state. The first subscriber to the list triggers one full sync and starts
 * observation. The class also tracks the expanded item, stores and restores the last expanded seq,
 * and publishes the expanded item's barcode.
 */
package com.pririnor.payapp.feature.membership.core.ui

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.support.AsyncResult
import com.pririnor.payapp.common.support.NeighborFinder
import com.pririnor.payapp.common.support.PendingUiOperation
import com.pririnor.payapp.common.support.PendingUiOperationController
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.common.support.emitIdle
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.core.extension.onFirstSubscription
import com.pririnor.payapp.feature.membership.core.data.local.MembershipListCache
import com.pririnor.payapp.feature.membership.core.domain.usecase.DeleteDormantMembershipUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetLastExpandedMembershipUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.ObserveMembershipAndPartnersUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.SetLastExpandedMembershipUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncAllMembershipAndPartnersUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncAllMembershipWithPointUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncMembershipPointUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncTargetMembershipWithPointUseCase
import com.pririnor.payapp.feature.membership.core.ui.model.MembershipPointRefreshStatus
import com.pririnor.payapp.feature.membership.core.ui.support.MembershipBarcodeUtil
import feature.membership.model.ExpandedMembershipInfo
import feature.membership.model.MembershipAndPartnerUiModel
import membership3.Partner
import membershipmapper.MembershipAndPartnerMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class MembershipViewModel @Inject internal constructor(
	private val listSyncConductor: MembershipListCache,
	private val observeMembershipAndPartnersUseCase: ObserveMembershipAndPartnersUseCase,
	private val syncAllMembershipAndPartnersUseCase: SyncAllMembershipAndPartnersUseCase,
	private val syncAllMembershipWithPointUseCase: SyncAllMembershipWithPointUseCase,
	private val syncTargetMembershipWithPointUseCase: SyncTargetMembershipWithPointUseCase,
	private val syncMembershipPointUseCase: SyncMembershipPointUseCase,
	private val deleteDormantMembershipUseCase: DeleteDormantMembershipUseCase,
	private val setLastExpandedMembershipUseCase: SetLastExpandedMembershipUseCase,
	private val getLastExpandedMembershipUseCase: GetLastExpandedMembershipUseCase,
	private val membershipBarcodeUtil: MembershipBarcodeUtil,
) : ViewModel() {
	companion object {
		/**
		 * How long a seq stays FAILING before its status is dropped and the item falls back to
		 * DATA.
		 */
		const val FAIL_TICK_DELAY_MS = 1_200L
	}
    
	var shouldRefresh = false
    
	/**
	 * Starts as an empty list in the InProgress state, so the screen shows loading rather than an
	 * empty result until the first observed emission.
	 */
	private val _membershipListState =
        MutableStateFlow(UiDataState(emptyList<MembershipAndPartnerUiModel>(), syncState = SyncState.InProgress))
    
	val membershipListFlow: StateFlow<UiDataState<List<MembershipAndPartnerUiModel>>> =
        _membershipListState.asStateFlow()
    
	private val _expandedMembershipFlow =
		MutableStateFlow(ExpandedMembershipInfo(null))
	val expandedMembershipFlow: StateFlow<ExpandedMembershipInfo> =
		_expandedMembershipFlow.asStateFlow()
    
	/**
	 * Null until restoreLastExpandedMembership runs; after that it holds the restored seq or the
	 * fallback seq.
	 */
	private val _lastExpandedSeqFlow = MutableStateFlow<Long?>(null)
	val lastExpandedSeqFlow = _lastExpandedSeqFlow.asStateFlow()
    
	/**
	 * Per-seq refresh modes, read by updateMembershipUiData. The holder is replaced through
	 * withMode and withoutMode on each change rather than mutated in place.
	 */
	private val pointRefreshStatusState = MutableStateFlow(MembershipPointRefreshStatusHolder())
	/**
	 * Maps each seq to the completion handle of its fail-ticker job. A batch ticker stores one
	 * shared handle under every seq in the batch.
	 */
	private val failTickers = mutableMapOf<Long, DisposableHandle>()
    
	// Marks the seq as failing, then clears its status after a short delay
	fun scheduleFailTicker(seq: Long) {
		// For example, seq 7 is shown as FAILING, then after 1200 ms its mode is removed and it
		// shows DATA again. The completion handler removes the map entry whether the job finishes
		// or is cancelled.
		val disposable = viewModelScope.launch {
			addSyncFailSeq(seq)
			delay(FAIL_TICK_DELAY_MS)
			removeSyncSeq(seq)
		}.invokeOnCompletion { cancelFailTicker(seq) }
		failTickers[seq] = disposable
	}
    
	fun scheduleFailTicker(seqs: List<Long>) {
		val disposable = viewModelScope.launch {
			addSyncFailSeq(seqs)
			delay(FAIL_TICK_DELAY_MS)
			removeSyncSeqs(seqs)
		}.invokeOnCompletion { cancelFailTickers(seqs) }
		// Every seq in the batch maps to the same handle, so disposing it through any one seq
		// detaches the handler for the whole batch.
		seqs.forEach { failTickers[it] = disposable }
	}
    
	private fun cancelFailTicker(seq: Long) {
		// dispose only unregisters the completion handler. It does not cancel the launched ticker
		// job.
		failTickers.remove(seq)?.dispose()
	}
    
	private fun cancelFailTickers(seqs: List<Long>) {
		seqs.forEach { seq -> failTickers.remove(seq)?.dispose() }
	}
    
	private val _barcodeFlow = MutableStateFlow<AsyncResult<Bitmap>>(AsyncResult.Loading)
	internal val barcodeFlow: StateFlow<AsyncResult<Bitmap>> =
        _barcodeFlow.asStateFlow()
    
	/**
	 * Keyed by membership seq. trackOperation stores a pending operation, and
	 * expandMembershipForOperation consumes it once the given keys satisfy it.
	 */
	private val operationTracker = PendingUiOperationController<Long>()
    
	/**
	 * The list for the membership tab's pages, which route on it.
	 */
	val listLoader = MembershipListLoader(membershipListFlow)
    
	/**
	 * The same as refresh with default arguments.
	 */
	fun load(): Job = refreshAllMembershipAndPartners()
    
	/**
	 * Refreshes the list when its page is shown again; [force] when it showed no memberships.
	 */
	fun refresh(force: Boolean): Job = refreshAllMembershipAndPartners(force = force)
    
	/**
	 * Always forced. fromRetry decides whether a failed sync shows as an error on the list state
	 * or is only logged.
	 */
	fun reload(fromRetry: Boolean): Job = refreshAllMembershipAndPartners(force = true, fromRetry = fromRetry)
    
	init {
		// Sync and observation start when the list is first collected, not at construction. Both
		// are launched jobs, so they run concurrently.
		_membershipListState.onFirstSubscription(viewModelScope) {
			refreshAllMembershipAndPartners()
			startMembershipObserving()
		}
	}
    
	fun trackOperation(operation: PendingUiOperation<Long>) {
		operationTracker.setOperation(operation)
	}
    
	fun isPointDataReady(membershipAndPartnerUiModel: MembershipAndPartnerUiModel): Boolean {
		// False while an item is REFRESHING or FAILING, and false for any item without a seq.
		return membershipAndPartnerUiModel.refreshStatus == MembershipPointRefreshStatus.DATA && membershipAndPartnerUiModel.membership.membershipSeq != null
	}
    
	fun expandMembershipForOperation(operationKeys: List<Long>) {
		(operationTracker.consumeIfSatisfied(operationKeys) as? PendingUiOperation.ExpandAdded)?.let { operation ->
			operation.findNewKey(operationKeys)?.let { newKey ->
				setExpandedMembershipSeq(membershipSeq = newKey, needScroll = true)
			}
		}
	}
    
	suspend fun addSyncSeq(seq: Long) {
		addSyncSeqs(listOf(seq))
	}
    
	suspend fun addSyncSeqs(seqs: List<Long>) {
		// Detaches any fail-ticker handlers for these seqs before marking them REFRESHING, then
		// re-maps the list so the change becomes visible.
		cancelFailTickers(seqs)
		pointRefreshStatusState.emit(pointRefreshStatusState.value.withMode(seqs, MembershipPointRefreshStatus.REFRESHING))
		updateMembershipUiData()
	}
    
	suspend fun removeSyncSeq(seq: Long) {
		removeSyncSeqs(listOf(seq))
	}
    
	suspend fun removeSyncSeqs(seqs: List<Long>) {
		// With its mode removed, a seq falls back to DATA through getModeOrDefault.
		pointRefreshStatusState.emit(pointRefreshStatusState.value.withoutMode(seqs))
		updateMembershipUiData()
	}
    
	private suspend fun addSyncFailSeq(seq: Long) {
		pointRefreshStatusState.emit(pointRefreshStatusState.value.withMode(seq, MembershipPointRefreshStatus.FAILING))
		updateMembershipUiData()
	}
    
	private suspend fun addSyncFailSeq(seqs: List<Long>) {
		cancelFailTickers(seqs)
		pointRefreshStatusState.emit(
			pointRefreshStatusState.value.withMode(
				seqs,
				MembershipPointRefreshStatus.FAILING
			)
		)
		updateMembershipUiData()
	}
    
	suspend fun updateMembershipUiData(membershipUiData: List<MembershipAndPartnerUiModel> = _membershipListState.value.data) {
		// Any incoming refreshStatus is overwritten from the holder. Example: if seq 5 is
		// REFRESHING and seq 6 has no mode, then 5 gets REFRESHING and 6 gets DATA. Items with a
		// null seq always get DATA.
		val updatedData = membershipUiData.map { data ->
			data.copy(
				refreshStatus = data.membership.membershipSeq?.let { seq ->
					pointRefreshStatusState.value.getModeOrDefault(seq, MembershipPointRefreshStatus.DATA)
				} ?: MembershipPointRefreshStatus.DATA
			)
		}
        
		_membershipListState.emitData(updatedData)
	}
    
	// Stale when the point data was last refreshed more than one hour ago
	fun isMembershipStale(membershipAndPartnerUiModel: MembershipAndPartnerUiModel): Boolean {
		val staleBefore = System.currentTimeMillis() - 3_600_000L
		// Compares epoch milliseconds. Example: with now at 10,000,000, staleBefore is 6,400,000,
		// so a refreshDate of 6,000,000 is stale. Items that are not point-ready are never stale.
		return isPointDataReady(membershipAndPartnerUiModel) && membershipAndPartnerUiModel.membership.refreshDate < staleBefore
	}
    
	fun getBarcodeText(membershipAndPartner: MembershipAndPartnerUiModel): String {
		return membershipBarcodeUtil.getBarcodeNumber(membershipAndPartner)
	}
    
	fun showBarcode(
		membershipAndPartner: MembershipAndPartnerUiModel,
		barcodeWidth: Int,
		barcodeHeight: Int
	) {
		// The helper reports its result through onResult into _barcodeFlow.
		// setExpandedMembershipSeq resets the flow to Loading on every change.
		membershipBarcodeUtil.refreshBarcode(
			viewModelScope,
			membershipAndPartner,
			barcodeWidth,
			barcodeHeight,
			onResult = { barcode ->
				_barcodeFlow.value = barcode
			}
		)
	}
    
	private fun startMembershipObserving(): Job = viewModelScope.launch {
		// The collection runs as its own job started by launchIn, so the Job this function returns
		// completes before collection ends. An upstream error ends collection without any state
		// change.
		observeMembershipAndPartnersUseCase.execute()
			.onEach { list -> updateMembershipUiData(MembershipAndPartnerMapper.mapAll(list)) }
			.catch { }
			.launchIn(viewModelScope)
	}
    
	fun setExpandedMembershipSeq(
		membershipSeq: Long?,
		needScroll: Boolean = false
	): Job = viewModelScope.launch {
		_expandedMembershipFlow.value =
			ExpandedMembershipInfo(membershipSeq = membershipSeq, needScroll = needScroll)
        
		// Resets the barcode so the previously expanded item's barcode is not shown for the new
		// one.
		_barcodeFlow.value = AsyncResult.Loading
        
		setLastExpandedMembershipSeq(membershipSeq)
	}
    
	fun setLastExpandedMembershipSeq(membershipSeq: Long?): Job = viewModelScope.launch {
		// A null seq is stored as 0L, which restoreLastExpandedMembership treats as no saved
		// expansion.
		setLastExpandedMembershipUseCase.execute(membershipSeq ?: 0L)
	}
    
	fun restoreLastExpandedMembership(): Job = viewModelScope.launch {
		val lastExpandedSeq = getLastExpandedMembershipUseCase.execute()
		val membershipList = _membershipListState.value.data
        
		// Example: a stored 42 that is still in the list gives 42. A stored 0, or a 99 that is no
		// longer listed, falls back to the first item's seq. An empty list gives null.
		val validExpandedSeq = lastExpandedSeq.takeIf { seq ->
			seq != 0L &&
					with(MembershipAndPartnerUiModel) { membershipList.collectMembershipSeqs() }.contains(seq)
		}
        
		val defaultExpandedSeq = validExpandedSeq
			?: membershipList.firstOrNull()?.membership?.membershipSeq
        
		_lastExpandedSeqFlow.value = defaultExpandedSeq
	}
    
	fun deleteMembership(partner: Partner, onDeleteFailure: () -> Unit): Job = viewModelScope.launch {
		runCatching {
			// Success changes no state here; only failure is reported, through the callback.
			deleteDormantMembershipUseCase.execute(partner)
		}.onFailure {
			onDeleteFailure.invoke()
		}
	}
    
	fun refreshAllMembershipAndPartners(force: Boolean = false, fromRetry: Boolean = false): Job = viewModelScope.launch {
		runCatching {
			// A failure leaves the list state unchanged unless the call came from a retry.
			syncAllMembershipAndPartnersUseCase.execute()
		}.onFailure { e ->
			Logger.w("Failed to refreshAllMembershipAndPartners : ${e.stackTraceToString()}")
			if (fromRetry) {
				_membershipListState.emitError(e)
			}
		}
	}
    
	fun refreshTargetMembershipWithPoint(membershipAndPartner: MembershipAndPartnerUiModel): Job = viewModelScope.launch {
		// A null seq yields an empty list, which is still passed to the use case.
		val targetSeqs = listOfNotNull(membershipAndPartner.membership.membershipSeq)
		runCatching {
			syncTargetMembershipWithPointUseCase.execute(
				param = SyncTargetMembershipWithPointUseCase.Param(
					seqs = targetSeqs
				)
			)
		}.onFailure { e ->
			Logger.w("Failed to refreshTargetMembershipWithPoint : ${e.stackTraceToString()}")
			_membershipListState.emitError(e)
		}
	}
    
	fun refreshAllMembershipWithPoint(): Job = viewModelScope.launch {
		// The seqs are captured before the sync, so a failure marks the items that were listed at
		// the start.
		val allSeqs = _membershipListState.value.data.mapNotNull { it.membership.membershipSeq }
        
		val result = runCatching {
			// Runs inside runCatching, so the list enters InProgress before the sync. On success
			// emitIdle clears it; on failure emitError replaces it.
			_membershipListState.emitInProgress()
			syncAllMembershipWithPointUseCase.execute()
		}
        
        result.onSuccess {
            _membershipListState.emitIdle()
        }
        
        result.onFailure { e ->
            Logger.w("Failed to refreshAllMembershipWithPoint : ${e.stackTraceToString()}")
            _membershipListState.emitError(e)
            scheduleFailTicker(allSeqs)
        }
	}
    
	fun refreshTargetMembershipWithPoint(basePosition: Int): Job = viewModelScope.launch {
        var allSeqs = listOf<Long>()
        try {
            val currentList = _membershipListState.value.data
            // Collects up to 10 stale items within 10 positions of basePosition.
            val nearbyTargets = NeighborFinder.findNearby(
                items = currentList,
                position = basePosition,
                maxCount = 10,
                maxDistance = 10,
                predicate = { isMembershipStale(it) }
            )
            allSeqs = nearbyTargets.mapNotNull { it.membership.membershipSeq }
            // When nothing nearby is stale, it returns before marking or clearing any status.
            if (allSeqs.isEmpty()) return@launch
            
            addSyncSeqs(allSeqs)
            syncTargetMembershipWithPointUseCase.execute(
                param = SyncTargetMembershipWithPointUseCase.Param(
                    seqs = allSeqs
                )
            )
        } catch(e: Throwable) {
            Logger.w("Failed to refreshAllMembershipWithPoint : ${e.stackTraceToString()}")
            _membershipListState.emitError(e)
        }
        
        // Runs after both success and a caught failure, so the seqs never stay REFRESHING. This
        // path does not start a fail ticker.
        removeSyncSeqs(allSeqs)
	}
    
	fun refreshMembershipPoint(membershipAndPartner: MembershipAndPartnerUiModel): Job = viewModelScope.launch {
		// Items without a partner cannot be synced, so nothing is done for them.
		val partner = membershipAndPartner.partner ?: return@launch
		runCatching {
			// A sync failure is logged and surfaces as an error on the whole list state.
			syncMembershipPointUseCase.execute(SyncMembershipPointUseCase.Param(partner))
		}.onFailure { e ->
			Logger.w("Failed to refreshMembershipPoint : ${e.stackTraceToString()}")
			_membershipListState.emitError(e)
		}
	}
    
}
