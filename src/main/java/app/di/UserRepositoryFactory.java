/*
 * Supplies a LoginRepository from the static ScrapModule.provideFinLoginRepository, rejecting
 * null. The factory has no state, so create() returns one holder instance built on first use.
 * get() calls the module anew on each invocation.
 */
package app.di;

import com.naver.android.techfinlib.repository.LoginRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserRepositoryFactory implements Factory<LoginRepository> {
  @Override
  public LoginRepository get() {
    return provideRepository();
  }

  /**
   * Callable directly without a factory; a null module result throws.
   */
  public static LoginRepository provideRepository() {
    return Preconditions.checkNotNullFromProvides(ScrapModule.provideFinLoginRepository());
  }

  public static UserRepositoryFactory create() {
    return UserRepositoryHolder.getInstance();
  }

  public static final class UserRepositoryHolder {
    public static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

    public static UserRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
