package com.pririnor.payapp.feature.pay.ui.mst;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds MstViewModel's type and class name for its lazy class key.
@DaggerGenerated
@IdentifierNameString
public final class MstViewModelKeyHolder {
  /**
   * The field's type keeps MstViewModel referenced; its value is never read here.
   */
  @KeepFieldType
  public static MstViewModel viewModel;

  /**
   * Must equal MstViewModel's qualified name; the annotation lets shrinkers rewrite it on rename.
   */
  public static String className = "com.pririnor.payapp.feature.pay.ui.mst.MstViewModel";
}
