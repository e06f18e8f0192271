package app.crawler.di;

import app.component.PayAppComponent;

/**
 * Adds no members to CrawlComponent; its annotations link it to PayAppComponent.
 */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(PayAppComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CrawlComponent.class)
public interface CrawlComponent2 extends CrawlComponent {
}
