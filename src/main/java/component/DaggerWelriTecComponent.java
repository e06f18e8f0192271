/*
 * Builds the component by hand. The builder collects five required inputs and rejects each null
 * one; build checks that all were set and creates the implementation with fresh module instances.
 * The implementation returns the stored phase and phase support directly. It builds the event
 * sender on first request, together with the coroutine scope and OkHttp client builder the sender
 * needs, and caches each for later calls. These lazy getters synchronize on the component, so
 * threads calling them at the same time still get one instance of each.
 */
package component;

import android.content.Context;
import app.profile.MpmConfig;
import app.profile.UserInfo;
import app.scope.AppCoroutineScope;
import com.pririnor.welritec.core.analytics.dradarel.DradaRelEventSender;
import com.pririnor.welritec.core.retrofit.AcceptLanguageInterceptor;
import com.pririnor.welritec.core.support.AppApiProvider;
import com.pririnor.welritec.core.support.WelriTecApiPhase;
import core.CoreModule;
import dagger.internal.Preconditions;
import dradarel.di.DradaRelProvidesModule;
import okhttp3.OkHttpClient;
import trace.remote.TraceRemoteDataSourceImpl;
import trace.remote.TraceRepositoryImpl;

/**
 * The WelriTecComponent graph as Dagger builds it from CoreModule, NetworkModule and the DradaRel modules; the
 * build runs no annotation processor. Singleton bindings are made once per component.
 */
public final class DaggerWelriTecComponent {
  /**
   * Not instantiable; builder() is the only way in.
   */
  private DaggerWelriTecComponent() {
  }

  public static WelriTecComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter returns the builder for chaining, and calling one twice keeps the later value.
   */
  private static final class Builder implements WelriTecComponent.Builder {
    private Context appContext;
    private WelriTecApiPhase apiPhase;
    private AppApiProvider phaseSupport;
    private UserInfo authInfoProvider;
    private MpmConfig appInfoProvider;

    @Override
    public Builder setAppContext(Context appContext) {
      // Preconditions.checkNotNull throws NullPointerException, so a null fails at the setter
      // rather than at build.
      this.appContext = Preconditions.checkNotNull(appContext);
      return this;
    }

    @Override
    public Builder setApiPhase(WelriTecApiPhase phase) {
      this.apiPhase = Preconditions.checkNotNull(phase);
      return this;
    }

    @Override
    public Builder setPhaseSupport(AppApiProvider phase) {
      this.phaseSupport = Preconditions.checkNotNull(phase);
      return this;
    }

    @Override
    public Builder setAuthInfoProvider(UserInfo authInfoProvider) {
      this.authInfoProvider = Preconditions.checkNotNull(authInfoProvider);
      return this;
    }

    @Override
    public Builder setAppInfoProvider(MpmConfig appInfoProvider) {
      this.appInfoProvider = Preconditions.checkNotNull(appInfoProvider);
      return this;
    }

    @Override
    public WelriTecComponent build() {
      // Throws IllegalStateException naming the class if its setter was never called.
      Preconditions.checkBuilderRequirement(appContext, Context.class);
      Preconditions.checkBuilderRequirement(apiPhase, WelriTecApiPhase.class);
      Preconditions.checkBuilderRequirement(phaseSupport, AppApiProvider.class);
      Preconditions.checkBuilderRequirement(authInfoProvider, UserInfo.class);
      Preconditions.checkBuilderRequirement(appInfoProvider, MpmConfig.class);
      // Every build call creates new modules and a new implementation, so cached instances belong
      // to one component and are not shared between builds.
      return new WelriTecComponentImpl(new CoreModule(), new NetworkModule(), new DradaRelProvidesModule(), appContext,
          apiPhase, phaseSupport, authInfoProvider, appInfoProvider);
    }
  }

  private static final class WelriTecComponentImpl implements WelriTecComponent {
    private final CoreModule coreModule;
    private final NetworkModule networkModule;
    private final DradaRelProvidesModule dradaRelProvidesModule;
    private final Context appContext;
    private final WelriTecApiPhase apiPhase;
    private final AppApiProvider phaseSupport;
    private final UserInfo authInfoProvider;
    private final MpmConfig appInfoProvider;
    /**
     * The three fields below start null and are filled on first use by the synchronized methods.
     */
    private AppCoroutineScope appCoroutineScope;
    private OkHttpClient.Builder okHttpClientBuilder;
    private DradaRelEventSender dradaRelEventSender;

    WelriTecComponentImpl(CoreModule coreModule, NetworkModule networkModule,
        DradaRelProvidesModule dradaRelProvidesModule, Context appContext, WelriTecApiPhase apiPhase,
        AppApiProvider phaseSupport, UserInfo authInfoProvider, MpmConfig appInfoProvider) {
      this.coreModule = coreModule;
      this.networkModule = networkModule;
      this.dradaRelProvidesModule = dradaRelProvidesModule;
      this.appContext = appContext;
      this.apiPhase = apiPhase;
      this.phaseSupport = phaseSupport;
      this.authInfoProvider = authInfoProvider;
      this.appInfoProvider = appInfoProvider;
    }

    /**
     * The null check and the assignment run under the component's monitor, so two threads cannot
     * both create a scope.
     */
    private synchronized AppCoroutineScope appCoroutineScope() {
      if (appCoroutineScope == null) {
        appCoroutineScope = coreModule.provideAppCoroutineScope();
      }
      return appCoroutineScope;
    }

    private synchronized OkHttpClient.Builder okHttpClientBuilder() {
      if (okHttpClientBuilder == null) {
        // Passes the header interceptor built from app and user info, the Accept-Language
        // interceptor and the logging interceptor, in that argument order. Every caller then
        // receives this same builder instance.
        okHttpClientBuilder = networkModule.provideOkHttpClientBuilder(
            networkModule.provideHeaderInterceptor(appInfoProvider, authInfoProvider),
            new AcceptLanguageInterceptor(appContext),
            networkModule.provideLoggingInterceptor());
      }
      return okHttpClientBuilder;
    }

    @Override
    public WelriTecApiPhase getApiPhase() {
      return apiPhase;
    }

    @Override
    public synchronized DradaRelEventSender getTraceEventSender() {
      if (dradaRelEventSender == null) {
        // The JSON codec and the Retrofit builder are created fresh here, unlike the cached client
        // builder.
        TraceRemoteDataSourceImpl dataSource = new TraceRemoteDataSourceImpl(dradaRelProvidesModule.provideDradaRelApi(
            apiPhase, okHttpClientBuilder(), networkModule.provideRetrofitBuilder(coreModule.provideJsonCodec())));
        // The data source, repository and sender are made once; every later call returns this
        // sender.
        dradaRelEventSender = new DradaRelEventSender(appCoroutineScope(), new TraceRepositoryImpl(dataSource));
      }
      return dradaRelEventSender;
    }

    @Override
    public AppApiProvider getPhaseSupport() {
      return phaseSupport;
    }
  }
}
