/*
 * Fetches real-estate data through the injected RealEstateRepository after a preload step, and
 * maps it to app models: the page through GroupMapper and the banners through ItemMapper. Any
 * exception from preload or the fetch propagates unchanged.
 */
package com.pririnor.payapp.feature.realestate.core.data

import app.component.ComponentDefinition
import app.mapper.GroupMapper
import app.mapper.ItemMapper
import app.mypage.model.Banner
import app.mypage.model.MyPage
import auth.session2.AuthState
import com.pririnor.payapp.core.auth.AuthSession
import dispatcher.di.DefaultDispatcher
import velsatro.data.VelsaTroDataSource
import javax.inject.Inject
import auth.AuthAware

@ComponentDefinition
class RealEstateRepositoryImpl @Inject constructor(
    override val authState: AuthState,
    override val authSession: AuthSession,
    @DefaultDispatcher private val remoteDataSource: RealEstateRepository,
) : VelsaTroDataSource, AuthAware {
    /**
     * Shared by both loads so each runs ensureAuthenticated before fetching; the remote source
     * also checks authState on its own.
     */
    private suspend fun preload() = ensureAuthenticated()
    override suspend fun loadSummary(): MyPage {
        preload()

        val model = remoteDataSource.getMyPage()
        // The mapper receives the model only after the fetch returned, never on failure.
        return GroupMapper.map(model)
    }

    /**
     * Same order as loadSummary: preload first, then each banner is mapped with ItemMapper.
     */
    override suspend fun loadMembers(): List<Banner> {
        preload()

        return remoteDataSource.getBanners().let {
            ItemMapper.mapAll(it)
        }
    }
}
