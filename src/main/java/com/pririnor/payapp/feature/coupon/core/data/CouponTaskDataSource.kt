/*
 * Defines the storage contract for pending coupon tasks, which are read, updated and deleted by
 * product order number and saved one at a time.
 */
package com.pririnor.payapp.feature.coupon.core.data

import app.coupon.model.CouponPendingTask

interface CouponTaskDataSource {
    suspend fun getTasks(productOrderNo: String): List<CouponPendingTask>
    suspend fun saveTask(task: CouponPendingTask)
    suspend fun updateTaskType(productOrderNo: String, type: Int)
    suspend fun deleteTasks(productOrderNo: String)
}
