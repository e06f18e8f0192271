package com.pririnor.payapp.common.extension

import app.di.factory.DispatcherProvider
import coroutine.AppCoroutineScope
import fk0.b_2
import fk0.e_2
import uk0.a_2

@b_2
@e_2(a_2::class)
interface PayAppEntryPoint {
    val dispatcherProvider: DispatcherProvider
    val appCoroutineScope: AppCoroutineScope
}
