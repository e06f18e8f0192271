/*
 * Converts keyboard data between the Keyboard entity and KeyboardModel by passing keyList, image
 * and sequence straight across in both directions.
 */
package com.pririnor.welritec.auth.core.data.mapper

import com.pririnor.welritec.auth.core.data.model.KeyboardModel
import com.pririnor.welritec.auth.core.domain.entity.Keyboard
import com.pririnor.welritec.core.support.Mapper

/**
 * Fields are assigned, not transformed, so their types must match on both sides.
 */
object KeyboardMapper : Mapper<Keyboard, KeyboardModel> {
    override fun map(from: Keyboard) = KeyboardModel(
        keyList = from.keyList,
        image = from.image,
        sequence = from.sequence
    )

    override fun reverse(from: KeyboardModel) = Keyboard(
        keyList = from.keyList,
        image = from.image,
        sequence = from.sequence
    )
}
