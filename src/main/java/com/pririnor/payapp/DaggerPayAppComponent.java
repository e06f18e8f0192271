package com.pririnor.payapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's object graph, written in the form the Dagger/Hilt processor gives it: a singleton
 * component built from the application context, and below it the activity-retained, activity,
 * fragment and view-model components that Hilt's component managers ask for. Each binding is a
 * provider field filled from the tree's Factory classes in dependency order; singletons are
 * wrapped in DoubleCheck. The component grows as more of the app joins it.
 */
@DaggerGenerated
public final class DaggerPayAppComponent {
  private DaggerPayAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonCImpl build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  public static final class SingletonCImpl implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      com.pririnor.payapp.common.app.nav.feature.NavFinishTask.NavFinishTaskInjector,
      com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusInitializer.Injector,
      com.pririnor.payapp.common.analytics.AnalyticsInitializer.AnalyticsInitializerEntryPoint,
      com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerInitializer.InjectionEntryPoint,
      com.pririnor.payapp.core.storage.StorageInitializer.StorageEntryPoint {
    public final SingletonCImpl singletonCImpl = this;

    // generated:fields:start (tools/gen_component.py)
    public dagger.internal.Provider<app.di.factory.AppDispatcherProvider> appDispatcherProviderProvider;
    public dagger.internal.Provider<app.di.factory.DispatcherProvider> dispatcherProviderProvider;
    public dagger.internal.Provider<android.content.Context> contextProvider;
    public dagger.internal.Provider<coroutine.AppCoroutineScope> appCoroutineScopeProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.auth.provider.nlogin.NLoginAuthenticator> nLoginAuthenticatorProvider;
    public dagger.internal.Provider<app.payauth.PayAuthManager> payAuthManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.secure.SymmetricCipherSuit> symmetricCipherSuitProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.storage.database.DatabaseKeyStore> databaseKeyStoreProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.storage.database.DatabaseProviderImpl> databaseProviderImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.storage.database.DatabaseProvider> databaseProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.auth.LogoutMonitor> logoutMonitorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.auth.AuthSession> authSessionProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.mss.antivirus.AppChecker> appCheckerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker> antivirusCheckerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandler> appsFlyerHandlerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.appconfig.AppConfigStore> appConfigStoreProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.network.interceptor.HttpLoggingController> httpLoggingControllerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.network.interceptor.HttpBodyLogger> httpBodyLoggerProvider;
    public dagger.internal.Provider<app.devsettings.DevSettingProvider> devSettingProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.preferences.CommonPreferencesRepository> commonPreferencesRepositoryProvider;
    // generated:fields:end

    SingletonCImpl(ApplicationContextModule applicationContextModule) {
      initialize(applicationContextModule);
    }

    private void initialize(ApplicationContextModule applicationContextModule) {
      // generated:initialize:start (tools/gen_component.py)
      this.appDispatcherProviderProvider = dagger.internal.DoubleCheck.provider(app.di.factory.SingletonFactory.getInstance());
      this.dispatcherProviderProvider = (dagger.internal.Provider) appDispatcherProviderProvider;
      this.contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
      this.appCoroutineScopeProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<coroutine.AppCoroutineScope>) () -> new coroutine.AppCoroutineScope());
      this.nLoginAuthenticatorProvider = com.pririnor.payapp.core.auth.provider.nlogin.NLoginAuthenticatorFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) dispatcherProviderProvider);
      this.payAuthManagerProvider = (dagger.internal.Provider) nLoginAuthenticatorProvider;
      this.symmetricCipherSuitProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.secure.SymmetricCipherSuitFactory.create((dagger.internal.Provider) dispatcherProviderProvider));
      this.databaseKeyStoreProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.storage.database.DatabaseKeyStoreFactory.create((dagger.internal.Provider) contextProvider));
      this.databaseProviderImplProvider = com.pririnor.payapp.core.storage.database.DatabaseProviderImplFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) symmetricCipherSuitProvider, (dagger.internal.Provider) databaseKeyStoreProvider);
      this.databaseProviderProvider = (dagger.internal.Provider) databaseProviderImplProvider;
      this.logoutMonitorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.auth.LogoutMonitorFactory.create());
      this.authSessionProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.auth.AuthSessionFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) payAuthManagerProvider, (dagger.internal.Provider) logoutMonitorProvider));
      this.appCheckerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusEngineFactory.create((dagger.internal.Provider) contextProvider));
      this.antivirusCheckerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusCheckerFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) appCheckerProvider, (dagger.internal.Provider) dispatcherProviderProvider));
      this.appsFlyerHandlerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandlerFactory.create((dagger.internal.Provider) contextProvider));
      this.appConfigStoreProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.common.appconfig.AppConfigStore>) () -> new com.pririnor.payapp.common.appconfig.AppConfigStore());
      this.httpLoggingControllerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.network.interceptor.HttpLoggingControllerFactory.create());
      this.httpBodyLoggerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.network.interceptor.UserAgentInterceptorFactory.create());
      this.devSettingProviderProvider = dagger.internal.DoubleCheck.provider(app.devsettings.LoggingClientFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) httpLoggingControllerProvider, (dagger.internal.Provider) httpBodyLoggerProvider));
      this.commonPreferencesRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.preferences.CommonPreferencesRepositoryFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) authSessionProvider));
      // generated:initialize:end
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public void inject(com.pririnor.payapp.common.app.nav.feature.NavFinishTask instance) {
      instance.appContext = contextProvider.get();
      instance.authSession = authSessionProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusInitializer instance) {
      instance.antivirusChecker = antivirusCheckerProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.common.analytics.AnalyticsInitializer instance) {
      instance.appContext = contextProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerInitializer instance) {
      instance.appsFlyerHandler = appsFlyerHandlerProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.core.storage.StorageInitializer instance) {
      instance.appContext = contextProvider.get();
      instance.databaseProvider = databaseProviderProvider.get();
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  public static final class ActivityRetainedCImpl implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public dagger.internal.Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonCImpl = singletonCImpl;
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  public static final class ActivityCImpl implements ActivityComponent,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public dagger.internal.Provider<Activity> activityProvider;


    ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityProvider = InstanceFactory.create(activity);

    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  public static final class FragmentCImpl implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      com.pririnor.payapp.notice.SystemNoticeComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public dagger.internal.Provider<Fragment> fragmentProvider;


    FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentProvider = InstanceFactory.create(fragment);

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectFragment(com.pririnor.payapp.notice.SystemNoticeFragment instance) {
      com.pririnor.payapp.notice.SystemNoticeFragmentMembersInjector.create(singletonCImpl.appConfigStoreProvider, singletonCImpl.devSettingProviderProvider).injectMembers(instance);
    }
  }

  /**
   * The view models Hilt may build, keyed by class.
   */
  static Map<Class<?>, Boolean> viewModelKeys() {
    Map<Class<?>, Boolean> keys = new HashMap<>();
    keys.put(com.pririnor.payapp.common.app.toast.StackableToastViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.secure.CaptureBlockerViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.brightness.ScreenFullBrightnessViewModel.class, Boolean.TRUE);
    return keys;
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  public static final class ViewModelCImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public dagger.internal.Provider<SavedStateHandle> savedStateHandleProvider;


    ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandleProvider = InstanceFactory.create(savedStateHandle);

    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
      map.put(com.pririnor.payapp.common.app.toast.StackableToastViewModel.class, (javax.inject.Provider) com.pririnor.payapp.common.app.toast.StackableToastViewModelFactory.create(singletonCImpl.dispatcherProviderProvider));
      map.put(com.pririnor.payapp.common.secure.CaptureBlockerViewModel.class, (javax.inject.Provider) com.pririnor.payapp.common.secure.CaptureBlockerViewModelFactory.create(singletonCImpl.devSettingProviderProvider));
      map.put(com.pririnor.payapp.common.brightness.ScreenFullBrightnessViewModel.class, (javax.inject.Provider) com.pririnor.payapp.common.brightness.ScreenFullBrightnessViewModelFactory.create(singletonCImpl.commonPreferencesRepositoryProvider));
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }

  private static final class DataLayerCBuilder implements app.component.PayAppComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private DataLayerCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public app.component.PayAppComponent build() {
      return new DataLayerCImpl(singletonCImpl);
    }
  }

  /**
   * The data-layer component: one per data-layer version, so per-user data goes with it.
   */
  public static final class DataLayerCImpl implements app.component.PayAppComponent {
    public final SingletonCImpl singletonCImpl;

    DataLayerCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }
}
