/*
 * Implements activity lifecycle hooks that log each callback under the class's simple name. Only
 * the start callback does more than log: it launches the scrap repository's terminate routine on
 * the global scope.
 */
package com.naver.android.techfinlib

import app.bridge.ActivityHooks
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.FinScrapRepository
import logging.Logger

internal class TechfinAppStateImpl(
    private val scrapRepository: FinScrapRepository
) : ActivityHooks {

    private val TAG = TechfinAppStateImpl::class.java.simpleName


    override fun onStart() {
        Logger.log(TAG, "onTerminate")
        // Launched rather than awaited, so the start callback returns without waiting on the
        // repository.
        FinScrapContext.launchOnGlobalScope {
            scrapRepository.onTerminate()
        }
    }

    override fun onStop() {
        Logger.log(TAG, "onStart")
    }

    override fun onResume() {
        Logger.log(TAG, "onForeground")
    }

    override fun onPause() {
        Logger.log(TAG, "onBackground")
    }
}
