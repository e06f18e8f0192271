/*
 * Builds a SchemeResolver straight from its constructor, using a map of ParsableScheme entries
 * keyed by String and a SchemeVersionChecker. get resolves the map provider first, then the
 * checker provider, and passes both to newInstance. This is a second way of supplying
 * SchemeResolver, apart from the provides-based handler factory, and it records Singleton scope.
 */
package com.pririnor.payapp.common.app.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SchemeRouterFactory implements Factory<SchemeResolver> {
  /**
   * The wildcard lets the map hold any ParsableScheme subtype as its values. This class reads
   * nothing from the map and passes it on as given.
   */
  public final Provider<Map<String, ? extends ParsableScheme>> parsableSchemeMapProvider;

  public final Provider<SchemeVersionChecker> schemeVersionCheckerProvider;

  public SchemeRouterFactory(Provider<Map<String, ? extends ParsableScheme>> parsableSchemeMapProvider,
      Provider<SchemeVersionChecker> schemeVersionCheckerProvider) {
    this.parsableSchemeMapProvider = parsableSchemeMapProvider;
    this.schemeVersionCheckerProvider = schemeVersionCheckerProvider;
  }

  @Override
  public SchemeResolver get() {
    // The map is resolved before the checker, so an exception while building the map means the
    // checker provider is never called.
    return newInstance(parsableSchemeMapProvider.get(), schemeVersionCheckerProvider.get());
  }

  public static SchemeRouterFactory create(
      Provider<Map<String, ? extends ParsableScheme>> parsableSchemeMapProvider,
      Provider<SchemeVersionChecker> schemeVersionCheckerProvider) {
    return new SchemeRouterFactory(parsableSchemeMapProvider, schemeVersionCheckerProvider);
  }

  public static SchemeResolver newInstance(Map<String, ? extends ParsableScheme> parsableSchemeMap,
      SchemeVersionChecker schemeVersionChecker) {
    return new SchemeResolver(parsableSchemeMap, schemeVersionChecker);
  }
}
