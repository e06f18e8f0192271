/*
 * Pairs a class name string, exactly as written, with a CardListViewModel-typed field, annotated
 * so the name and the field type are kept together.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CardListPresenterHolder {
  public static String presenterClassName = "com.pririnor.payapp.feature.pay.ui.common.cardlist.g0";

  @KeepFieldType
  public static CardListViewModel cardListPresenter;
}
