/*
 * Builds PaymentHistoryViewModel for Dagger as a Factory. The constructor, or the static create()
 * that mirrors it, stores eighteen providers. Each get() resolves every provider and passes the
 * results to newInstance(), which calls the view model constructor. The factory caches nothing, so
 * each get() returns a fresh view model, and whether the dependencies themselves are shared is up
 * to the providers handed in. Providers are read only at get() time, so the factory can be built
 * before its dependencies are ready. When a dependency is added or removed, the argument order in
 * get(), newInstance() and the view model constructor must stay in step.
 */
package com.pririnor.payapp.feature.pay.ui.history;

import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.domain.usecase.ClearRecentSearchKeywordsIfDifferentUserUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.ClearRecentSearchKeywordsUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.DeletePaymentHistoryUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.DeleteRecentSearchKeywordUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAccumulatedPaymentsUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetCashFlowModuleSessionInfoUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetCashFlowModuleUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentBundledHistoryUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentFragmentedHistoryUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistorySearchFiltersUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistoryUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentSearchKeywordsUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostPaymentHistoryActionUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.SaveRecentSearchKeywordUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.SearchPaymentHistoryUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.UpdateCashFlowModuleMyDataUseCase;
import com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEventHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentHistoryViewModelFactory implements Factory<PaymentHistoryViewModel> {
  /**
   * There are eighteen provider fields in all, one per view model constructor parameter, declared
   * in the same order as that constructor. They are public final and set only by the constructor.
   */
  public final Provider<GetPaymentHistoryUseCase> getPaymentHistoryUseCaseProvider;

  public final Provider<GetPaymentBundledHistoryUseCase> getPaymentBundledHistoryUseCaseProvider;

  public final Provider<GetPaymentFragmentedHistoryUseCase> getPaymentFragmentedHistoryUseCaseProvider;

  public final Provider<DeletePaymentHistoryUseCase> deletePaymentHistoryUseCaseProvider;

  /**
   * Search-related providers are not grouped together. This one is argument five, the search
   * filter provider is argument twelve, and the keyword providers come after it. When adding a
   * dependency, follow the argument order rather than grouping by feature.
   */
  public final Provider<SearchPaymentHistoryUseCase> searchPaymentHistoryUseCaseProvider;

  public final Provider<GetAccumulatedPaymentsUseCase> getAccumulatedPaymentsUseCaseProvider;

  /**
   * Unlike its neighbours this name has no UseCase suffix; it supplies the seventh argument.
   * PaymentHistoryUiEventHandlerFactory in the event package builds this type with no
   * dependencies.
   */
  public final Provider<PaymentHistoryUiEventHandler> uiEventHandlerProvider;

  public final Provider<PostPaymentHistoryActionUseCase> postPaymentHistoryActionUseCaseProvider;

  /**
   * This field and the next two supply the cash flow module use cases, which are arguments nine to
   * eleven of the view model constructor.
   */
  public final Provider<GetCashFlowModuleUseCase> getCashFlowModuleUseCaseProvider;

  public final Provider<UpdateCashFlowModuleMyDataUseCase> updateCashFlowModuleMyDataUseCaseProvider;

  public final Provider<GetCashFlowModuleSessionInfoUseCase> getCashFlowModuleSessionInfoUseCaseProvider;

  public final Provider<GetPaymentHistorySearchFiltersUseCase> getPaymentHistorySearchFiltersUseCaseProvider;

  /**
   * The fields from here through deleteRecentSearchKeywordUseCaseProvider all supply
   * recent-search-keyword use cases, which are arguments thirteen to seventeen.
   */
  public final Provider<SaveRecentSearchKeywordUseCase> saveRecentSearchKeywordUseCaseProvider;

  public final Provider<GetRecentSearchKeywordsUseCase> getRecentSearchKeywordsUseCaseProvider;

  public final Provider<ClearRecentSearchKeywordsUseCase> clearRecentSearchKeywordsUseCaseProvider;

  public final Provider<ClearRecentSearchKeywordsIfDifferentUserUseCase> clearRecentSearchKeywordsIfDifferentUserUseCaseProvider;

  public final Provider<DeleteRecentSearchKeywordUseCase> deleteRecentSearchKeywordUseCaseProvider;

  /**
   * This is the last argument. PaymentHistorySearchHeaderFragmentMembersInjector also injects the
   * PaymentEventBus type into the header fragment, and whether both receive one object depends on
   * the provider each is given.
   */
  public final Provider<PaymentEventBus> paymentEventBusProvider;

  /**
   * Takes the providers in constructor-argument order and resolves or validates none of them.
   */
  public PaymentHistoryViewModelFactory(
      Provider<GetPaymentHistoryUseCase> getPaymentHistoryUseCaseProvider,
      Provider<GetPaymentBundledHistoryUseCase> getPaymentBundledHistoryUseCaseProvider,
      Provider<GetPaymentFragmentedHistoryUseCase> getPaymentFragmentedHistoryUseCaseProvider,
      Provider<DeletePaymentHistoryUseCase> deletePaymentHistoryUseCaseProvider,
      Provider<SearchPaymentHistoryUseCase> searchPaymentHistoryUseCaseProvider,
      Provider<GetAccumulatedPaymentsUseCase> getAccumulatedPaymentsUseCaseProvider,
      Provider<PaymentHistoryUiEventHandler> uiEventHandlerProvider,
      Provider<PostPaymentHistoryActionUseCase> postPaymentHistoryActionUseCaseProvider,
      Provider<GetCashFlowModuleUseCase> getCashFlowModuleUseCaseProvider,
      Provider<UpdateCashFlowModuleMyDataUseCase> updateCashFlowModuleMyDataUseCaseProvider,
      Provider<GetCashFlowModuleSessionInfoUseCase> getCashFlowModuleSessionInfoUseCaseProvider,
      Provider<GetPaymentHistorySearchFiltersUseCase> getPaymentHistorySearchFiltersUseCaseProvider,
      Provider<SaveRecentSearchKeywordUseCase> saveRecentSearchKeywordUseCaseProvider,
      Provider<GetRecentSearchKeywordsUseCase> getRecentSearchKeywordsUseCaseProvider,
      Provider<ClearRecentSearchKeywordsUseCase> clearRecentSearchKeywordsUseCaseProvider,
      Provider<ClearRecentSearchKeywordsIfDifferentUserUseCase> clearRecentSearchKeywordsIfDifferentUserUseCaseProvider,
      Provider<DeleteRecentSearchKeywordUseCase> deleteRecentSearchKeywordUseCaseProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    // A null provider is stored without complaint. It fails with a NullPointerException only when
    // get() first dereferences it.
    this.getPaymentHistoryUseCaseProvider = getPaymentHistoryUseCaseProvider;
    this.getPaymentBundledHistoryUseCaseProvider = getPaymentBundledHistoryUseCaseProvider;
    this.getPaymentFragmentedHistoryUseCaseProvider = getPaymentFragmentedHistoryUseCaseProvider;
    this.deletePaymentHistoryUseCaseProvider = deletePaymentHistoryUseCaseProvider;
    this.searchPaymentHistoryUseCaseProvider = searchPaymentHistoryUseCaseProvider;
    this.getAccumulatedPaymentsUseCaseProvider = getAccumulatedPaymentsUseCaseProvider;
    this.uiEventHandlerProvider = uiEventHandlerProvider;
    this.postPaymentHistoryActionUseCaseProvider = postPaymentHistoryActionUseCaseProvider;
    this.getCashFlowModuleUseCaseProvider = getCashFlowModuleUseCaseProvider;
    this.updateCashFlowModuleMyDataUseCaseProvider = updateCashFlowModuleMyDataUseCaseProvider;
    this.getCashFlowModuleSessionInfoUseCaseProvider = getCashFlowModuleSessionInfoUseCaseProvider;
    this.getPaymentHistorySearchFiltersUseCaseProvider = getPaymentHistorySearchFiltersUseCaseProvider;
    this.saveRecentSearchKeywordUseCaseProvider = saveRecentSearchKeywordUseCaseProvider;
    this.getRecentSearchKeywordsUseCaseProvider = getRecentSearchKeywordsUseCaseProvider;
    this.clearRecentSearchKeywordsUseCaseProvider = clearRecentSearchKeywordsUseCaseProvider;
    this.clearRecentSearchKeywordsIfDifferentUserUseCaseProvider = clearRecentSearchKeywordsIfDifferentUserUseCaseProvider;
    this.deleteRecentSearchKeywordUseCaseProvider = deleteRecentSearchKeywordUseCaseProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
  }

  /**
   * Each call builds a new view model, so a caller that needs one shared instance has to keep it
   * itself.
   */
  @Override
  public PaymentHistoryViewModel get() {
    // Providers are called left to right in argument order. If one throws, the providers before it
    // have already run and no view model is created. Two calls to get() share a dependency only
    // when its provider returns the same object each time.
    return newInstance(getPaymentHistoryUseCaseProvider.get(), getPaymentBundledHistoryUseCaseProvider.get(), getPaymentFragmentedHistoryUseCaseProvider.get(), deletePaymentHistoryUseCaseProvider.get(), searchPaymentHistoryUseCaseProvider.get(), getAccumulatedPaymentsUseCaseProvider.get(), uiEventHandlerProvider.get(), postPaymentHistoryActionUseCaseProvider.get(), getCashFlowModuleUseCaseProvider.get(), updateCashFlowModuleMyDataUseCaseProvider.get(), getCashFlowModuleSessionInfoUseCaseProvider.get(), getPaymentHistorySearchFiltersUseCaseProvider.get(), saveRecentSearchKeywordUseCaseProvider.get(), getRecentSearchKeywordsUseCaseProvider.get(), clearRecentSearchKeywordsUseCaseProvider.get(), clearRecentSearchKeywordsIfDifferentUserUseCaseProvider.get(), deleteRecentSearchKeywordUseCaseProvider.get(), paymentEventBusProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor, with the same parameter order and no
   * extra checks. It returns a new factory on each call, whereas ViewModelKeySetProvider's
   * create() reuses one instance because that class holds no providers.
   */
  public static PaymentHistoryViewModelFactory create(
      Provider<GetPaymentHistoryUseCase> getPaymentHistoryUseCaseProvider,
      Provider<GetPaymentBundledHistoryUseCase> getPaymentBundledHistoryUseCaseProvider,
      Provider<GetPaymentFragmentedHistoryUseCase> getPaymentFragmentedHistoryUseCaseProvider,
      Provider<DeletePaymentHistoryUseCase> deletePaymentHistoryUseCaseProvider,
      Provider<SearchPaymentHistoryUseCase> searchPaymentHistoryUseCaseProvider,
      Provider<GetAccumulatedPaymentsUseCase> getAccumulatedPaymentsUseCaseProvider,
      Provider<PaymentHistoryUiEventHandler> uiEventHandlerProvider,
      Provider<PostPaymentHistoryActionUseCase> postPaymentHistoryActionUseCaseProvider,
      Provider<GetCashFlowModuleUseCase> getCashFlowModuleUseCaseProvider,
      Provider<UpdateCashFlowModuleMyDataUseCase> updateCashFlowModuleMyDataUseCaseProvider,
      Provider<GetCashFlowModuleSessionInfoUseCase> getCashFlowModuleSessionInfoUseCaseProvider,
      Provider<GetPaymentHistorySearchFiltersUseCase> getPaymentHistorySearchFiltersUseCaseProvider,
      Provider<SaveRecentSearchKeywordUseCase> saveRecentSearchKeywordUseCaseProvider,
      Provider<GetRecentSearchKeywordsUseCase> getRecentSearchKeywordsUseCaseProvider,
      Provider<ClearRecentSearchKeywordsUseCase> clearRecentSearchKeywordsUseCaseProvider,
      Provider<ClearRecentSearchKeywordsIfDifferentUserUseCase> clearRecentSearchKeywordsIfDifferentUserUseCaseProvider,
      Provider<DeleteRecentSearchKeywordUseCase> deleteRecentSearchKeywordUseCaseProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    return new PaymentHistoryViewModelFactory(getPaymentHistoryUseCaseProvider, getPaymentBundledHistoryUseCaseProvider, getPaymentFragmentedHistoryUseCaseProvider, deletePaymentHistoryUseCaseProvider, searchPaymentHistoryUseCaseProvider, getAccumulatedPaymentsUseCaseProvider, uiEventHandlerProvider, postPaymentHistoryActionUseCaseProvider, getCashFlowModuleUseCaseProvider, updateCashFlowModuleMyDataUseCaseProvider, getCashFlowModuleSessionInfoUseCaseProvider, getPaymentHistorySearchFiltersUseCaseProvider, saveRecentSearchKeywordUseCaseProvider, getRecentSearchKeywordsUseCaseProvider, clearRecentSearchKeywordsUseCaseProvider, clearRecentSearchKeywordsIfDifferentUserUseCaseProvider, deleteRecentSearchKeywordUseCaseProvider, paymentEventBusProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, skipping providers
   * entirely. It can therefore be called directly when the instances are at hand, and get() uses
   * it once all eighteen providers are resolved.
   */
  public static PaymentHistoryViewModel newInstance(
      GetPaymentHistoryUseCase getPaymentHistoryUseCase,
      GetPaymentBundledHistoryUseCase getPaymentBundledHistoryUseCase,
      GetPaymentFragmentedHistoryUseCase getPaymentFragmentedHistoryUseCase,
      DeletePaymentHistoryUseCase deletePaymentHistoryUseCase,
      SearchPaymentHistoryUseCase searchPaymentHistoryUseCase,
      GetAccumulatedPaymentsUseCase getAccumulatedPaymentsUseCase,
      PaymentHistoryUiEventHandler uiEventHandler,
      PostPaymentHistoryActionUseCase postPaymentHistoryActionUseCase,
      GetCashFlowModuleUseCase getCashFlowModuleUseCase,
      UpdateCashFlowModuleMyDataUseCase updateCashFlowModuleMyDataUseCase,
      GetCashFlowModuleSessionInfoUseCase getCashFlowModuleSessionInfoUseCase,
      GetPaymentHistorySearchFiltersUseCase getPaymentHistorySearchFiltersUseCase,
      SaveRecentSearchKeywordUseCase saveRecentSearchKeywordUseCase,
      GetRecentSearchKeywordsUseCase getRecentSearchKeywordsUseCase,
      ClearRecentSearchKeywordsUseCase clearRecentSearchKeywordsUseCase,
      ClearRecentSearchKeywordsIfDifferentUserUseCase clearRecentSearchKeywordsIfDifferentUserUseCase,
      DeleteRecentSearchKeywordUseCase deleteRecentSearchKeywordUseCase,
      PaymentEventBus paymentEventBus) {
    // This is a plain constructor call, and the method adds no checks of its own on the arguments.
    return new PaymentHistoryViewModel(getPaymentHistoryUseCase, getPaymentBundledHistoryUseCase, getPaymentFragmentedHistoryUseCase, deletePaymentHistoryUseCase, searchPaymentHistoryUseCase, getAccumulatedPaymentsUseCase, uiEventHandler, postPaymentHistoryActionUseCase, getCashFlowModuleUseCase, updateCashFlowModuleMyDataUseCase, getCashFlowModuleSessionInfoUseCase, getPaymentHistorySearchFiltersUseCase, saveRecentSearchKeywordUseCase, getRecentSearchKeywordsUseCase, clearRecentSearchKeywordsUseCase, clearRecentSearchKeywordsIfDifferentUserUseCase, deleteRecentSearchKeywordUseCase, paymentEventBus);
  }
}
