/*
 * Dagger factory that builds a ScraperFactoryImpl from a ScrapConfig provider. get() hands the
 * provider's current config to newInstance, and nothing is cached here, so any scoping is left to
 * the component. create and newInstance are the static entry points for wiring.
 */
package scraper;

import app.scraper.ScraperFactoryImpl;
import com.naver.android.techfinlib.scrap.ScrapConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for ScraperFactoryImpl; each get() builds a new one over the current ScrapConfig.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScraperFactoryImplFactory implements Factory<ScraperFactoryImpl> {
  private final Provider<ScrapConfig> featureConfigProvider;

  public ScraperFactoryImplFactory(Provider<ScrapConfig> featureConfigProvider) {
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public ScraperFactoryImpl get() {
    // The config is read at each get(), not at construction.
    return newInstance(featureConfigProvider.get());
  }

  public static ScraperFactoryImplFactory create(Provider<ScrapConfig> featureConfigProvider) {
    return new ScraperFactoryImplFactory(featureConfigProvider);
  }

  /**
   * Keeps the constructor call in one place, so get() and direct callers build the object the same
   * way.
   */
  public static ScraperFactoryImpl newInstance(ScrapConfig featureConfig) {
    return new ScraperFactoryImpl(featureConfig);
  }
}
