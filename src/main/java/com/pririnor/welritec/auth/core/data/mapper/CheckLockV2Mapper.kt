/*
 * Copies secret and isPayAppLock between the CheckLockV2 entity and CheckLockV2Model, field for
 * field, in both directions.
 */
package com.pririnor.welritec.auth.core.data.mapper

import com.pririnor.welritec.auth.core.data.model.CheckLockV2Model
import com.pririnor.welritec.auth.core.domain.entity.CheckLockV2
import com.pririnor.welritec.core.support.Mapper

/**
 * A stateless object, so a single instance serves every caller.
 */
object CheckLockV2Mapper : Mapper<CheckLockV2, CheckLockV2Model> {
    override fun map(from: CheckLockV2) = CheckLockV2Model(
        secret = from.secret,
        isPayAppLock = from.isPayAppLock
    )

    override fun reverse(from: CheckLockV2Model) = CheckLockV2(
        secret = from.secret,
        isPayAppLock = from.isPayAppLock
    )
}
