package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Reply of the confident-id check: "success" or the reason, and the ids that are confident ids.
 */
@Keep
data class CheckConfidentIdDto(
    @field:SerializedName("ret_msg") val retMsg: String?,
    @field:SerializedName("ret_data") val retData: List<String>?,
)
