package com.pririnor.payapp;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.m_2;

@SuppressWarnings("unchecked")
@e_2
@j_2
public final class MainViewModelHolder {
    /**
     * Both fields are static and non-final. The view model stays null until assigned.
     */
    public static String className = "com.pririnor.payapp.MainViewModel";

    @m_2
    public static MainViewModel mainViewModel;
}
