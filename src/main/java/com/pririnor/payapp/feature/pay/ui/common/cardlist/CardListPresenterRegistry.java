/*
 * Holds the same class name string and the same CardListViewModel field type as
 * CardListPresenterHolder, under the same annotations.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CardListPresenterRegistry {
  public static String presenterClassName = "com.pririnor.payapp.feature.pay.ui.common.cardlist.g0";

  @KeepFieldType
  public static CardListViewModel cardListPresenter;
}
