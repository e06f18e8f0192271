/*
 * Exposes Hilt's own entry point for building view components that sit under a fragment,
 * installing it in FragmentComponent.
 */
package app.hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint"})
public class ViewWithFragmentComponentBuilderDeps {
}
