package com.pririnor.payapp.common.app.location

/** The device's location switch is off, or no location could be had. */
class LocationServiceDisabledException(message: String) : Exception(message)

/** Location permission is missing and the app may still ask for it (with a rationale). */
class LocationPermissionNotGrantedException(message: String) : Exception(message)

/** Location permission was refused for good; only the system settings can grant it. */
class LocationPermissionDeniedException(message: String) : Exception(message)

/** The location settings the request needs are not met. */
class LocationSettingsException(message: String) : Exception(message)
