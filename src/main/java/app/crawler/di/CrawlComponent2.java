package app.crawler.di;

import app.datalayer.di.DataLayerComponent;

/**
 * Adds no members to CrawlComponent; its annotations link it to DataLayerComponent.
 */
@fk0.b_2
@fk0.e_2(DataLayerComponent.class)
@tk0.a_2(topLevelClass = CrawlComponent.class)
public interface CrawlComponent2 extends CrawlComponent {
}
