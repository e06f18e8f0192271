/*
 * The dispatchers a job runs on, split into main, IO, cipher and scraping work.
 */
package com.naver.android.techfinlib.scrap

import kotlinx.coroutines.CoroutineDispatcher

interface JobDispatchers {
    val mainDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher
    val cipherDispatcher: CoroutineDispatcher
    val scrapDispatcher: CoroutineDispatcher
}
