package com.naver.android.techfinlib.scrap

/**
 * 스크래핑 관련 설정값
 */
interface ScrapConfig {
    // 스레드 수
    /**
     * 요청당 스레드 수
     */
    val threadsPerRequest: Int

    /**
     * 사용 가능한 전체 스레드 수 (maxConnections * threadsPerRequest)
     */
    val totalThreads: Int
        get() = maxConnections * threadsPerRequest

    // 네트워크
    val maxConnections: Int
    /**
     * Durations here and below are milliseconds; with 12 connections and 4 threads per request,
     * totalThreads is 48.
     */
    val requestTimeoutMs: Long
    val retryDelayMs: Long
    val maxRetries: Int

    // 세션
    val autoRelogin: Boolean
    val sessionTimeoutMs: Long
    val idleTimeoutMs: Long

    // 스크래핑 관련 추가 설정
    val batchSize: Int
    val enableLogging: Boolean
    val isAllowRetry: Boolean
    val isUseProxy: Boolean
    val isUseCache: Boolean

    /** Sessions of corps whose solledorPriority is above this get the FAST lane. */
    val solledorPriorityLimit: Int

    /** Default for submitted jobs: cancel the job when its waiting caller is cancelled. */
    val isDefaultDaemon: Boolean
}
