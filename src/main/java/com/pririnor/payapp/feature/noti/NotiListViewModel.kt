/*
 * Backs the notification list screen. It exposes a paged flow of notification rows with one header
 * in front, keeps the list's selection state, and runs deletes and mark-as-read calls in
 * viewModelScope. Opening a message link or button URL launches two read updates, one by message
 * id and one by event id, then starts the web view at once without waiting for either. Results go
 * back through onFinished callbacks, and failures are logged instead of thrown.
 */
package com.pririnor.payapp.feature.noti

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.pririnor.payapp.feature.noti.domain.entity.NotiMessage
import com.pririnor.payapp.feature.noti.domain.entity.PushReadFrom
import com.pririnor.payapp.feature.noti.domain.usecase.ReadNotificationByEventIdUseCase
import com.pririnor.payapp.feature.noti.domain.usecase.ReadNotificationUseCase
import com.pririnor.payapp.feature.noti.rv.SelectAllMode
import com.pririnor.payapp.feature.webview.WebViewActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import repository.NotiRepository
import selection.SelectionHolder

@HiltViewModel
class NotiListViewModel @Inject constructor(
    private val repository: NotiRepository,
    private val readNotificationUseCase: ReadNotificationUseCase,
    private val readNotificationByEventIdUseCase: ReadNotificationByEventIdUseCase
): ViewModel(), SelectionHolder {
    /**
     * Selection state lives only in this ViewModel, so it is kept across configuration changes but
     * not across process death.
     */
    private val selectedMessageIds = mutableSetOf<String>()
    private var isSelectAllChecked = false
    override var selectAllMode: SelectAllMode = SelectAllMode.Select
    /**
     * Each PagingData emission wraps every message in NotiItem.Data and puts a single
     * NotiItem.Header before them. cachedIn shares the transformed pages among collectors for the
     * life of viewModelScope.
     */
    val pagedNotiItems: Flow<PagingData<NotiItem>> = repository.getPagedMessages()
        .map { pagingData -> pagingData.map<NotiMessage, NotiItem> { message -> NotiItem.Data(message) }.insertHeaderItem(item = NotiItem.Header) }
        .cachedIn(viewModelScope)

    /**
     * Returns the backing mutable set itself, so holders of the result see later changes.
     */
    override fun getSelectedMessageIds(): Set<String> = selectedMessageIds
    override fun getIsSelectAllChecked(): Boolean = isSelectAllChecked
    override fun setIsSelectAllChecked(checked: Boolean) {
        isSelectAllChecked = checked
    }

    /**
     * onFinished runs inside the coroutine only after the delete has finished, and gets false if
     * the repository threw.
     */
    fun deleteNotifications(messageIds: List<String>, onFinished: (Boolean) -> Unit) = viewModelScope.launch {
        val isDeleteNotificationsSuccess = deleteNotificationsChunked(messageIds)
        onFinished(isDeleteNotificationsSuccess)
    }

    /**
     * 삭제 성공 여부를 반환함 (실패 시 로그를 남기고 false)
     */
    private suspend fun deleteNotificationsChunked(
        messageIds: List<String>
    ): Boolean = runCatching<Boolean> {
        // The whole id list goes to the repository in a single call.
        repository.deleteMessages(messageIds)
        true
    }.onSuccess {
        // This returns from deleteNotificationsChunked itself, so getOrDefault is reached only on
        // failure, where it yields false after logging.
        return true
    }.onFailure {
        Logger.e("[Push] Failed to delete notifications chunked. $it")
    }.getOrDefault(false)

    fun handleButtonClick(
        context: Context,
        notiMessage: NotiMessage,
        onFinished: (Boolean) -> Unit
    ) {
        // Only the first button counts, and a blank URL is treated like no button. For example,
        // buttons = [url " "] gives onFinished(false) and nothing opens.
        val url = notiMessage.message.buttons
            .firstOrNull()
            ?.takeIf { it.url.isNotBlank() }
            ?.url

        if (url == null) {
            onFinished(false)
        } else {
            // onFinished is tied only to the message-id update. The event-id update has no
            // callback, so it never sets read and its failures are only logged.
            updateReadStatus(notiMessage, onFinished)
            updateReadStatusByEventId(notiMessage)
            WebViewActivity.startWebUrl(context, url)
        }
    }

    fun openMessageLink(
        context: Context,
        notiMessage: NotiMessage,
        parentFeatureName: String,
        onFinished: (Boolean) -> Unit
    ) {
        val url = notiMessage.url
        if (url.isBlank()) {
            onFinished(false)
        } else {
            updateReadStatus(notiMessage, onFinished)
            updateReadStatusByEventId(notiMessage)
            WebViewActivity.startWebUrl(
                context,
                url,
                parentFeatureName = parentFeatureName
            )
        }
    }

    fun updateReadStatus(notiMessage: NotiMessage, onFinished: (Boolean) -> Unit) = viewModelScope.launch {
        runCatching {
            readNotificationUseCase.execute(
                ReadNotificationUseCase.Param(
                    messageId = notiMessage.messageId,
                    from = PushReadFrom.PAY_BADGE
                )
            )
        }.onSuccess {
            // The read flag is set in place on the passed message object.
            notiMessage.read = true
            onFinished(true)
        }.onFailure {
            Logger.e("[Push] Failed to update notification read status.($it)")
            onFinished(false)
        }
    }

    fun updateReadStatusByEventId(notiMessage: NotiMessage, onFinished: ((Boolean) -> Unit)? = null) = viewModelScope.launch {
        runCatching {
            readNotificationByEventIdUseCase.execute(
                ReadNotificationByEventIdUseCase.Param(
                    serviceId = notiMessage.serviceId,
                    categoryId = notiMessage.catId,
                    eventId = notiMessage.eventId,
                    from = PushReadFrom.PAY_BADGE
                )
            )
        }.onSuccess {
            // With no callback, a successful call leaves read unchanged. Only callers passing
            // onFinished get the flag set.
            if (onFinished != null) {
                notiMessage.read = true
                onFinished(true)
            }
        }.onFailure {
            Logger.e("[Push] Failed to update notification read status.($it)")
            onFinished?.invoke(false)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
