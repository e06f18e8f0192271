/*
 * Hilt entry point on PayAppComponent that hands out its NoticeUseCase instance.
 */
package app.notice.di

import app.component.PayAppComponent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import notice.di.NoticeUseCase

@InstallIn(PayAppComponent::class)
@EntryPoint
interface NoticeComponent {
  fun getNoticeUseCase(): NoticeUseCase
}
