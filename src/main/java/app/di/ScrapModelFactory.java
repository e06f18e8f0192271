/*
 * Supplies a ScrapConfig from provideScrapRepository on ScrapModule's Companion object, with a
 * null check. create() returns the single stateless holder instance. get() calls the module each
 * time it is invoked.
 */
package app.di;

import com.naver.android.techfinlib.scrap.ScrapConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ScrapModelFactory implements Factory<ScrapConfig> {
  @Override
  public ScrapConfig get() {
    return provideModel();
  }

  public static ScrapModelFactory create() {
    return ScrapModelHolder.getInstance();
  }

  /**
   * Preconditions rejects a null module result with an exception.
   */
  public static ScrapConfig provideModel() {
    return Preconditions.checkNotNullFromProvides(ScrapModule.Companion.provideScrapRepository());
  }

  public static final class ScrapModelHolder {
    public static final ScrapModelFactory INSTANCE = new ScrapModelFactory();

    public static ScrapModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
