/*
 * Converts an updated session key between UpdateSessionKey2 and UpdateSessionKeyModel, in both
 * directions. The one value is copied unchanged; it is named sessionKeyValue on one side and
 * sessionKey on the other.
 */
package jalsano.mapper

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.jalsano.core.data.model.UpdateSessionKeyModel
import payapp.auth.UpdateSessionKey2

object UpdateSessionKeyMapper2 : Mapper<UpdateSessionKey2, UpdateSessionKeyModel> {

    override fun map(from: UpdateSessionKey2): UpdateSessionKeyModel {
        return UpdateSessionKeyModel(
            sessionKey = from.sessionKeyValue
        )
    }

    override fun reverse(from: UpdateSessionKeyModel): UpdateSessionKey2 {
        return UpdateSessionKey2(
            sessionKeyValue = from.sessionKey
        )
    }
}
