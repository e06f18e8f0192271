/*
 * Finishes MainActivity when the terminator reports true, resetting the terminator just before;
 * false values are only logged.
 */
package com.pririnor.payapp

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class AppTerminatedCollector(
    private val activity: MainActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(terminated: Boolean) {
        Logger.d("MainActivity: appTerminator.terminated($terminated)")
        if (terminated) {
            activity.appTerminator.reset()
            activity.finish()
        }
    }
}
