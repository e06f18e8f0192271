/*
 * Stores the signed-in user's widget-to-membership links in the Room database named membership.
 * The user's idNo from AuthState is used as the row's user key. Every operation gets its DAO
 * through loadWidgetDao, which reads it from an ObjectCache built from the database-opening
 * lambda. Lookups and deletes call requireAuthenticated first, but saves do not.
 */
package com.pririnor.payapp.feature.membership.core.data.local.widget

import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.core.storage.database.DatabaseProvider
import com.pririnor.payapp.core.support.ObjectCache
import com.pririnor.payapp.feature.membership.core.data.MembershipWidgetDataSource
import com.pririnor.payapp.feature.membership.core.data.local.MembershipDatabase
import membership.MembershipAndAppWidgetIdModel
import membership.MembershipAppWidgetIdModel
import javax.inject.Inject

class MembershipWidgetLocalDataSource @Inject constructor(
    private val authState: AuthState,
    private val databaseProvider: DatabaseProvider,
) : MembershipWidgetDataSource {

    companion object {
        const val DATABASE_NAME = "membership"
    }

    private val membershipWidgetDaoCache = ObjectCache {
        // When a migration path is missing, Room rebuilds the database instead, so stored widget
        // links can be lost.
        databaseProvider.getDatabase(DATABASE_NAME, MembershipDatabase::class.java) { fallbackToDestructiveMigration() }.membershipWidgetDao()
    }

    override suspend fun hasAnotherUserWidgetCard(appWidgetId: Int): Boolean {
        val signedUser = authState.requireAuthenticated()
        val card = loadWidgetDao().findByAppWidgetId(appWidgetId)
        // Returns true only when the widget id has a row whose user key differs from the signed-in
        // user. No row, or the user's own row, returns false.
        return card != null && card.userKey != signedUser.idNo
    }

    override suspend fun findWidgetCard(appWidgetId: Int): MembershipAndAppWidgetIdModel? {
        val signedUser = authState.requireAuthenticated()
        return loadWidgetDao().findByUserKeyAndAppWidgetId(signedUser.idNo, appWidgetId)
    }

    override suspend fun saveWidgetCard(membershipWidgetModel: MembershipAppWidgetIdModel) {
        // The model is written as given, so its user key decides which user owns the link.
        loadWidgetDao().insert(membershipWidgetModel)
    }

    override suspend fun removeWidgetCard(appWidgetId: Int) {
        val signedUser = authState.requireAuthenticated()
        // Deletes only the current user's link. A row with the same widget id that belongs to
        // another user stays.
        loadWidgetDao().deleteByUserKeyAndAppWidgetId(signedUser.idNo, appWidgetId)
    }

    private suspend fun loadWidgetDao(): MembershipWidgetDao {
        return membershipWidgetDaoCache.get()
    }
}
