/*
 * Builds a VaccineViewModel from seven Dagger providers: get pulls one value from each and passes
 * them to newInstance, which calls the view model constructor in the same positional order. Two
 * argument types share the simple name VaccineRepository, so the one from the antivirus.di package
 * is written with its full package to keep the two slots distinct. The qualifier metadata records
 * that an application-context qualifier is used among these bindings.
 */
package com.pririnor.payapp.feature.vaccine.ui;

import android.content.Context;

import com.pririnor.payapp.thirdparty.mss.MssChecker;
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker;
import com.pririnor.payapp.thirdparty.mss.antivirus.AppChecker;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.di.factory.DispatcherProvider;

import vaccine.store.VaccineRepository;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class VaccineViewModelFactory implements Factory<VaccineViewModel> {
  public final Provider<Context> contextProvider;

  /**
   * dependencyProvider supplies DispatcherProvider, while dispatcherProvider supplies
   * antivirus.di.VaccineRepository. Keep each one in its own parameter slot.
   */
  public final Provider<DispatcherProvider> dependencyProvider;

  public final Provider<MssChecker> mssCheckerProvider;

  public final Provider<AntivirusChecker> antivirusCheckerProvider;

  public final Provider<AppChecker> antivirusScannerProvider;

  public final Provider<antivirus.di.VaccineRepository> dispatcherProvider;

  /**
   * Supplies the vaccine.store repository for the seventh and last constructor slot. Swapping it
   * with the sixth slot would not compile, because the two repository types differ.
   */
  public final Provider<VaccineRepository> vaccineInfoProvider;

  public VaccineViewModelFactory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dependencyProvider, Provider<MssChecker> mssCheckerProvider,
      Provider<AntivirusChecker> antivirusCheckerProvider,
      Provider<AppChecker> antivirusScannerProvider, Provider<antivirus.di.VaccineRepository> dispatcherProvider,
      Provider<VaccineRepository> vaccineInfoProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
    this.mssCheckerProvider = mssCheckerProvider;
    this.antivirusCheckerProvider = antivirusCheckerProvider;
    this.antivirusScannerProvider = antivirusScannerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.vaccineInfoProvider = vaccineInfoProvider;
  }

  /**
   * Resolves all seven providers on every call, left to right in constructor order, and each call
   * builds a new view model.
   */
  @Override
  public VaccineViewModel get() {
    return newInstance(contextProvider.get(), dependencyProvider.get(), mssCheckerProvider.get(), antivirusCheckerProvider.get(), antivirusScannerProvider.get(), dispatcherProvider.get(), vaccineInfoProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static VaccineViewModelFactory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dependencyProvider, Provider<MssChecker> mssCheckerProvider,
      Provider<AntivirusChecker> antivirusCheckerProvider,
      Provider<AppChecker> antivirusScannerProvider, Provider<antivirus.di.VaccineRepository> dispatcherProvider,
      Provider<VaccineRepository> vaccineInfoProvider) {
    return new VaccineViewModelFactory(contextProvider, dependencyProvider, mssCheckerProvider, antivirusCheckerProvider, antivirusScannerProvider, dispatcherProvider, vaccineInfoProvider);
  }

  /**
   * Can be called directly with values already in hand, without wrapping them in providers.
   */
  public static VaccineViewModel newInstance(Context context, DispatcherProvider dependency,
      MssChecker mssChecker, AntivirusChecker antivirusChecker, AppChecker antivirusScanner,
      antivirus.di.VaccineRepository dispatcher,
      VaccineRepository vaccineInfo) {
    return new VaccineViewModel(context, dependency, mssChecker, antivirusChecker, antivirusScanner, dispatcher, vaccineInfo);
  }
}
