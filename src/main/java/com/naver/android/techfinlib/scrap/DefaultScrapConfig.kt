/*
 * Supplies the injected default ScrapConfig: 12 connections unless
 * ServerUrls.scrapMultiThreadCount parses as an integer, 4 threads per request, session and retry
 * timings in milliseconds, and feature flags. enableLogging, isAllowRetry, isUseProxy and
 * isUseCache are var, so they can be changed after construction; all other values are fixed.
 */
package com.naver.android.techfinlib.scrap

import com.naver.android.techfinlib.common.ServerUrls
import javax.inject.Inject

internal class DefaultScrapConfig @Inject constructor() : ScrapConfig {
    // 스레드 설정
    override val maxConnections: Int = ServerUrls.scrapMultiThreadCount?.toIntOrNull() ?: 12
    /**
     * With the fallback of 12 connections, the inherited totalThreads is 12 × 4 = 48.
     */
    override val threadsPerRequest: Int = 4
    override var enableLogging: Boolean = false

    // 세션 설정
    override val sessionTimeoutMs: Long = 300_000
    override val autoRelogin: Boolean = true
    override val idleTimeoutMs: Long = 180_000

    // 스크래핑 제어
    override val maxRetries: Int = 5
    override val retryDelayMs: Long = 2_000
    override val requestTimeoutMs: Long = 10_000

    override val batchSize: Int = 50
    override var isAllowRetry: Boolean = false
    override var isUseProxy: Boolean = false
    override var isUseCache: Boolean = false
    override val solledorPriorityLimit: Int = 0
    override val isDefaultDaemon: Boolean = true
}
