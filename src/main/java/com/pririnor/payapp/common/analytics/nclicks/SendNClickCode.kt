package com.pririnor.payapp.common.analytics.nclicks

import logging.Logger

/** Reports press action of the button on UI. */
internal suspend fun NClickEventSender.sendNClickCode(nClickCode: String) {
    runCatching {
        // Needs at least one "/". "home" throws and is only logged. "home/banner/x" sends "home"
        // and "banner".
        val (section, area) = nClickCode.split("/")
        repository.send(section, area)
    }
        .onFailure { e -> Logger.instance.d("Failed to send nclicks: $e") }
}
