/*
 * Builds a BottomTabTooltipPolicyController from a TooltipViewController, a
 * CommonPreferencesRepository and a Context. The constructor only stores the three providers.
 * get() pulls one value from each provider and passes them to provideStore(), which calls the
 * controller's constructor directly.
 */
package app.preferences;

import android.content.Context;

import com.pririnor.payapp.common.preferences.CommonPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PreferencesStoreFactory implements Factory<BottomTabTooltipPolicyController> {
  public final Provider<TooltipViewController> configProvider;

  public final Provider<CommonPreferencesRepository> repositoryProvider;

  public final Provider<Context> contextProvider;

  public PreferencesStoreFactory(Provider<TooltipViewController> configProvider,
      Provider<CommonPreferencesRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BottomTabTooltipPolicyController get() {
    // Java evaluates arguments left to right, so the providers are asked in the order config,
    // repository, context. Each call to get() asks them again and returns a new controller.
    return provideStore(configProvider.get(), repositoryProvider.get(), contextProvider.get());
  }

  public static PreferencesStoreFactory create(Provider<TooltipViewController> configProvider,
      Provider<CommonPreferencesRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new PreferencesStoreFactory(configProvider, repositoryProvider, contextProvider);
  }

  /**
   * No null check wraps this result, unlike the routing factories, because a constructor call
   * cannot yield null.
   */
  public static BottomTabTooltipPolicyController provideStore(TooltipViewController config,
      CommonPreferencesRepository repository, Context context) {
    return new BottomTabTooltipPolicyController(config, repository, context);
  }
}
