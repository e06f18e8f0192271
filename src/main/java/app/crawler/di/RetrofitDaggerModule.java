/*
 * Declares no bindings itself; its annotations install CrawlNetworkModule into PayAppComponent
 * through Hilt.
 */
package app.crawler.di;

import app.component.PayAppComponent;

@dagger.Module(includes = CrawlNetworkModule.class)
@dagger.hilt.InstallIn(PayAppComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CrawlNetworkModule.class)
public final class RetrofitDaggerModule {
}
