/*
 * Fills the injected fields of a FlexWidgetActivity from sixteen Dagger providers. A component
 * builds one injector through create, which passes every provider to the constructor, and later
 * calls injectMembers on an activity. injectMembers takes one value from each provider and writes
 * it into the activity. It first sets the four fields owned by the lock-screen base activity
 * through BaseAppLockActivity_MembersInjector, then the twelve fields declared on
 * FlexWidgetActivity through this class's static inject methods. The injector keeps no state
 * besides the providers, so one instance can fill any number of activities.
 */
package com.pririnor.payapp;

import app.apiroute.ApiPhaseResolver;
import app.state.ReadyStateHolder;
import com.pririnor.payapp.common.app.toast.StackableToastHost;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarHost;
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessHost;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.common.secure.CaptureBlockerHost;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.support.AppTerminator;
import com.pririnor.payapp.feature.jalsano.lock.AppLockChecker;
import com.pririnor.payapp.feature.jalsano.lock.BaseAppLockActivity_MembersInjector;
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetErrorModalHelper;
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider;
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider;
import com.pririnor.payapp.thirdparty.mss.MssChecker;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class FlexWidgetActivityMembersInjector implements MembersInjector<FlexWidgetActivity> {
  /**
   * Yields the AppTerminator passed to setAppTerminator on the base activity. The four providers
   * from here through appLockChecker all feed base-class setters rather than inject methods of
   * this class.
   */
  public final Provider<AppTerminator> supportScope;

  public final Provider<PayAuthChecker> payAuthChecker;

  public final Provider<AuthSession> authSession;

  public final Provider<AppLockChecker> appLockChecker;

  /**
   * Each provider from here through paymentInMemoryRepository feeds one static inject method
   * below, and injectMembers calls them in the order these fields are declared.
   */
  public final Provider<FlexWidgetNavigationBarHost> flexWidgetNavigationBarHost;

  public final Provider<DeviceInfoProvider> welriTecAppInfoProvider;

  public final Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider;

  public final Provider<ApiPhaseResolver> welriTecApiPhaseProvider;

  public final Provider<MssChecker> mssChecker;

  public final Provider<ReadyStateHolder> appUiReadyProvider;

  public final Provider<StackableToastHost> stackableToastHost;

  public final Provider<CaptureBlockerHost> captureBlockerHost;

  public final Provider<ScreenFullBrightnessHost> screenFullBrightnessHost;

  public final Provider<PaymentEventBus> paymentEventBus;

  public final Provider<PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelper;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepository;

  /**
   * Stores each provider without calling it, so no dependency is obtained while the injector is
   * built. A null provider is not rejected here and only surfaces as a NullPointerException when
   * injectMembers calls get on it.
   */
  public FlexWidgetActivityMembersInjector(Provider<AppTerminator> supportScope,
      Provider<PayAuthChecker> payAuthChecker, Provider<AuthSession> authSession,
      Provider<AppLockChecker> appLockChecker,
      Provider<FlexWidgetNavigationBarHost> flexWidgetNavigationBarHost,
      Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider,
      Provider<ApiPhaseResolver> welriTecApiPhaseProvider, Provider<MssChecker> mssChecker,
      Provider<ReadyStateHolder> appUiReadyProvider,
      Provider<StackableToastHost> stackableToastHost,
      Provider<CaptureBlockerHost> captureBlockerHost,
      Provider<ScreenFullBrightnessHost> screenFullBrightnessHost,
      Provider<PaymentEventBus> paymentEventBus,
      Provider<PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelper,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepository) {
    this.supportScope = supportScope;
    this.payAuthChecker = payAuthChecker;
    this.authSession = authSession;
    this.appLockChecker = appLockChecker;
    this.flexWidgetNavigationBarHost = flexWidgetNavigationBarHost;
    this.welriTecAppInfoProvider = welriTecAppInfoProvider;
    this.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
    this.welriTecApiPhaseProvider = welriTecApiPhaseProvider;
    this.mssChecker = mssChecker;
    this.appUiReadyProvider = appUiReadyProvider;
    this.stackableToastHost = stackableToastHost;
    this.captureBlockerHost = captureBlockerHost;
    this.screenFullBrightnessHost = screenFullBrightnessHost;
    this.paymentEventBus = paymentEventBus;
    this.paymentFlexWidgetErrorModalHelper = paymentFlexWidgetErrorModalHelper;
    this.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  /**
   * Static factory that callers use instead of the constructor. It adds no checks or caching, so
   * each call returns a new injector over the given providers.
   */
  public static MembersInjector<FlexWidgetActivity> create(Provider<AppTerminator> supportScope,
      Provider<PayAuthChecker> payAuthChecker, Provider<AuthSession> authSession,
      Provider<AppLockChecker> appLockChecker,
      Provider<FlexWidgetNavigationBarHost> flexWidgetNavigationBarHost,
      Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider,
      Provider<ApiPhaseResolver> welriTecApiPhaseProvider, Provider<MssChecker> mssChecker,
      Provider<ReadyStateHolder> appUiReadyProvider,
      Provider<StackableToastHost> stackableToastHost,
      Provider<CaptureBlockerHost> captureBlockerHost,
      Provider<ScreenFullBrightnessHost> screenFullBrightnessHost,
      Provider<PaymentEventBus> paymentEventBus,
      Provider<PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelper,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepository) {
    // All sixteen parameter types differ, so passing two providers in swapped positions here or in
    // the constructor fails to compile instead of silently filling the wrong field.
    return new FlexWidgetActivityMembersInjector(supportScope, payAuthChecker, authSession, appLockChecker, flexWidgetNavigationBarHost, welriTecAppInfoProvider, welriTecAuthInfoProvider, welriTecApiPhaseProvider, mssChecker, appUiReadyProvider, stackableToastHost, captureBlockerHost, screenFullBrightnessHost, paymentEventBus, paymentFlexWidgetErrorModalHelper, paymentInMemoryRepository);
  }

  /**
   * Calls get on every provider exactly once per call, so whether two activities share an object
   * depends on how each provider is scoped, not on this class. If a get throws, the fields
   * assigned before it stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(FlexWidgetActivity instance) {
    // Fields declared on the parent activity are reached through the base injector's static
    // setters. This class has inject methods only for fields declared on FlexWidgetActivity
    // itself.
    BaseAppLockActivity_MembersInjector.setAppTerminator(instance, supportScope.get());
    BaseAppLockActivity_MembersInjector.setPayAuthChecker(instance, payAuthChecker.get());
    BaseAppLockActivity_MembersInjector.setAuthSession(instance, authSession.get());
    BaseAppLockActivity_MembersInjector.setAppLockChecker(instance, appLockChecker.get());
    // None of these calls reads another field. The order therefore only decides which fields are
    // already set if a later provider throws.
    injectFlexWidgetNavigationBarHost(instance, flexWidgetNavigationBarHost.get());
    injectWelriTecAppInfoProvider(instance, welriTecAppInfoProvider.get());
    injectWelriTecAuthInfoProvider(instance, welriTecAuthInfoProvider.get());
    injectWelriTecApiPhaseProvider(instance, welriTecApiPhaseProvider.get());
    injectMssChecker(instance, mssChecker.get());
    injectAppUiReadyProvider(instance, appUiReadyProvider.get());
    injectStackableToastHost(instance, stackableToastHost.get());
    injectCaptureBlockerHost(instance, captureBlockerHost.get());
    injectScreenFullBrightnessHost(instance, screenFullBrightnessHost.get());
    injectPaymentEventBus(instance, paymentEventBus.get());
    injectPaymentFlexWidgetErrorModalHelper(instance, paymentFlexWidgetErrorModalHelper.get());
    // Calling injectMembers again on the same activity overwrites all sixteen fields with fresh
    // get results.
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepository.get());
  }

  /**
   * Each static inject method writes one field directly, so the target field on FlexWidgetActivity
   * must not be private. The annotation string names the fully qualified field being written.
   * Because the methods are public and static, another injector or a test can call them on their
   * own.
   */
  @InjectedFieldSignature("com.pririnor.payapp.FlexWidgetActivity.appUiReadyProvider")
  public static void injectAppUiReadyProvider(FlexWidgetActivity instance,
      ReadyStateHolder appUiReadyProvider) {
    instance.appUiReadyProvider = appUiReadyProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.FlexWidgetActivity.captureBlockerHost")
  public static void injectCaptureBlockerHost(FlexWidgetActivity instance,
      CaptureBlockerHost captureBlockerHost) {
    instance.captureBlockerHost = captureBlockerHost;
  }

  @InjectedFieldSignature("com.pririnor.payapp.FlexWidgetActivity.flexWidgetNavigationBarHost")
  public static void injectFlexWidgetNavigationBarHost(FlexWidgetActivity instance,
      FlexWidgetNavigationBarHost flexWidgetNavigationBarHost) {
    instance.flexWidgetNavigationBarHost = flexWidgetNavigationBarHost;
  }

  @InjectedFieldSignature("com.pririnor.payapp.FlexWidgetActivity.mssChecker")
  public static void injectMssChecker(FlexWidgetActivity instance, MssChecker mssChecker) {
    // Passing null stores null, since nothing here checks the argument.
    instance.mssChecker = mssChecker;
  }

  @InjectedFieldSignature("com.pririnor.payapp.FlexWidgetActivity.welriTecApiPhaseProvider")
  public static void injectWelriTecApiPhaseProvider(FlexWidgetActivity instance,
      ApiPhaseResolver welriTecApiPhaseProvider) {
    // The parameter holds the resolved ApiPhaseResolver, not a Dagger Provider, despite its name,
    // because injectMembers passes the result of get.
    instance.welriTecApiPhaseProvider = welriTecApiPhaseProvider;
  }

  /**
   * Stores a DeviceInfoProvider under the name welriTecAppInfoProvider.
   */
  @InjectedFieldSignature("com.pririnor.payapp.FlexWidgetActivity.welriTecAppInfoProvider")
  public static void injectWelriTecAppInfoProvider(FlexWidgetActivity instance,
      DeviceInfoProvider welriTecAppInfoProvider) {
    instance.welriTecAppInfoProvider = welriTecAppInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.FlexWidgetActivity.welriTecAuthInfoProvider")
  public static void injectWelriTecAuthInfoProvider(FlexWidgetActivity instance,
      AuthSessionInfoProvider welriTecAuthInfoProvider) {
    // The stored object stays in the field until this method or injectMembers runs again on the
    // same activity.
    instance.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.FlexWidgetActivity.paymentEventBus")
  public static void injectPaymentEventBus(FlexWidgetActivity instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.FlexWidgetActivity.paymentFlexWidgetErrorModalHelper")
  public static void injectPaymentFlexWidgetErrorModalHelper(FlexWidgetActivity instance,
      PaymentFlexWidgetErrorModalHelper paymentFlexWidgetErrorModalHelper) {
    instance.paymentFlexWidgetErrorModalHelper = paymentFlexWidgetErrorModalHelper;
  }

  @InjectedFieldSignature("com.pririnor.payapp.FlexWidgetActivity.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(FlexWidgetActivity instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  /**
   * Apart from the assignment this has no side effect. It can therefore swap in a different
   * ScreenFullBrightnessHost, for example a test double, after injectMembers has run.
   */
  @InjectedFieldSignature("com.pririnor.payapp.FlexWidgetActivity.screenFullBrightnessHost")
  public static void injectScreenFullBrightnessHost(FlexWidgetActivity instance,
      ScreenFullBrightnessHost screenFullBrightnessHost) {
    instance.screenFullBrightnessHost = screenFullBrightnessHost;
  }

  @InjectedFieldSignature("com.pririnor.payapp.FlexWidgetActivity.stackableToastHost")
  public static void injectStackableToastHost(FlexWidgetActivity instance,
      StackableToastHost stackableToastHost) {
    instance.stackableToastHost = stackableToastHost;
  }
}
