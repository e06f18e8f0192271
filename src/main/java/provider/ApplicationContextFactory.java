package provider;

import android.content.Context;

import dagger.internal.QualifierMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.s_2;
import dagger.internal.w_2;

/**
 * Every get() reads contextProvider again and builds a new DynamicThemeApplier. No instance is
 * kept here.
 */
@e_2
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@w_2
public final class ApplicationContextFactory implements h_2<DynamicThemeApplier> {
  public final s_2<Context> contextProvider;

  public ApplicationContextFactory(s_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicThemeApplier get() {
    return provide(contextProvider.get());
  }

  public static ApplicationContextFactory create(s_2<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  /**
   * Static, so a DynamicThemeApplier can be built from a Context without creating a factory.
   */
  public static DynamicThemeApplier provide(Context context) {
    return new DynamicThemeApplier(context);
  }
}
