package app.extra;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no dependencies, so one shared factory instance serves every caller, while each get call
 * builds a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExtraViewModelFactory implements Factory<ExtraViewModel> {
  @Override
  public ExtraViewModel get() {
    return newInstance();
  }

  public static ExtraViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExtraViewModel newInstance() {
    return new ExtraViewModel();
  }

  public static final class InstanceHolder {
    public static final ExtraViewModelFactory INSTANCE = new ExtraViewModelFactory();
  }
}
