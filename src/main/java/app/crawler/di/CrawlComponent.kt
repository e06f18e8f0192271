/*
 * Hilt entry point that exposes the CrawlRepositoryImpl built inside PayAppComponent.
 */
package app.crawler.di

import app.component.PayAppComponent
import com.pririnor.payapp.feature.lens.core.crawler.CrawlRepositoryImpl

@dagger.hilt.InstallIn(PayAppComponent::class)
@dagger.hilt.EntryPoint
interface CrawlComponent {
    fun crawlRepository(): CrawlRepositoryImpl
}
