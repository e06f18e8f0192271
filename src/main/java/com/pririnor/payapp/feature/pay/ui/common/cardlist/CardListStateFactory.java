/*
 * Factory for CardListViewModel that needs no dependencies. get() and newInstance() both call the
 * no-argument constructor, so every call returns a new view model, while getInstance always hands
 * back one shared factory.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CardListStateFactory implements Factory<CardListViewModel> {
  public static CardListStateFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static CardListViewModel newInstance() {
    return new CardListViewModel();
  }

  @Override
  public CardListViewModel get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final CardListStateFactory INSTANCE = new CardListStateFactory();
  }
}
