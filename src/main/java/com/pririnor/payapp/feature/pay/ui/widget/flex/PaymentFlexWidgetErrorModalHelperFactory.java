/*
 * Builds PaymentFlexWidgetErrorModalHelper from an application context, an ApiRouterFacade and a
 * PaymentInMemoryRepository. get resolves all three providers and passes them to newInstance,
 * which calls the constructor in that fixed order.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import android.content.Context;

import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import apiroute2.ApiRouterFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records an ApplicationContext qualifier on the context and a Singleton scope. The
 * scope is applied by whatever component wraps this factory, because get itself returns a new
 * helper on every call.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class PaymentFlexWidgetErrorModalHelperFactory implements Factory<PaymentFlexWidgetErrorModalHelper> {
  public final Provider<Context> context;

  public final Provider<ApiRouterFacade> apiRouterAccessor;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepository;

  public PaymentFlexWidgetErrorModalHelperFactory(Provider<Context> context,
      Provider<ApiRouterFacade> apiRouterAccessor,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepository) {
    this.context = context;
    this.apiRouterAccessor = apiRouterAccessor;
    this.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @Override
  public PaymentFlexWidgetErrorModalHelper get() {
    return newInstance(context.get(), apiRouterAccessor.get(), paymentInMemoryRepository.get());
  }

  public static PaymentFlexWidgetErrorModalHelperFactory create(Provider<Context> context,
      Provider<ApiRouterFacade> apiRouterAccessor,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepository) {
    return new PaymentFlexWidgetErrorModalHelperFactory(context, apiRouterAccessor, paymentInMemoryRepository);
  }

  /**
   * Can also be called directly with ready values, bypassing the providers; nothing here checks
   * the arguments for null.
   */
  public static PaymentFlexWidgetErrorModalHelper newInstance(Context context,
      ApiRouterFacade apiRouterAccessor, PaymentInMemoryRepository paymentInMemoryRepository) {
    return new PaymentFlexWidgetErrorModalHelper(context, apiRouterAccessor, paymentInMemoryRepository);
  }
}
