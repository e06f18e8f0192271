/*
 * Supplies a RawResponseParser through the static ScrapModule.provideSessionRepository and rejects
 * null. create() returns the shared holder instance because the factory has no state. Every get()
 * makes a new call to the module.
 */
package app.di;

import com.naver.android.techfinlib.repository.RawResponseParser;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SecondaryRepositoryFactory implements Factory<RawResponseParser> {
  @Override
  public RawResponseParser get() {
    return provideRepository();
  }

  public static SecondaryRepositoryFactory create() {
    return SecondaryRepositoryHolder.getInstance();
  }

  /**
   * Callable without a factory instance; get() just delegates here.
   */
  public static RawResponseParser provideRepository() {
    return Preconditions.checkNotNullFromProvides(ScrapModule.provideSessionRepository());
  }

  public static final class SecondaryRepositoryHolder {
    public static final SecondaryRepositoryFactory INSTANCE = new SecondaryRepositoryFactory();

    public static SecondaryRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
