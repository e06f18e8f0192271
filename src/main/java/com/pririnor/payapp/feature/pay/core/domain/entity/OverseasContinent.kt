package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * Continent of a supported overseas country; OTHER holds every continent the app does not tell
 * apart.
 */
enum class OverseasContinent {
    ASIA,
    EUROPE,
    OTHER,
}
