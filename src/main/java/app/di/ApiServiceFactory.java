/*
 * Produces a CertVerifyService through FamsModule's static provideCertSignService, taking the
 * CertSignApi from the stored provider at each get(). The factory keeps no instance of its own.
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
public final class ApiServiceFactory implements Factory<CertVerifyService> {
    public final dagger.internal.Provider<CertSignApi> certSignApiProvider;

    public ApiServiceFactory(dagger.internal.Provider<CertSignApi> certSignApiProvider) {
        this.certSignApiProvider = certSignApiProvider;
    }

    public static CertVerifyService provideApiService(CertSignApi certSignApi) {
        // Can be called without a factory. A null from the module raises NullPointerException
        // instead of being returned.
        return Preconditions.checkNotNullFromProvides(FamsModule.provideCertSignService(certSignApi));
    }

    public static ApiServiceFactory create(dagger.internal.Provider<CertSignApi> certSignApiProvider) {
        return new ApiServiceFactory(certSignApiProvider);
    }

    @Override
    public CertVerifyService get() {
        return provideApiService(this.certSignApiProvider.get());
    }
}
