package com.pririnor.payapp.common.app.widget.appwidget

import app.di.factory.DispatcherProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A JobIntentService whose subclasses run their work on the injected dispatchers.
 */
@AndroidEntryPoint
abstract class CoroutineJobIntentService : HiltCoroutineJobIntentService() {

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider
}
