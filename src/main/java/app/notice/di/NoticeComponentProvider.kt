/*
 * Bridges the notice use case from the per-user component held by DataLayerManager into the
 * singleton graph, where it is exposed as AppNoticeRepository.
 */
package app.notice.di

import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import datalayer.DataLayerManager
import notice.di.AppNoticeRepository

@Module
@InstallIn(SingletonComponent::class)
object NoticeComponentProvider {
  /**
   * This method is unscoped, so the entry point is looked up again each time AppNoticeRepository
   * is injected.
   */
  @Provides
  fun createNoticeUseCase(dataLayerManager: DataLayerManager): AppNoticeRepository {
    return EntryPoints.get(
      dataLayerManager.userComponent,
      NoticeComponent::class.java
    ).getNoticeUseCase()
  }
}
