/*
 * Converts pending coupon tasks between model and domain form. The type and status codes become
 * typed values through fromValue on the way in and are written back as their ids on the way out,
 * while productOrderNo and retryCount are copied unchanged.
 */
package coupon.mapper

import app.coupon.model.CouponPendingTask as CouponPendingTaskModel
import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTask
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskType

class CouponPendingTaskMapper(val userKey: String): Mapper<CouponPendingTaskModel, CouponPendingTask> {
    override fun map(from: CouponPendingTaskModel): CouponPendingTask = CouponPendingTask(
        productOrderNo = from.productOrderNo,
        type = CouponPendingTaskType.fromValue(from.type),
        retryCount = from.retryCount,
        status = CouponPendingTaskStatus.fromValue(from.status))

    /**
     * The domain task has no userKey, so every rebuilt model receives the one this mapper was
     * constructed with.
     */
    override fun reverse(from: CouponPendingTask): CouponPendingTaskModel = CouponPendingTaskModel(
        productOrderNo = from.productOrderNo,
        type = from.type.id,
        retryCount = from.retryCount,
        status = from.status.id,
        userKey = userKey)
}
