/*
 * Builds a VaccineRepository from an AppChecker that a Dagger provider supplies. get() resolves
 * the provider and hands the checker to the static provideAntivirus, which calls the
 * VaccineRepository constructor directly. The factory stores no instance, so each get() call
 * builds a new repository; the Singleton scope metadata is applied outside this class.
 */
package antivirus.di;

import com.pririnor.payapp.thirdparty.mss.antivirus.AppChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(value = "javax.inject.Singleton")
public final class AntivirusFactory implements Factory<VaccineRepository> {
    public final Provider<AppChecker> antivirusProvider;

    public AntivirusFactory(Provider<AppChecker> antivirusProvider) {
        this.antivirusProvider = antivirusProvider;
    }

    public static AntivirusFactory create(Provider<AppChecker> antivirusProvider) {
        return new AntivirusFactory(antivirusProvider);
    }

    public static VaccineRepository provideAntivirus(AppChecker antivirus) {
        return new VaccineRepository(antivirus);
    }

    @Override
    public VaccineRepository get() {
        return provideAntivirus(antivirusProvider.get());
    }
}
