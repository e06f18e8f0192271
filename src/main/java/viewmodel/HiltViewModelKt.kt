/*
 * Compose helpers that obtain Hilt-injected ViewModels scoped to a ViewModelStoreOwner, defaulting
 * to the owner from LocalViewModelStoreOwner. Each builds a Hilt factory for the owner and passes
 * it, with creation extras, to the Compose viewModel() call. That call reuses an existing instance
 * for the same class and key in the owner's store. hiltViewModel2 also places a creation callback
 * in the extras for assisted injection.
 */
package viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.createHiltViewModelFactory
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * Builds a HiltViewModelFactory around the owner's default factory, returning null when the owner
 * offers no default factory.
 */
@Composable
fun createViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        val localContext = LocalContext.current
        val delegateFactory = viewModelStoreOwner.defaultViewModelProviderFactory
        HiltViewModelFactory(localContext, delegateFactory)
    } else {
        null
    }
}

@Composable
@Deprecated(message = "Moved to package: androidx.hilt.lifecycle.viewmodel.compose", replaceWith = ReplaceWith(expression = "hiltViewModel(viewModelStoreOwner, key)", imports = ["androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel"]))
inline fun <reified VM : ViewModel> hiltViewModel3(viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }, key: String? = null): VM {
    val factory = createHiltViewModelFactory(viewModelStoreOwner)
    // Owners with a default factory contribute their own creation extras; any other owner gets
    // CreationExtras.Empty.
    val extras = when (viewModelStoreOwner) {
        is HasDefaultViewModelProviderFactory -> {
            viewModelStoreOwner.defaultViewModelCreationExtras
        }
        
        else -> {
            CreationExtras.Empty
        }
    }
    return viewModel(VM::class,
      viewModelStoreOwner,
      key,
      factory,
      extras) as VM
}

@Composable
@Deprecated(message = "Moved to package: androidx.hilt.lifecycle.viewmodel.compose", replaceWith = ReplaceWith(expression = "hiltViewModel(viewModelStoreOwner, key, creationCallback)", imports = ["androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel"]))
inline fun <reified VM : ViewModel, VMF> hiltViewModel2(viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }, key: String? = null, noinline creationCallback: Function1<VMF, VM>): VM {
    val factory = createHiltViewModelFactory(viewModelStoreOwner)
    val extras = when (viewModelStoreOwner) {
        is HasDefaultViewModelProviderFactory -> {
            // withCreationCallback stores the callback in the extras so Hilt's factory can invoke
            // it with the assisted factory of type VMF to build VM.
            viewModelStoreOwner.defaultViewModelCreationExtras.withCreationCallback(creationCallback)
        }
        
        else -> {
            // The callback is attached even to empty extras, so assisted creation still works for
            // owners without default extras.
            CreationExtras.Empty.withCreationCallback(creationCallback)
        }
    }
    return viewModel(VM::class,
      viewModelStoreOwner,
      key,
      factory,
      extras) as VM
}
