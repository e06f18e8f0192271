/*
 * Closed set of item kinds: singleton Header and Footer objects, plus Data items that each wrap
 * one NotiMessage.
 */
package com.pririnor.payapp.feature.noti

import androidx.annotation.Keep
import com.pririnor.payapp.feature.noti.domain.entity.NotiMessage
import kotlinx.serialization.Serializable

@Keep
sealed class NotiItem {

    @Keep
    object Header : NotiItem()

    @Keep
    @Serializable
    data class Data(val value: NotiMessage) : NotiItem()

    @Keep
    object Footer : NotiItem()
}
