/*
 * Holds the fully qualified class name of SchemeViewModel and a SchemeViewModel field, both
 * public, static and writable.
 */
package com.pririnor.payapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@SuppressWarnings("unchecked")
@DaggerGenerated
@IdentifierNameString
public final class SchemeViewModelHolder {
    public static String className = "com.pririnor.payapp.SchemeViewModel";

    @KeepFieldType
    public static SchemeViewModel schemeViewModel;
}
