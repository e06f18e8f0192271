package com.pririnor.payapp.feature.jalsano.core.domain.entity

import kotlinx.serialization.Serializable

/**
 * Serializable both ways so it can sit inside the java.io.Serializable JalsaNoParam.
 */
@Serializable
data class Keyboard(
    val keyList: List<String>,
    val image: String,
    val sequence: List<String>,
) : java.io.Serializable
