/*
 * Supplies the HeaderInterceptor by delegating to NetworkModule.provideHeaderInterceptor. get()
 * passes the module held since construction to the static provideClient, and provideClientFactory
 * is a static shorthand for the constructor.
 */
package app.di2;

import com.pririnor.welritec.core.retrofit.HeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiClientProviderFactory implements Factory<HeaderInterceptor> {

    public final NetworkModule networkModule;

    public ApiClientProviderFactory(NetworkModule networkModuleParam) {
        this.networkModule = networkModuleParam;
    }

    public static ApiClientProviderFactory provideClientFactory(
            NetworkModule networkModuleParam) {
        return new ApiClientProviderFactory(networkModuleParam);
    }

    public static HeaderInterceptor provideClient(NetworkModule instance) {
        // A null result from the module method fails here with a NullPointerException instead of
        // reaching a consumer.
        return Preconditions.checkNotNullFromProvides(instance.provideHeaderInterceptor());
    }

    @Override
    public HeaderInterceptor get() {
        return provideClient(networkModule);
    }
}
