package com.naver.android.techfinlib.scrap

import app.di.AppComponent
import app.di.DaggerTechfinComponent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.f1_2
import kotlinx.coroutines.g3_2
import kotlinx.coroutines.launch

object FinScrapContext {

    private val globalScrapScope = lazy {
        CoroutineScope(g3_2.c(null, 1, null) + f1_2.e() + CoroutineName("GlobalScrapCoroutine"))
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
