package com.naver.android.techfinlib.scrap

import kotlinx.coroutines.l0_2

/**
 * Jobs take their threads from here, so tests can swap implementations.
 */
interface JobDispatchers {
    val mainDispatcher: l0_2
    val ioDispatcher: l0_2
    val cipherDispatcher: l0_2
    val scrapDispatcher: l0_2
}
