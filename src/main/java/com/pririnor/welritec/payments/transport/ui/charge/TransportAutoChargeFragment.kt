/*
 * A screen for setting up automatic top-up of a transport card: it shows the linked charge method,
 * opens bottom sheets to pick amounts, and starts, changes or ends the auto charge. onCreateView
 * starts one resumed-scoped collector per view model or store flow. Each collector gets this
 * fragment, so the view updates run on the fragment. The view model is scoped to the host
 * activity, so other fragments there asking for the same type share its state. Injection in
 * onAttach must finish before the view model or store is touched, and binding is only valid
 * between onCreateView and onDestroyView.
 */
package com.pririnor.welritec.payments.transport.ui.charge

import welritec.analytics.Analytics
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.pririnor.welritec.core.extension.isAlive
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.design.DesignResources
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.modal.ModalButton
import com.pririnor.welritec.design.modal.WelriTecValvaTra
import com.pririnor.welritec.payments.transport.data.TransportStateStore
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeConfirmResult
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportAmountSelectBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportTerminateAutoChargeBottomSheetFragment
import com.pririnor.welritec.payments.transport.viewmodel.TransportChargeViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import app.ui.binding3.FragmentTransportAutoChargeBinding
import ai.ezl.card.BankLinkState
import ai.ezl.card.UserInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.welritec.res.ResourceIds
import app.welritec.res.TransportSdk
import transport.R

class TransportAutoChargeFragment : Fragment() {

    companion object {
        const val TAG = "TransportAutoChargeFragment"
    }

    /**
     * Set by injectAutoChargeFragment in onAttach; as a lateinit it throws if read before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var transportMemoryRepository: TransportStateStore

    /**
     * Created lazily on first access with the injected factory, so first use must come after
     * onAttach.
     */
    internal val viewModel: TransportChargeViewModel by activityViewModels { viewModelFactory }

    /**
     * Holds the binding only while the view exists; the binding getter's !! throws outside that
     * window.
     */
    private var _binding: FragmentTransportAutoChargeBinding? = null
    val binding
        get(): FragmentTransportAutoChargeBinding = _binding!!

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; every result goes to onChargeResult.
     */
    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onChargeResult(it)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TransportSdk.requireContext().getComponent().injectAutoChargeFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentTransportAutoChargeBinding.inflate(inflater, container, false)


        // Each flow gets its own launch because collect suspends until its flow completes, so one
        // shared coroutine would never reach the later collectors.
        launchWhenResumed {
            viewModel.autoChargeSettingsFlow.collect(ChargeMethodCollector(this@TransportAutoChargeFragment))
        }

        launchWhenResumed {
            EzlUserInfoFilter(
                transportMemoryRepository.observeEzlUserInfo()
            ).collect(EzlUserInfoCollector(
                        this@TransportAutoChargeFragment
                    ))
        }

        launchWhenResumed {
            // collectLatest cancels the running ReserveLatestAction block when a newer value
            // arrives, so only the latest value is fully handled.
            ReserveFilter(
                viewModel.autoChargeFlow
            ).collectLatest(ReserveLatestAction(
                        this@TransportAutoChargeFragment
                    ))
        }

        launchWhenResumed {
            viewModel.autoChargeBaseAmountFlow.collect(BaseAmountCollector(
                        this@TransportAutoChargeFragment
                    ))
        }

        launchWhenResumed {
            viewModel.autoChargeAmountFlow.collect(AmountCollector(
                        this@TransportAutoChargeFragment
                    ))
        }

        // Runs after inflate, because bindView reads binding.
        bindView()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; any later binding access throws until
        // onCreateView runs again.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Settings are requested again on every resume, and both buttons leave their loading state
        // so they can be tapped again.
        viewModel.getAutoChargeSettings()
        binding.chargeButton.setLoading(false)
        binding.changeMethodButton.setLoading(false)
    }

    /**
     * update view to mapping settings
     */
    fun updateChargeMethodView(settings: BankLinkState) {
        // Every visible branch sets the background, text colour and number visibility again
        // because the same views are reused across states. For example, going from Bank to Linked
        // hides the account number again.
        when (settings) {
            BankLinkState.LinkFailed -> {
                binding.chargeMethodContainerView.visibility = View.GONE
            }

            BankLinkState.Linking -> {
                binding.chargeMethodContainerView.visibility = View.VISIBLE
                binding.chargeMethodContainerView.setBackgroundResource(R.drawable.bg_charge_method)
                binding.chargeMethodTextView.setText(R.string.charge_method_linking)
                binding.chargeMethodTextView.setTextColor(Color.BLACK)
                binding.chargeMethodNumberView.visibility = View.GONE
            }

            BankLinkState.Linked -> {
                binding.chargeMethodContainerView.visibility = View.VISIBLE
                binding.chargeMethodContainerView.setBackgroundResource(R.drawable.bg_charge_method)
                binding.chargeMethodTextView.setText(R.string.charge_method_linked)
                binding.chargeMethodTextView.setTextColor(Color.BLACK)
                binding.chargeMethodNumberView.visibility = View.GONE
            }

            is BankLinkState.Bank -> {
                binding.chargeMethodContainerView.visibility = View.VISIBLE
                binding.chargeMethodContainerView.setBackgroundResource(R.drawable.bg_charge_method)
                binding.chargeMethodTextView.text = settings.bankCorpName
                binding.chargeMethodTextView.setTextColor(Color.BLACK)
                binding.chargeMethodNumberView.visibility = View.VISIBLE
                binding.chargeMethodNumberView.text = settings.bankCorpAccount
            }

            BankLinkState.Unlinked -> {
                binding.chargeMethodContainerView.visibility = View.VISIBLE
                binding.chargeMethodContainerView.setBackgroundResource(R.drawable.bg_charge_method_empty)
                // Unlinked is the only state that reads a colour resource through requireContext,
                // which throws if the fragment is not attached.
                binding.chargeMethodTextView.setTextColor(requireContext().getColor(R.color.charge_method_empty_text))
                binding.chargeMethodTextView.setText(R.string.charge_method_select)
                binding.chargeMethodNumberView.visibility = View.GONE
            }
        }
    }

    /**
     * update button visibility by [ezlUserInfo] setting
     */
    fun updateButtonsVisibility(ezlUserInfo: UserInfo) {
        // Exactly one layout shows: if isAutoChargeSet is true, terminate, change method and the
        // method container appear and charge is hidden; if false, the reverse. This also writes
        // chargeMethodContainerView visibility, which updateChargeMethodView sets too, so
        // whichever runs last wins.
        binding.chargeButton.visibility =
            if (!ezlUserInfo.isAutoChargeSet) View.VISIBLE else View.GONE
        binding.terminateButton.visibility =
            if (ezlUserInfo.isAutoChargeSet) View.VISIBLE else View.GONE
        binding.changeMethodButton.visibility =
            if (ezlUserInfo.isAutoChargeSet) View.VISIBLE else View.GONE
        binding.chargeMethodContainerView.visibility =
            if (ezlUserInfo.isAutoChargeSet) View.VISIBLE else View.GONE
    }

    /**
     * listeners
     */

    fun bindView() {
        binding.chargeButton.bindLifecycle(this.lifecycle)
        binding.changeMethodButton.bindLifecycle(this.lifecycle)

        // Method references stand in for View.OnClickListener; the view argument goes unused in
        // each handler.
        binding.openChargeBalanceView.setOnClickListener(::onOpenChargeBalanceClicked)
        binding.openChargeAmountView.setOnClickListener(::onOpenChargeAmountClicked)
        binding.chargeButton.setOnClickListener(::onChargeClicked)
        binding.terminateButton.setOnClickListener(::onTerminateClicked)
        binding.changeMethodButton.setOnClickListener(::onChangeMethodClicked)
    }

    private fun onOpenChargeBalanceClicked(view: View) {
        Analytics.sendClickEvent("Mpayapp.pay/transport.openautorechargebalance")
        // Shown on childFragmentManager, so the sheet belongs to this fragment, unlike the
        // terminate sheet.
        TransportAmountSelectBottomSheetFragment.show(
            childFragmentManager,
            TransportAmountSelectBottomSheetFragment.Companion.SelectType.BASE_CHARGE_AMOUNT
        )
    }


    private fun onOpenChargeAmountClicked(view: View) {
        Analytics.sendClickEvent("Mpayapp.pay/transport.openautorechargeamount")
        TransportAmountSelectBottomSheetFragment.show(
            childFragmentManager,
            TransportAmountSelectBottomSheetFragment.Companion.SelectType.CHARGE_AMOUNT
        )
    }

    fun showAutoChargeCommitDialog(onClickConfirm: () -> Unit) {
        // Returns before requireActivity, which would throw when there is no activity.
        if (!activity.isAlive()) return

        // The cancel button uses a fixed TransportAmountCommitCancelAction; only the confirm
        // action comes from the caller.
        WelriTecValvaTra(requireActivity())
            .setTitle(getString(R.string.auto_charge_commit_title))
            .setBodyText(getString(R.string.auto_charge_commit_message))
            .setTwoButtons(
                leftButton = ModalButton.OneButton(
                    style = WelriTecButtonStyle.TERTIARY,
                    text = getString(R.string.cancel),
                    onClick = TransportAmountCommitCancelAction(),
                    backgroundColorRes = R.color.tertiaryButtonBackground
                ),
                rightButton = ModalButton.OneButton(
                    style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                    text = getString(R.string.auto_charge_commit_confirm),
                    onClick = onClickConfirm,
                ),
            )
            .show()
    }

    private fun onChargeClicked(view: View) {
        // Charge and change method share one confirmation dialog and differ only in the action run
        // on confirm.
        this.showAutoChargeCommitDialog(
            onClickConfirm = ChargeConfirmAction(this)
        )
    }

    private fun onTerminateClicked(view: View) {
        Analytics.sendClickEvent("Mpayapp.pay/transport.cancelautorecharge")
        // Shown on parentFragmentManager, unlike the amount sheets, which use this fragment's
        // child manager.
        TransportTerminateAutoChargeBottomSheetFragment.show(parentFragmentManager)
    }

    private fun onChangeMethodClicked(view: View) {
        this.showAutoChargeCommitDialog(
            onClickConfirm = ChangeMethodConfirmAction(this)
        )
    }

    /**
     * Only a RESULT_OK result whose "param_charge_result" extra is an EzlChargeConfirmResult
     * reaches the view model. Any other result code, missing data or other extra type is dropped
     * without notice.
     */
    private fun onChargeResult(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            val result = it.data?.getSerializableExtra("param_charge_result")
            if (result is EzlChargeConfirmResult) {
                viewModel.setNPayChargeResult(result)
            }
        }
    }

    /**
     * shows the alert and disables the buttons while the selected charge amount exceeds the limit
     */
    fun checkChargeAmount() {
        // A negative maxAmount means no limit. With maxAmount -1, any amount passes. With 50000,
        // an amount of 50000 passes, but 60000 shows the alert and disables both buttons.
        val maxAmount = viewModel.maxAmountFlow.value
        val isAmountValid = maxAmount < 0 || viewModel.selectedAutoChargeAmount.amount <= maxAmount
        binding.alertTextView.visibility = if (isAmountValid) View.GONE else View.VISIBLE
        binding.chargeButton.isEnabled = isAmountValid
        binding.changeMethodButton.isEnabled = isAmountValid
    }
}
