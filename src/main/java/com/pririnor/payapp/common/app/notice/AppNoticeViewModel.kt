/*
 * Holds the notice state a screen observes: the notice list, partner and country as StateFlows,
 * plus one-shot notice-ID events. Each action launches a coroutine in viewModelScope and runs one
 * use case inside runCatching, so failures are logged rather than thrown to callers. getAppNotices
 * sorts a successful result with DescendingNoticeComparator before publishing it. existAppNotice
 * turns a "not found" answer into an event on noticeEvents.
 */
package com.pririnor.payapp.common.app.notice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.devsettings.DevSettingProvider
import app.notice.AppNotice
import com.pririnor.payapp.common.app.engage.notice.usecase.DeleteExpiredHiddenAppNoticesUseCase
import com.pririnor.payapp.common.app.engage.notice.usecase.ExistAppNoticeUseCase
import com.pririnor.payapp.common.app.engage.notice.usecase.GetAppNoticesUseCase
import com.pririnor.payapp.common.app.engage.notice.usecase.InsertAppNoticeUseCase
import com.pririnor.payapp.core.support.createDropOldestFlow
import com.pririnor.payapp.core.util.DateUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class AppNoticeViewModel @Inject constructor(
    private val getAppNoticesUseCase: GetAppNoticesUseCase,
    private val insertAppNoticeUseCase: InsertAppNoticeUseCase,
    private val existAppNoticeUseCase: ExistAppNoticeUseCase,
    private val deleteExpiredHiddenAppNoticesUseCase: DeleteExpiredHiddenAppNoticesUseCase,
    private val devSettingProvider: DevSettingProvider
) : ViewModel() {
    /**
     * Starts empty, so collectors see an empty list until getAppNotices succeeds or
     * updateAppNotices is called.
     */
    private val _appNoticesFlow = MutableStateFlow<List<AppNotice>>(emptyList())
    val appNoticesFlow = _appNoticesFlow.asStateFlow()

    /**
     * Emitted only with tryEmit, which never suspends; the buffer set up by createDropOldestFlow
     * decides what happens when collectors lag.
     */
    private val _noticeEvents = createDropOldestFlow<String>()
    val noticeEvents = _noticeEvents.asSharedFlow()

    /**
     * Stays empty until the first successful getAppNotices, which is the only place it is set.
     */
    private val _partnerFlow = MutableStateFlow("")
    val partnerFlow = _partnerFlow.asStateFlow()

    private val _countryFlow = MutableStateFlow("")
    val countryFlow = _countryFlow.asStateFlow()

    // A time set in the dev settings overrides the system clock.
    fun getCurrentTime(): Long {
        // Whichever source is used, the value goes through DateUtil.endOfDay before it is
        // returned, so callers never get the raw millis.
        val now = devSettingProvider.getAppNoticeNowTime ?: System.currentTimeMillis()
        return DateUtil.endOfDay(now)
    }

    /**
     * Returns the launched Job, and a failure from the use case is only logged, so callers never
     * see an error.
     */
    fun deleteExpiredHiddenNotices(nowTime: Long) = viewModelScope.launch {
        runCatching {
            deleteExpiredHiddenAppNoticesUseCase.execute(nowTime)
        }.onSuccess {
            Logger.info("Expired hidden notices deleted successfully")
        }.onFailure { e ->
            Logger.error("Failed to delete expired hidden notices: ${e.stackTraceToString()}")
        }
    }

    /**
     * Replaces the list as given, without the descending sort that getAppNotices applies.
     */
    fun updateAppNotices(newAppNotices: List<AppNotice>) {
        _appNoticesFlow.value = newAppNotices
    }

    fun insertAppNotice(
        noticeId: String,
        userViewedTime: Long,
        hideUntilTime: Long,
        isDeniedImplicitlyByUser: Boolean
    ) = viewModelScope.launch {
        runCatching {
            insertAppNoticeUseCase.execute(
                InsertAppNoticeUseCase.Param(
                    noticeId,
                    userViewedTime,
                    hideUntilTime,
                    isDeniedImplicitlyByUser
                )
            )
        }.onSuccess {
            Logger.info("Notice $noticeId inserted successfully")
        }.onFailure { e ->
            Logger.error("Failed to insert app notice: ${e.stackTraceToString()}")
        }
    }

    /**
     * Emits the ID only when the use case returns false; true emits nothing, and a failure only
     * logs.
     */
    fun existAppNotice(noticeId: String, nowTime: Long) = viewModelScope.launch {
        runCatching {
            existAppNoticeUseCase.execute(ExistAppNoticeUseCase.Param(noticeId, nowTime))
        }.onSuccess { exists ->
            if (!exists) {
                _noticeEvents.tryEmit(noticeId)
            }
        }.onFailure { e ->
            Logger.error("Failed to check existence of notice $noticeId: ${e.stackTraceToString()}")
        }
    }

    /**
     * partner and country are not passed to the use case; they are stored only when the fetch
     * succeeds, so a failure leaves all three flows as they were.
     */
    fun getAppNotices(type: String, context: String?, partner: String, country: String) = viewModelScope.launch {
        runCatching {
            getAppNoticesUseCase.execute(GetAppNoticesUseCase.Param(type, context))
        }.onSuccess { list ->
            val listDesc = list.sortedWith(DescendingNoticeComparator())
            // These are three separate StateFlows set one after another, so a collector may see
            // the new list before partner and country change.
            _appNoticesFlow.value = listDesc
            _partnerFlow.value = partner
            _countryFlow.value = country
        }.onFailure { e ->
            Logger.error("Failed to get notices: ${e.stackTraceToString()}")
        }
    }
}
