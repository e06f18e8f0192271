package com.pririnor.payapp;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.m_2;

@SuppressWarnings("unchecked")
@e_2
@j_2
public final class SchemeViewModelHolder {
    /**
     * Both fields are static and non-final. The view model stays null until assigned.
     */
    public static String className = "com.pririnor.payapp.SchemeViewModel";

    @m_2
    public static SchemeViewModel schemeViewModel;
}
