package app.crawler.di

/**
 * Pairs provideRetrofit with provideCrawlApi; BINARY retention keeps it in class files but hidden
 * from runtime reflection.
 */
@dn0.d_2
@Retention(AnnotationRetention.BINARY)
annotation class CrawlRetrofit
