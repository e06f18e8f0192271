package com.pririnor.payapp.common.app.setting.defaultmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The field type keeps the key class referenced, and the string must track that class's name.
 */
@DaggerGenerated
@IdentifierNameString
public final class DefaultMenuViewModelHolder {
  // Class name used as the lazy map key
  public static String viewModelClassName = "com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingViewModel";

  // Keeps the key class referenced
  @KeepFieldType
  public static DefaultMenuSettingViewModel instance;
}
