package com.pririnor.payapp.common.app.setting.defaultmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The field type holds the key class, and the string has to follow that class's name.
 */
@DaggerGenerated
@IdentifierNameString
public final class DefaultMenuViewModelHolderAlt {
  // Class name used as the lazy map key
  public static String viewModelClassName = "com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingViewModel";

  // Keeps the key class referenced
  @KeepFieldType
  public static DefaultMenuSettingViewModel instance;
}
