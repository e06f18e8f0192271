package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filter
import logging.Logger
import navigation.NavTarget

internal suspend fun StockHomeMyFragment.observeNavEvents() {
    // CREATED keeps reload events handled while the fragment is stopped; events are ignored
    // whenever tabIndex is 3.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        featureNavigator.navEvent
            .filter { it.name == "Stock" && NavTarget.getTarget(it.args) == "reload" && tabIndex != 3 }
            .collect {
                Logger.instance.log("StockHomeMyFragment.featureNavigator.navEvent(${it.name})")
                binding.list.scrollToPosition(0)
            }
    }
}
