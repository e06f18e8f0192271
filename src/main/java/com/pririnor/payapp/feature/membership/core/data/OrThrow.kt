package com.pririnor.payapp.feature.membership.core.data

/** The value, or NoSuchElementException when a lookup found nothing. */
fun <T : Any> T?.orThrow(): T = this ?: throw NoSuchElementException("No such membership entry")
