package app.crawler.di;

import app.datalayer.di.DataLayerComponent;

/**
 * Adds no members to CrawlComponent; its annotations link it to DataLayerComponent.
 */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(DataLayerComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CrawlComponent.class)
public interface CrawlComponent2 extends CrawlComponent {
}
