/*
 * Holds a single string field as a kotlinx-serializable value.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TrackDataModel(
  val field: String,
)
