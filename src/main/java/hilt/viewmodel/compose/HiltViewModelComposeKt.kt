/*
 * Composable helpers that obtain Hilt-built ViewModels from a ViewModelStoreOwner, by default the
 * one in LocalViewModelStoreOwner, failing with IllegalStateException when none is provided. Each
 * entry point builds a Hilt factory wrapping the owner's default factory, takes the owner's
 * default creation extras, and passes class, key, factory and extras to the Compose viewModel
 * call. The factory variant also puts a creation callback of type (VMF) -> VM into the extras.
 */
package hilt.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * Composable에서 Hilt ViewModelFactory 생성을 위한 헬퍼 함수
 *
 * ViewModelStoreOwner의 기본 ViewModelFactory를 위임 팩토리로 사용하여 Hilt ViewModelFactory를 생성합니다.
 *
 * @param viewModelStoreOwner 기본 ViewModelFactory를 제공할 ViewModelStoreOwner
 * @return Hilt ViewModelFactory 또는 null
 */
@Composable
@PublishedApi
internal fun createHiltViewModelFactory(
    viewModelStoreOwner: ViewModelStoreOwner
): ViewModelProvider.Factory? {
    // Only owners that expose a default factory can supply the delegate; others get null.
    return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        HiltViewModelFactory(
            context = LocalContext.current,
            delegateFactory = viewModelStoreOwner.defaultViewModelProviderFactory
        )
    } else {
        null
    }
}

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner =
        LocalViewModelStoreOwner.current
            ?: throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            ),
    key: String? = null
): VM {
    val hiltViewModelFactory = createHiltViewModelFactory(viewModelStoreOwner)
    val creationExtras: CreationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    // key separates several instances of VM in one store; null uses the class-based default key.
    return viewModel(
        modelClass = VM::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = key,
        factory = hiltViewModelFactory,
        extras = creationExtras
    )
}

@Composable
inline fun <reified VM : ViewModel, VMF> hiltViewModelWithFactory(
    viewModelStoreOwner: ViewModelStoreOwner =
        LocalViewModelStoreOwner.current
            ?: throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            ),
    key: String? = null,
    noinline creationCallback: (VMF) -> VM
): VM {
    val hiltViewModelFactory = createHiltViewModelFactory(viewModelStoreOwner)
    val creationExtras: CreationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            // The callback rides in the extras so the Hilt factory can call it with the VMF
            // factory; it is attached in both branches, even to empty extras.
            viewModelStoreOwner.defaultViewModelCreationExtras.withCreationCallback(creationCallback)
        } else {
            CreationExtras.Empty.withCreationCallback(creationCallback)
        }

    return viewModel(
        modelClass = VM::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = key,
        factory = hiltViewModelFactory,
        extras = creationExtras
    )
}
