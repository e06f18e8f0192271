/*
 * Supplies an ErrorCodeRepository by calling provideAccountRepository on ScrapModule's Companion
 * object and rejecting null. It takes no dependencies, so create() returns the one holder
 * instance, and every get() asks the module again.
 */
package app.di;

import com.naver.android.techfinlib.repository.ErrorCodeRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalRepositoryFactory implements Factory<ErrorCodeRepository> {
  @Override
  public ErrorCodeRepository get() {
    return provideRepository();
  }

  public static LocalRepositoryFactory create() {
    return LocalRepositoryHolder.getInstance();
  }

  /**
   * Callable without a factory instance; get() simply delegates here.
   */
  public static ErrorCodeRepository provideRepository() {
    return Preconditions.checkNotNullFromProvides(ScrapModule.Companion.provideAccountRepository());
  }

  public static final class LocalRepositoryHolder {
    public static final LocalRepositoryFactory INSTANCE = new LocalRepositoryFactory();

    public static LocalRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
