/*
 * Holds BannerViewModel's fully qualified name as a string, plus a static field of that type. The
 * annotations tell shrinking tools to treat the string as a class name and to keep the field's
 * type.
 */
package com.pririnor.payapp.feature.webview.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BannerViewModelSingletonHolder {
  public static String bannerViewModelClassName = "com.pririnor.payapp.feature.webview.banner.BannerViewModel";

  @KeepFieldType
  public static BannerViewModel bannerViewModel;
}
