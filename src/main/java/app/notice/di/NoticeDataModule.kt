/*
 * Binds AppNoticeLocalDataSource as the NoticeDataSource implementation inside PayAppComponent,
 * carrying the @IoDispatcher and @ComponentDefinition annotations on the binding, so no
 * hand-written provider is needed.
 */
package app.notice.di

import com.pririnor.payapp.common.app.engage.notice.data.local.AppNoticeLocalDataSource
import app.component.ComponentDefinition
import app.component.PayAppComponent
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dispatcher.di.IoDispatcher
import notice.di.NoticeDataSource

@Module
@InstallIn(PayAppComponent::class)
abstract class NoticeDataModule {

    @Binds
    @IoDispatcher
    @ComponentDefinition
    abstract fun bindNoticeDataSource(appNoticeDataSource: AppNoticeLocalDataSource): NoticeDataSource
}
