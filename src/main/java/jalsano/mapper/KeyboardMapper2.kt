/*
 * Converts a keyboard between the Keyboard entity and KeyboardModel, in both directions. keyList,
 * image and sequence have the same names on both sides, and each method passes them across without
 * changing them.
 */
package jalsano.mapper

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.jalsano.core.data.model.KeyboardModel
import com.pririnor.payapp.feature.jalsano.core.domain.entity.Keyboard

object KeyboardMapper2 : Mapper<Keyboard, KeyboardModel> {

    override fun map(from: Keyboard): KeyboardModel {
        return KeyboardModel(
            keyList = from.keyList,
            image = from.image,
            sequence = from.sequence
        )
    }

    override fun reverse(from: KeyboardModel): Keyboard {
        return Keyboard(
            keyList = from.keyList,
            image = from.image,
            sequence = from.sequence
        )
    }
}
