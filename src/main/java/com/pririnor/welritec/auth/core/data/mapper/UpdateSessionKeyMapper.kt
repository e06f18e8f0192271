/*
 * Moves the refreshed sessionKey and failCode between UpdateSessionKey and UpdateSessionKeyModel
 * in both directions, unchanged.
 */
package com.pririnor.welritec.auth.core.data.mapper

import com.pririnor.welritec.auth.core.data.model.UpdateSessionKeyModel
import com.pririnor.welritec.auth.core.domain.entity.UpdateSessionKey
import com.pririnor.welritec.core.support.Mapper

object UpdateSessionKeyMapper : Mapper<UpdateSessionKey, UpdateSessionKeyModel> {
    /**
     * Only these two fields are copied, so both classes are expected to carry exactly these two
     * values.
     */
    override fun map(from: UpdateSessionKey) = UpdateSessionKeyModel(
        sessionKey = from.sessionKey,
        failCode = from.failCode

    )

    override fun reverse(from: UpdateSessionKeyModel) = UpdateSessionKey(
        sessionKey = from.sessionKey,
        failCode = from.failCode
    )
}
