/*
 * Holds the latest custom push content in one state flow for observers to collect. notify replaces
 * that content with the title, message and link plus the current time in milliseconds. clear puts
 * back the default empty data.
 */
package com.pririnor.payapp.firebase.fcm

import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class CustomPushNotifier @Inject constructor() {
    private val mutableData = MutableStateFlow(CustomPushData())
    val data = mutableData.asStateFlow()

    fun notify(title: String, message: String, link: String) {
        Logger.debug("CustomPushNotifier - notify - title: $title, message: $message, link: $link")
        mutableData.value = CustomPushData(title, message, link, System.currentTimeMillis().toString())
    }

    fun clear() {
        mutableData.value = CustomPushData()
    }
}
