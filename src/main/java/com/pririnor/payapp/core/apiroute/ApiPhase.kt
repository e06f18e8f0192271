package com.pririnor.payapp.core.apiroute

/** The server phases an API can run in; phaseName is the name a routing spec stores them under. */
enum class ApiPhase(val phaseName: String) {
    ALPHA("alpha"),
    BETA("beta"),
    PUBLIC_ALPHA("publicAlpha"),
    PUBLIC_BETA("publicBeta"),
    REAL("real"),
}
