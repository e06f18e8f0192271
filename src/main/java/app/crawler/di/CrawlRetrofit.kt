/*
 * Qualifier that keeps the crawl Retrofit apart from other Retrofit bindings.
 */
package app.crawler.di

@javax.inject.Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CrawlRetrofit
