package com.pririnor.payapp.feature.membership.ui.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its lookup name available for the lazy class key.
@DaggerGenerated
@IdentifierNameString
public final class MembershipMainViewModelHolder
{
    @KeepFieldType
    public static MembershipMainViewModel viewModel;
    /**
     * Must equal the fully qualified name of MembershipMainViewModel; renaming or moving it means changing this string.
     */
    public static String viewModelClassName = "com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModel";
}
