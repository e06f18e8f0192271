/*
 * Wear event error that reports the current and event major versions in its message.
 */
package com.pririnor.payapp.core.wear.exception

class IncompatibleWearEventException(
    currentMajorVersion: Int,
    eventMajorVersion: Int
) : WearEventException("CurrentMajorVersion = $currentMajorVersion, eventMajorVersion = $eventMajorVersion")
