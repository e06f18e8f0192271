package com.naver.android.techfinlib

import app.bridge.ActivityHooks
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.FinScrapRepository
import logging.Logger2

internal class TechfinAppStateImpl(
    private val scrapRepository: FinScrapRepository
) : ActivityHooks {

    private val TAG = TechfinAppStateImpl::class.java.simpleName


    override fun onStart() {
        Logger2.log(TAG, "onTerminate")
        // Launched so the repository work doesn't block onStart; the other hooks only log.
        FinScrapContext.launchOnGlobalScope {
            scrapRepository.onTerminate()
        }
    }

    override fun onStop() {
        Logger2.log(TAG, "onStart")
    }

    override fun onResume() {
        Logger2.log(TAG, "onForeground")
    }

    override fun onPause() {
        Logger2.log(TAG, "onBackground")
    }
}
