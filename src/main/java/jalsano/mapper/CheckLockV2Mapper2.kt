/*
 * Converts a lock check result between CheckLockV22 and CheckLockV2Model, in both directions, by
 * copying secret and isPayAppLock unchanged; only the CheckLockV22 side carries the Value suffix.
 */
package jalsano.mapper

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckLockV2Model
import payapp.auth.CheckLockV22

object CheckLockV2Mapper2 : Mapper<CheckLockV22, CheckLockV2Model> {

    override fun map(from: CheckLockV22): CheckLockV2Model {
        return CheckLockV2Model(
            secret = from.secretValue,
            isPayAppLock = from.isPayAppLockValue,
        )
    }

    override fun reverse(from: CheckLockV2Model): CheckLockV22 {
        return CheckLockV22(
            secretValue = from.secret,
            isPayAppLockValue = from.isPayAppLock,
        )
    }
}
