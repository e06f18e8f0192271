/*
 * Fills the locationManager and payAppCountryMediator fields of
 * LocationTermsAgreementBottomSheetFragment. create only stores the two providers. injectMembers
 * resolves the location manager first, then the country mediator, and passes each to a static
 * setter that assigns the field directly. The setters can also be called on their own with ready
 * values. Both fields must be non-private and named as in their signature annotations.
 */
package com.pririnor.payapp.feature.coupon.ui.location;

import app.di.providers.PayAppCountryMediator;

import com.pririnor.payapp.common.app.location.LocationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LocationTermsAgreementBottomSheetFragmentMembersInjector implements MembersInjector<LocationTermsAgreementBottomSheetFragment> {
  public final Provider<LocationManager> locationManagerProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public LocationTermsAgreementBottomSheetFragmentMembersInjector(
      Provider<LocationManager> locationManagerProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
  }

  public static MembersInjector<LocationTermsAgreementBottomSheetFragment> create(
      Provider<LocationManager> locationManagerProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider) {
    return new LocationTermsAgreementBottomSheetFragmentMembersInjector(locationManagerProvider, payAppCountryMediatorProvider);
  }

  @Override
  public void injectMembers(LocationTermsAgreementBottomSheetFragment instance) {
    // If this provider throws, neither field changes. If the mediator provider below throws
    // instead, locationManager is already assigned while payAppCountryMediator keeps its previous
    // value.
    injectLocationManager(instance, locationManagerProvider.get());
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.location.LocationTermsAgreementBottomSheetFragment.locationManager")
  public static void injectLocationManager(LocationTermsAgreementBottomSheetFragment instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.location.LocationTermsAgreementBottomSheetFragment.payAppCountryMediator")
  public static void injectPayAppCountryMediator(LocationTermsAgreementBottomSheetFragment instance,
      PayAppCountryMediator payAppCountryMediator) {
    instance.payAppCountryMediator = payAppCountryMediator;
  }
}
