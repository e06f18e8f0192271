package com.pririnor.welritec.common.toast

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.welritec.common.toast.data.WelriTecStackableToast
import com.pririnor.welritec.common.toast.data.StackableToastStatus
import com.pririnor.welritec.common.toast.util.DisableVerticalScrollLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps toasts and uniqueIds in step. List order is stack order: the last element is the newest.
 */
class StackableToast(
    val context: Context,
    private val recyclerView: RecyclerView
) {
    /**
     * MAX_VISIBLE_TOASTS: 표시될 수 있는 최대 Toast 개수
     */
    companion object {
        /**
         * The size check runs before the duplicate check, so a repeated uniqueId is dropped rather
         * than replaced once three toasts are listed.
         */
        const val MAX_VISIBLE_TOASTS = 3
    }

    /**
     * toasts: 현재 표시 중인 Toast 목록을 관리
     * StackableToastAdapter가 변경사항을 렌더링
     */
    private val toasts = mutableListOf<WelriTecStackableToast>()
    /**
     * Null ids are never stored, so toasts without an id are never treated as duplicates.
     */
    private val uniqueIds = mutableSetOf<String>()
    private val adapter = StackableToastAdapter()

    /**
     * Toast 추가/제거 시 동시성을 제어하는 Mutex
     */
    private val mutex = Mutex()

    /**
     * 토스트 표시 시작/종료 이벤트를 전달하는 리스너
     */
    var listener: ToastEventListener? = null

    init {
        setupRecyclerView()
    }

    /**
     * Toast를 추가하고 간격마다 최신 카드가 Stack 맨 위로 올라오는 순서로 표시
     *
     * @param coroutineScope Toast 숨기기 타이머를 실행할 CoroutineScope
     * @param toast 표시할 WelriTecStackableToast
     */
    suspend fun addToast(coroutineScope: CoroutineScope, toast: WelriTecStackableToast) {
        // launch returns at once, so addToast does not wait for the toast's duration.
        coroutineScope.launch {
            // 상태 업데이트를 원자적으로 처리하기 위해 Mutex로 보호
            mutex.withLock {
                when (checkStatus(toast.uniqueId)) {
                    StackableToastStatus.FULL -> return@launch
                    // The older toast with the same id is removed first, so the repeat returns to
                    // the top with a fresh timer. The older toast's timer later finds no matching
                    // key.
                    StackableToastStatus.EXIST -> toast.uniqueId?.let { removeByUniqueId(it) }
                    else -> {}
                }

                // 최신 카드가 Stack 맨 위에 추가되도록 함
                toasts.add(toast) // 맨 위에 최신 카드 추가 (리스트 맨 뒤에 추가)
                toast.uniqueId?.let { uniqueIds.add(it) }  // uniqueIds에 추가
                adapter.updateItems(toasts) // Adapter로 toasts 리스트 전달
            }

            // runCatching also catches the CancellationException from delay when the scope is
            // cancelled, so that case shows up as a failure.
            val result = runCatching {
                // 토스트 표시 시작 이벤트 전달
                listener?.onToastShown(toast.uniqueId)
                // Toast 숨기기 타이머 실행
                delay(toast.duration)
            }

            if (result.isSuccess) {
                removeByKey(toast.key)
            }
            if (result.isFailure) {
                // 취소된 경우에도 Toast가 제거되도록 취소 불가 컨텍스트에서 실행
                withContext(NonCancellable) {
                    removeByKey(toast.key)
                }
            }
        }
    }

    /**
     * Toast 추가 가능 여부를 확인하고 결과를 반환
     *
     * @param uniqueId 확인할 Toast의 고유 ID
     * @return StackableToastStatus - FULL(개수 초과), EXIST(중복), NOT_EXIST(추가 가능)
     */
    fun checkStatus(uniqueId: String?): StackableToastStatus {
        // 최대 Toast 개수에 도달하면 추가하지 않음
        if (toasts.size >= MAX_VISIBLE_TOASTS) {
            return StackableToastStatus.FULL
        }
        // 동일한 uniqueId를 가진 Toast가 있으면 EXIST 반환
        if (uniqueId != null && uniqueIds.contains(uniqueId)) {
            return StackableToastStatus.EXIST
        }
        return StackableToastStatus.NOT_EXIST
    }

    /**
     * 모든 Toast를 제거
     */
    fun clearToasts() {
        toasts.clear()
        adapter.updateItems(toasts)
    }

    /**
     * 키를 기준으로 Toast 제거
     */
    fun removeByKey(key: Long) {
        val removedToast = toasts.firstOrNull { it.key == key }
        removedToast?.let { toasts.remove(it) }
        removedToast?.uniqueId?.let { uniqueIds.remove(it) }
        adapter.updateItems(toasts)
        listener?.onToastHidden(removedToast?.uniqueId)
    }

    /**
     * uniqueId를 기준으로 특정 Toast 제거
     */
    fun removeByUniqueIdChecked(uniqueId: String) {
        val removedToast = toasts.firstOrNull { it.uniqueId == uniqueId }
        removedToast?.let { toasts.remove(it) }
        removedToast?.uniqueId?.let { uniqueIds.remove(it) }
        adapter.updateItems(toasts)
        listener?.onToastHidden(removedToast?.uniqueId)
    }

    /**
     * uniqueId를 기준으로 특정 Toast 제거
     */
    private fun removeByUniqueId(uniqueId: String) {
        // Delegates to removeByKey so that uniqueIds, the adapter and the listener are updated the
        // same way.
        toasts.firstOrNull { it.uniqueId == uniqueId }?.let { removeByKey(it.key) }
    }

    /**
     * RecyclerView 초기 설정
     * - itemAnimator: Toast 추가 및 제거 애니메이션 정의
     * - adapter: Toast 데이터를 RecyclerView에 연결
     * - layoutManager: DisableVerticalScrollLayoutManager로 아래에서부터 쌓아서 표시
     */
    private fun setupRecyclerView() {
        recyclerView.itemAnimator = ToastItemAnimator()
        recyclerView.adapter = adapter
        recyclerView.layoutManager = DisableVerticalScrollLayoutManager(recyclerView.context).apply {
            // Items are anchored to the bottom edge and grow upward as toasts are appended.
            stackFromEnd = true // 아래에서 위로 올라가는 방향으로 레이아웃 설정
        }
    }
}
