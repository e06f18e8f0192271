package com.pririnor.payapp.feature.membership.ui.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its lookup name available for the lazy class key.
@IdentifierNameString
@DaggerGenerated
public final class MembershipMainViewModelRefHolder
{
    @KeepFieldType
    public static MembershipMainViewModel viewModel;
    /**
     * Same string as MembershipMainViewModelHolder.viewModelClassName; the two must change
     * together.
     */
    public static String viewModelClassName = "com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModel";
}
