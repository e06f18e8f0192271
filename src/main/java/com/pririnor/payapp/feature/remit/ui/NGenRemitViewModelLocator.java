package com.pririnor.payapp.feature.remit.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NGenRemitViewModelLocator {
    @KeepFieldType
    public static RemitViewModel viewModel = null;
    // Class name of the view model, used as a lazy map key.
    public static String viewModelClassName = "com.pririnor.payapp.feature.remit.ui.l";
}
