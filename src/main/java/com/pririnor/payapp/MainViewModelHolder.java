/*
 * Holds the fully qualified class name of MainViewModel and a MainViewModel field, both public,
 * static and writable.
 */
package com.pririnor.payapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@SuppressWarnings("unchecked")
@DaggerGenerated
@IdentifierNameString
public final class MainViewModelHolder {
    public static String className = "com.pririnor.payapp.MainViewModel";

    @KeepFieldType
    public static MainViewModel mainViewModel;
}
