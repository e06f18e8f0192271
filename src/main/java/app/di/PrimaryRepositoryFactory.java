/*
 * Supplies a RawResponseParser by calling provideSessionRepository on ScrapModule's Companion
 * object. create() returns the lazily built holder instance, since the factory has no fields. Each
 * get() calls the module afresh and throws if it returns null.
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
public final class PrimaryRepositoryFactory implements Factory<RawResponseParser> {
  @Override
  public RawResponseParser get() {
    return provideRepository();
  }

  public static PrimaryRepositoryFactory create() {
    return PrimaryRepositoryHolder.getInstance();
  }

  /**
   * Preconditions turns a null module result into an exception.
   */
  public static RawResponseParser provideRepository() {
    return Preconditions.checkNotNullFromProvides(ScrapModule.Companion.provideSessionRepository());
  }

  public static final class PrimaryRepositoryHolder {
    public static final PrimaryRepositoryFactory INSTANCE = new PrimaryRepositoryFactory();

    public static PrimaryRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
