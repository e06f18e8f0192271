/*
 * Supplies an ErrorCodeRepository from the static ScrapModule.provideAccountRepository, rejecting
 * null. With no dependencies, one holder instance serves every create() call, and get() delegates
 * to the module every time it runs.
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
public final class RemoteRepositoryFactory implements Factory<ErrorCodeRepository> {
  @Override
  public ErrorCodeRepository get() {
    return provideRepository();
  }

  public static RemoteRepositoryFactory create() {
    return RemoteRepositoryHolder.getInstance();
  }

  /**
   * Callable directly without a factory; a null result throws.
   */
  public static ErrorCodeRepository provideRepository() {
    return Preconditions.checkNotNullFromProvides(ScrapModule.provideAccountRepository());
  }

  public static final class RemoteRepositoryHolder {
    public static final RemoteRepositoryFactory INSTANCE = new RemoteRepositoryFactory();

    public static RemoteRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
