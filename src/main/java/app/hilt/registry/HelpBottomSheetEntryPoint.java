package app.hilt.registry;

import hiltdeps.AggregatedDependency;

@AggregatedDependency(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetFragment_GeneratedInjector"})
public class HelpBottomSheetEntryPoint {
}
