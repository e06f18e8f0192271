/*
 * Process-wide holder for the dependency graph and a shared coroutine scope. Both are built lazily
 * on first use, and the view model factory is fetched from the graph on every read.
 */
package com.naver.android.techfinlib.scrap

import app.di.AppComponent
import app.di.DaggerTechfinComponent
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object FinScrapContext {

    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings; every block runs on the
     * main dispatcher.
     */
    private val globalScrapScope = lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineName("GlobalScrapCoroutine"))
    }

    val finGraph: AppComponent by lazy {
        DaggerTechfinComponent.create()
    }

    /** Builds the library's view models (ViewModelFactory of the graph). */
    val viewModelFactory: ViewModelProvider.Factory
        get() = finGraph.viewModelFactory()

    fun getGlobalScrapScope(): CoroutineScope {
        return globalScrapScope.value
    }

    /**
     * The launched Job is not returned, so callers cannot cancel or await the block.
     */
    fun launchOnGlobalScope(block: suspend () -> Unit) {
        getGlobalScrapScope().launch {
            block()
        }
    }

}
