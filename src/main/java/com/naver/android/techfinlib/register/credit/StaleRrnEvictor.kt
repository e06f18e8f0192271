/*
 * Clears all stored rrn buckets for the current account holder when start is first called and
 * again each time distinctUserIds emits. Each clear is launched in the global scrap scope, and a
 * failure is logged as a warning rather than thrown.
 */
package com.naver.android.techfinlib.register.credit

import android.annotation.SuppressLint
import annotation.InstallerTracker
import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.UserIdPublisher
import logging.Logger
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch

@Singleton
class StaleRrnEvictor @Inject constructor(
    private val userDataSource: UserIdPublisher,
    private val rrnStorage: SecureRrnStorage
) {

    private val running = AtomicBoolean(false)

    private fun evictStaleRrn() {
        FinScrapContext.getGlobalScrapScope().launch {
            // With no provider or user name, clear still runs with an empty id.
            val userId = AccountHolder.provider?.userName.orEmpty()

            try {
                rrnStorage.clear(userId)
            } catch (t: Throwable) {
                Logger.instance.logWarning("Failed to evict stale rrn.")
            }
        }
    }

    @SuppressLint("CheckResult")
    @InstallerTracker
    fun start() {
        // Only the first call wins compareAndSet, so the subscription is never made twice.
        if (!running.compareAndSet(false, true)) return

        evictStaleRrn()

        userDataSource.distinctUserIds.subscribeBy(
            onNext = {
                evictStaleRrn()
            }
        )
    }
}
