package app.crawler.di;

import app.datalayer.di.DataLayerComponent;

/**
 * Has no members; its annotation pulls in CrawlNetworkModule, where the bindings live.
 */
@dk0.h_2(includes = CrawlNetworkModule.class)
@fk0.e_2(DataLayerComponent.class)
@tk0.a_2(topLevelClass = CrawlNetworkModule.class)
public final class RetrofitDaggerModule {
}
