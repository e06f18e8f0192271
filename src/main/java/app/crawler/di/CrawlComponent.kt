package app.crawler.di

import app.component.PayAppComponent
import com.pririnor.payapp.feature.lens.core.crawler.CrawlRepositoryImpl

@fk0.e_2(PayAppComponent::class)
@fk0.b_2
interface CrawlComponent {
    fun crawlRepository(): CrawlRepositoryImpl
}
