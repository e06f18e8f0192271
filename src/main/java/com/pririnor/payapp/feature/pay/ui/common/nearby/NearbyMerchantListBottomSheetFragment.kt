/*
 * A bottom sheet whose fields are injected by hand through a Hilt FragmentComponentManager, not by
 * an annotation on the class. onAttach injects the fields once. The overridden view-model factory
 * routes viewModels() through Hilt's fragment factory. onCreateView hosts a ComposeView that hands
 * drawing to the injected screen factory, passing the location manager, this fragment, the view
 * model and a close action. onViewCreated then asks for the location and wires its results to the
 * view model. Injection must happen before onCreateView, because the composable reads lateinit
 * fields that throw when unset.
 */
package com.pririnor.payapp.feature.pay.ui.common.nearby

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.pririnor.payapp.common.app.location.LocationManager
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import nearby.merchant.ui.NearbyMerchantListScreenFactory

/**
 * The nearby merchant list as a bottom sheet, opened from the pay screen's scheme: the list the
 * screen factory draws for the device's location, closed by its close button.
 */
class NearbyMerchantListBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var nearbyMerchantListScreenFactory: NearbyMerchantListScreenFactory

    @Inject
    lateinit var locationManager: LocationManager

    private val viewModel: NearbyMerchantListViewModel by viewModels()

    /**
     * Created lazily on first use, which is the generatedComponent() call in onAttach.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Stops a second onAttach, for example after the fragment is detached and attached again, from
     * injecting the fields again.
     */
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as NearbyMerchantListBottomSheetFragmentInjector).injectNearbyMerchantListBottomSheetFragment(this)
        }
    }

    /**
     * Wraps the default factory in Hilt's fragment factory. The viewModel delegate resolves on
     * first read, which happens inside setContent after injection.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // dismissAllowingStateLoss lets the sheet close even after its state has been
                // saved, where a plain dismiss would throw.
                nearbyMerchantListScreenFactory.Content(
                    locationManager = locationManager,
                    currentFragment = this@NearbyMerchantListBottomSheetFragment,
                    onClickCloseListener = { dismissAllowingStateLoss() },
                    viewModel = viewModel,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list waits for the location's answer (the merchant filter): the sheet asks for it as it shows.
        locationManager.requestLocation(this)
        observeNearbyMerchantLocation(locationManager, this, viewModel)
    }

    companion object {
        private const val TAG = "NearbyMerchantListBottomSheetFragment"

        fun show(fragmentManager: FragmentManager) {
            // Shows nothing once the manager's state is saved, since the show transaction cannot
            // be committed then. Also shows nothing when a sheet with this tag already exists, so
            // repeated calls open one sheet.
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
            NearbyMerchantListBottomSheetFragment().show(fragmentManager, TAG)
        }
    }
}
