/*
 * Produces a CertVerifyService by fetching a CertSignApi from its provider and passing it to
 * FamsModule's companion provideCertSignService. Each get() repeats both the lookup and the call,
 * so any caching has to come from wrapping this factory.
 */
package app.di;

import api.CertVerifyService;

import com.naver.android.techfinlib.retrofit.api.CertSignApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApiServiceDirectFactory implements Factory<CertVerifyService> {
    public final dagger.internal.Provider<CertSignApi> certSignApiProvider;

    public ApiServiceDirectFactory(dagger.internal.Provider<CertSignApi> certSignApiProvider) {
        this.certSignApiProvider = certSignApiProvider;
    }

    public static CertVerifyService provideApiService(CertSignApi certSignApi) {
        // Fails with NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(FamsModule.Companion.provideCertSignService(certSignApi));
    }

    public static ApiServiceDirectFactory create(dagger.internal.Provider<CertSignApi> certSignApiProvider) {
        return new ApiServiceDirectFactory(certSignApiProvider);
    }

    @Override
    public CertVerifyService get() {
        return provideApiService(this.certSignApiProvider.get());
    }
}
