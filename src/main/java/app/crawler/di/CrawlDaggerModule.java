package app.crawler.di;

/**
 * Has no members; its annotation pulls in CrawlModule, where the bindings live.
 */
@dk0.h_2(includes = CrawlModule.class)
@fk0.e_2(uk0.a_2.class)
@tk0.a_2(topLevelClass = CrawlModule.class)
public final class CrawlDaggerModule {
}
