/*
 * Declares no bindings itself; its annotations bring CrawlModule into the Hilt SingletonComponent.
 */
package app.crawler.di;

@dagger.Module(includes = CrawlModule.class)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CrawlModule.class)
public final class CrawlDaggerModule {
}
