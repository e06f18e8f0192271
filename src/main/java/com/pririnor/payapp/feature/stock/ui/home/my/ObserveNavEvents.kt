package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import logging.Logger
import navigation.NavTarget

internal suspend fun StockHomeMyFragment.observeNavEvents() {
    // CREATED keeps reload events handled while the fragment is stopped; events are ignored
    // while the home sheet is fully open (state 3).
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        featureNavigator.navEvents().filterNotNull()
            .filter { it.name == "Stock" && NavTarget.fromArgs(it.args) == "reload" && lastState != 3 }
            .collect {
                Logger.instance.log("StockHomeMyFragment.featureNavigator.navEvent(${it.name})")
                binding?.recyclerView?.scrollToPosition(0)
            }
    }
}
