package com.naver.android.techfinlib.scrap

import app.di.AppComponent
import app.di.DaggerTechfinComponent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object FinScrapContext {

    private val globalScrapScope = lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineName("GlobalScrapCoroutine"))
    }

    /**
     * Both lazies build once on first access and reuse that instance afterwards.
     */
    private val finGraph = lazy {
        DaggerTechfinComponent.create()
    }

    fun getFinGraph(): AppComponent {
        return finGraph.value
    }

    fun getGlobalScrapScope(): CoroutineScope {
        return globalScrapScope.value
    }

    /**
     * The returned Job is discarded, so callers cannot cancel or await block.
     */
    fun launchOnGlobalScope(block: suspend () -> Unit) {
        getGlobalScrapScope().launch {
            block()
        }
    }

}
