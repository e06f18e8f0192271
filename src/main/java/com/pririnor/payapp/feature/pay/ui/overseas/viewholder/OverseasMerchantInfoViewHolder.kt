/*
 * Binds the overseas merchant section of a list: a horizontal row of merchant categories, a grid
 * of merchants that does not scroll and has dividers, and empty and error views. The holder builds
 * both adapters and their layout managers once in init, and bindMerchantInfo is then called with
 * the configuration and the two resource states. It decides visibility from the selected country's
 * configuration and the current pay service's partner. It fills the category adapter wholesale and
 * the merchant adapter through a DiffUtil diff, and sends load errors to the common error view,
 * whose retry calls back into the view model. Taps on the history and next-page buttons go to the
 * view model.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.viewholder

import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.pririnor.payapp.R
import com.pririnor.payapp.common.util.TextSpanUtils
import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.ui.customview.ListErrorState
import com.pririnor.payapp.feature.pay.ui.overseas.MerchantDividerDecoration
import com.pririnor.payapp.feature.pay.ui.overseas.OverseasComponents
import com.pririnor.payapp.feature.pay.ui.overseas.SelbeLorViewModel
import com.pririnor.payapp.feature.pay.ui.overseas.adapter.MerchantAdapter
import com.pririnor.payapp.feature.pay.ui.overseas.adapter.MerchantCategoryAdapter
import com.pririnor.payapp.feature.pay.ui.util.ResourceUiUtils
import databinding.OverseasMerchantInfoBinding
import decoration.SpacingItemDecoration
import model.Merchant
import model.MerchantCategory
import model.OverseasConfig
import model.ResourceState

/**
 * The view model supplies pay service and partner information and handles reloads. The components
 * object supplies the in-app browser and the selected country.
 */
class OverseasMerchantInfoViewHolder(
    itemView: View,
    private val viewModel: SelbeLorViewModel,
    private val selbeLorDepBinder: OverseasComponents,
) : RecyclerView.ViewHolder(itemView) {
    private val binding = OverseasMerchantInfoBinding.bind(itemView)
    private val context = binding.rootLayout.context
    private val resources = binding.rootLayout.resources
    /**
     * Grid span count read from resources. The same value goes to the grid layout manager, the
     * merchant adapter and the divider decoration, so all three agree on the number of columns.
     */
    private val columnCount = resources.getInteger(R.integer.overseas_merchant_grid_span_count)

    private val categoryAdapter = MerchantCategoryAdapter(viewModel)
    /**
     * Besides the browser and column count, the adapter receives the next-page button and border
     * bar views directly.
     */
    private val merchantAdapter = MerchantAdapter(
        selbeLorDepBinder.inAppBrowser,
        columnCount,
        binding.loadNextPageButton,
        binding.borderBar
    )

    init {
        binding.run {
            merchantCategories.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = categoryAdapter
                addItemDecoration(
                    SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.overseas_merchant_categories_between_items), 0)
                )
            }

            merchants.apply {
                // The grid is laid out inside the outer list, so it never scrolls on its own
                val gridLayoutManager = object : GridLayoutManager(getContext(), columnCount) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }

                layoutManager = gridLayoutManager
                adapter = merchantAdapter
                // With no item animator, the updates dispatched from the diff in bindMerchantInfo
                // are applied without change animations.
                itemAnimator = null

                // The non-null assertions throw during construction if either divider drawable
                // cannot be loaded.
                val dividerHorizontal = ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.overseas_merchant_divider_horizontal
                )!!
                val dividerVertical = ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.overseas_merchant_divider_vertical
                )!!
                addItemDecoration(
                    MerchantDividerDecoration(
                        dividerHorizontal = dividerHorizontal,
                        dividerVertical = dividerVertical,
                        columnCount = columnCount,
                    )
                )
            }

            showAllHistoryButton.setOnClickListener { viewModel.showMoreHistory() }
            loadNextPageButton.setOnClickListener { viewModel.loadNextPage() }
        }
    }

    /**
     * Shows or hides every part of the section together. The empty view is only ever hidden here,
     * never shown: on the shown path its visibility is set later from the merchant result, and the
     * common error view is not touched.
     */
    private fun setSectionVisible(isVisible: Boolean) {
        binding.run {
            rootLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            showAllHistoryButton.visibility = if (isVisible) View.VISIBLE else View.GONE
            merchantInfoTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
            merchantCategories.visibility = if (isVisible) View.VISIBLE else View.GONE
            merchants.visibility = if (isVisible) View.VISIBLE else View.GONE
            loadNextPageButton.visibility = if (isVisible) View.VISIBLE else View.GONE
            borderBar.visibility = if (isVisible) View.VISIBLE else View.GONE

            if (!isVisible) {
                emptyView.visibility = View.GONE
            }
        }
    }

    /**
     * Called on each bind with the latest state. Only merchantsResult drives bindResource; the
     * category result is read inside the content block and applied only when it is a Success.
     */
    fun bindMerchantInfo(
        overseasConfigurations: OverseasConfig,
        merchantCategoryResult: ResourceState<List<MerchantCategory>>,
        merchantsResult: ResourceState<List<Merchant>>,
    ) {
        // The data block hides both lists, and the content block runs the visibility checks and
        // fills the views.
        ResourceUiUtils.bindResource(
            resourceState = merchantsResult,
            skeletonView = binding.skeletonView,
            data = {
                // Loading
                binding.merchants.isVisible = false
                binding.merchantCategories.isVisible = false
            },
            content = {
                // Content
                val selectedCountry = selbeLorDepBinder.selectedCountryProvider.getCountry(false)
                val countryConfiguration = overseasConfigurations.configurationForCountry[selectedCountry.code]

                if (countryConfiguration == null) {
                    // Invisible
                    setSectionVisible(false)
                    // Returns from the content lambda only, leaving the section hidden when the
                    // selected country has no configuration.
                    return@bindResource
                }

                val servicePartner = when (viewModel.getPayService()) {
                    // The two UnionPay services map to fixed partner keys, and any other service
                    // uses the partner name from the view model's partner service. For example,
                    // with UNIONPAY_OTHERS the section shows only if the country's partners list
                    // contains "UNIONPAY_OTHERS".
                    PayMethodService.UNIONPAY_CHINA -> "UNIONPAY_CHINA"
                    PayMethodService.UNIONPAY_OTHERS -> "UNIONPAY_OTHERS"
                    else -> viewModel.getPartnerService().partner
                }

                if (countryConfiguration.partners.contains(servicePartner)) {
                    // Visible condition
                } else {
                    // Invisible
                    setSectionVisible(false)
                    return@bindResource
                }

                setSectionVisible(true)

                // Title
                val countryName = countryConfiguration.countryName
                val mainTitle = resources.getString(R.string.overseas_merchant_info_title_text, countryName)
                val emphasisColorSpan = ForegroundColorSpan(
                    context.getColor(R.color.npay_main_viewholder_title_emphasized_color)
                )

                binding.merchantInfoTitle.text =
                    TextSpanUtils.applySpan(mainTitle, countryName, emphasisColorSpan, 0)

                // MerchantCategories
                if (merchantCategoryResult is ResourceState.Success) {
                    categoryAdapter.apply {
                        val newList = merchantCategoryResult.data
                        // The list is replaced only when its contents differ, yet
                        // notifyDataSetChanged runs in both cases, so the category row is redrawn
                        // on every successful bind.
                        if (items != newList) {
                            items.clear()
                            items.addAll(newList)
                        }

                        notifyDataSetChanged()
                    }
                }

                // Merchants
                val isMerchantNotExists = merchantsResult is ResourceState.Success
                if (isMerchantNotExists) {
                    binding.apply {
                        merchantAdapter.apply {
                            val newList = merchantsResult.data

                            // The diff is calculated before items is cleared, because the callback
                            // compares the current items with newList. Dispatching after the
                            // replacement lets the adapter send its notifications against the list
                            // it now holds.
                            val diffResult = DiffUtil.calculateDiff(MerchantAdapter.DiffCallback(items, newList), true)
                            items.clear()
                            items.addAll(newList)
                            // Each successful merchant bind resets the adapter to section 1.
                            sectionIndex = 1
                            // The arrows show only when rowSize gives different values for section
                            // 1 and section 2.
                            val isVisibleArrow = rowSize(1) != rowSize(sectionIndex + 1)
                            leftArrow.isVisible = isVisibleArrow
                            rightArrow.isVisible = isVisibleArrow
                            diffResult.dispatchUpdatesTo(this)
                        }

                        val isEmpty = merchantsResult.data.isEmpty()
                        val merchantListIsNotEmpty = !isEmpty
                        // Categories show only with two or more entries. For example, 0 entries
                        // gives false, 1 entry gives false through the first branch, and 3 entries
                        // gives true.
                        val isCategoriesNotEmpty =
                            if (merchantCategoryResult.data.isNotEmpty() && merchantCategoryResult.data.size == 1)
                                false
                            else merchantCategoryResult.data.isNotEmpty()

                        merchantCategories.isVisible = isCategoriesNotEmpty
                        merchants.isVisible = merchantListIsNotEmpty
                        emptyView.isVisible = isEmpty
                        commonErrorView.isVisible = false

                        // icon 변경
                        if (merchantListIsNotEmpty.not()) {
                            // Runs only when the merchant list is empty, filling the empty view
                            // with the partner logo and a message that names the pay service.
                            partnerLogo.run {
                                val partnerUrl = viewModel.getPartnerService().merchantListLogoRes
                                load(partnerUrl) {}
                            }

                            val payService = viewModel.getPayService()
                            // Only Naver Pay, Alipay and the two UnionPay services have an English
                            // name here. Any other service throws IllegalStateException when its
                            // merchant list comes back empty.
                            val logoText = resources.getString(
                                when (payService) {
                                    PayMethodService.NAVER_PAY -> {
                                        R.string.pay_select_payment_service_npay_eng
                                    }
                                    PayMethodService.ALIPAY -> {
                                        R.string.pay_select_payment_service_alipay_eng
                                    }
                                    PayMethodService.UNIONPAY_CHINA, PayMethodService.UNIONPAY_OTHERS -> {
                                        R.string.pay_select_payment_service_unionpay_eng
                                    }
                                    else -> throw IllegalStateException("[getNameResId] unknown pay type: $payService")
                                }
                            )
                            partnerInfoText.text = resources.getString(
                                R.string.overseas_merchant_empty_text,
                                logoText
                            )
                        }
                    }
                } else if (merchantsResult is ResourceState.Error) {
                    // On error, both lists, the empty view, the next-page button and the border
                    // bar are hidden, and only the common error view is shown.
                    binding.apply {
                        merchantCategories.isVisible = false
                        merchants.isVisible = false
                        emptyView.isVisible = false
                        loadNextPageButton.isVisible = false
                        borderBar.isVisible = false
                        commonErrorView.isVisible = true
                    }

                    when (merchantsResult.exception) {
                        is NetworkUnavailableException -> {
                            // A network failure shows the network-unavailable state. Its retry
                            // switches the error view to loading before asking the view model to
                            // reload.
                            binding.commonErrorView.setError(
                                ListErrorState.NetworkUnavailable {
                                    binding.commonErrorView.setError(ListErrorState.Loading)
                                    viewModel.loadMerchantInfo()
                                }
                            )
                        }
                        else -> {
                            binding.commonErrorView.setError(
                                ListErrorState.GenericError {
                                    // For any other failure, retry hides the error view instead
                                    // and then reloads the merchant info.
                                    binding.commonErrorView.setError(ListErrorState.Hidden)
                                    viewModel.loadMerchantInfo()
                                }
                            )
                        }
                    }
                }
            }
        )
    }
}
