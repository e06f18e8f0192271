package com.pririnor.payapp.feature.coupon.core.data.local

import app.component.ComponentDefinition
import app.coupon.model.CouponPendingTask
import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.core.storage.database.DatabaseProvider
import com.pririnor.payapp.core.support.ObjectCache
import com.pririnor.payapp.feature.coupon.core.data.CouponTaskDataSource
import javax.inject.Inject

@ComponentDefinition
class CouponPendingTaskLocalDataSource
@Inject
constructor(
    private val authState: AuthState,
    private val databaseProvider: DatabaseProvider,
) : CouponTaskDataSource {
    // The database is opened on first use and the DAO is reused afterwards.
    private val couponPendingTaskDaoCache = ObjectCache {
        databaseProvider.getDatabase(
            databaseName,
            CouponDatabase::class.java,
        ) { fallbackToDestructiveMigration() }.paymentDao()
    }

    private suspend fun getDao(): CouponPendingTaskDao {
        return couponPendingTaskDaoCache.get()
    }

    // The task is upserted as given; only the authentication check runs here, and no user id is
    // attached.
    override suspend fun saveTask(task: CouponPendingTask) {
        authState.requireAuthenticated()
        getDao().insert(task)
    }

    // Reads are filtered by the signed-in user's idNo, so the same productOrderNo under
    // another user is not returned.
    override suspend fun getTasks(productOrderNo: String): List<CouponPendingTask> {
        val authenticated = authState.requireAuthenticated()
        return getDao().getPendingTasks(authenticated.idNo, productOrderNo)
    }

    // Deletes only the entry of this type for the order; deleteTasks clears every type.
    override suspend fun updateTaskType(productOrderNo: String, type: Int) {
        val authenticated = authState.requireAuthenticated()
        getDao().deleteByType(authenticated.idNo, productOrderNo, type)
    }

    override suspend fun deleteTasks(productOrderNo: String) {
        val authenticated = authState.requireAuthenticated()
        getDao().deleteByOrder(authenticated.idNo, productOrderNo)
    }

    companion object {
        const val databaseName = "coupon"
    }
}
