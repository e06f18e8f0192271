/*
 * Supplies a CorpInfoRepository from the static ScrapModule.provideCorpInfoRepository, with a null
 * check. Because the factory is stateless, create() hands back one holder instance, and get()
 * calls the module on every request.
 */
package app.di;

import com.naver.android.techfinlib.repository.CorpInfoRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsRepositoryFactory implements Factory<CorpInfoRepository> {
  @Override
  public CorpInfoRepository get() {
    return provideSettingsRepository();
  }

  /**
   * Preconditions throws if the module returns null.
   */
  public static CorpInfoRepository provideSettingsRepository() {
    return Preconditions.checkNotNullFromProvides(ScrapModule.provideCorpInfoRepository());
  }

  public static SettingsRepositoryFactory create() {
    return SettingsRepositoryHolder.getInstance();
  }

  public static final class SettingsRepositoryHolder {
    public static final SettingsRepositoryFactory INSTANCE = new SettingsRepositoryFactory();

    public static SettingsRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
