/*
 * Shows a country picker with a horizontal row of continent pills above a vertical list of the
 * chosen continent's countries. CountrySelectionScreen collects the configurations and the current
 * group number from the view model as Compose state and resolves the selected continent from them.
 * It wraps the view-model calls and the caller's callbacks in one remembered
 * CountrySelectionActions that is handed down to every child. Tapping a pill writes a new groupNo
 * to the view model, which recomposes the screen with another continent and resets the list
 * scroll, while tapping a country row passes its countryCode to onClickCountry. The isDomestic
 * flag picks the analytics event sent on close and how CountryListView filters countries.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics2.Analytics
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import com.pririnor.payapp.common.compose.PayAppTheme
import com.pririnor.payapp.common.compose.ScrollState
import com.pririnor.payapp.common.compose.computeScrollState
import com.pririnor.payapp.common.compose.fadingEdge
import com.pririnor.payapp.common.compose.payTextStyle13
import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.compose.ScreenHeaderWithCloseButton
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.feature.pay.ui.R
import country.Country
import app.payment.model.NPayOverseasConfigurations
import app.payment.model.OverseasSupportedContinent
import app.payment.model.OverseasSupportedCountry
import overseas.CountrySelectionBottomSheetViewModel

/**
 * Stateful entry point that turns view-model state into plain values for
 * CountrySelectionScreenInternal, which holds no state of its own and can therefore also be driven
 * by the preview.
 */
@Composable
fun CountrySelectionScreen(
    isDomestic: Boolean,
    onClickClose: () -> Unit,
    onClickCountry: (String) -> Unit,
    viewModel: CountrySelectionBottomSheetViewModel = hiltViewModel()
) {
    val context: Context = LocalContext.current
    // collectAsState without an initial value only compiles against a StateFlow, so a current
    // configuration is present on the very first composition.
    val overseasSupportedCountries by viewModel.paymentInMemoryRepository.configurationsFlow.collectAsState()
    val groupNo by viewModel.groupNoFlow.collectAsState()
    // The same scroll state feeds the country list's LazyListState and the divider's
    // isTopBarVisible check in CountrySelectionScreenInternal.
    val bottomSheetScrollState = computeScrollState()
    val continentList = overseasSupportedCountries.supportedAllCountriesList.toList()
    // Falls back to the last continent when no entry matches groupNo, for example before any group
    // has been chosen. An empty continent list falls back to Europe, as in the preview.
    val selectedContinent = continentList.find {
        groupNo == it.groupNo
    } ?: continentList.lastOrNull() ?: OverseasSupportedContinent.Europe

    // Scroll the country list back to the top whenever another continent is selected
    LaunchedEffect(selectedContinent) {
        // LaunchedEffect also starts when the screen first enters composition, so this jump to the
        // top without animation runs once at start as well.
        bottomSheetScrollState.lazyListState.scrollToItem(0)
    }

    // remember has no keys, so the actions object is built once and keeps the onClickClose,
    // onClickCountry, context and viewModel captured at first composition, even if later
    // recompositions pass different ones.
    val actions = remember {
        CountrySelectionActions(
            onClose = onClickClose,
            updateSelectedContinentPosition = {
                viewModel.setGroupNo(it)
            },
            openInAppBrowser = { viewModel.openInAppBrowser(context, it) },
            onClickCountry = { onClickCountry.invoke(it) },
            getCountry = { viewModel.getSelectedCountry() }
        )
    }
    // Only resolved values go down from here, so selection changes reach the children purely
    // through recomposition with a new selectedContinent.
    CountrySelectionScreenInternal(
        isDomestic = isDomestic,
        selectedContinent = selectedContinent,
        overseasSupportedCountries = overseasSupportedCountries,
        scrollState = bottomSheetScrollState,
        actions = actions
    )
}

/**
 * Lays out header, continent row and country list top to bottom inside a full-size column whose
 * background has only its top corners rounded.
 */
@Composable
@Suppress("LongParameterList")
fun CountrySelectionScreenInternal(
    isDomestic: Boolean,
    selectedContinent: OverseasSupportedContinent,
    overseasSupportedCountries: NPayOverseasConfigurations,
    scrollState: ScrollState,
    actions: CountrySelectionActions
) {
    PayAppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    colorResource(R.color.pay_background),
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
        ) {
            // The close tap first sends the analytics click event, named by isDomestic, and only
            // then calls onClose, so the event is recorded before the caller reacts.
            ScreenHeaderWithCloseButton(
                title = R.string.pay_title_country_selection_overseas_service,
                onClickClose = {
                    Analytics.sendSimpleNClickEvent(
                        if (isDomestic) {
                            "Mpayapp.pay/exchange.closecountrylist"
                        } else {
                            "Mpayapp.pay/overseascpm.closecountrylist"
                        }
                    )
                    actions.onClose.invoke()
                }
            )
            Spacer(modifier = Modifier.size(20.dp))
            ContinentListView(isDomestic, selectedContinent, overseasSupportedCountries, actions)
            Spacer(modifier = Modifier.size(10.dp))
            Box {
                CountryListView(
                    isDomestic = isDomestic,
                    selectedContinent = selectedContinent,
                    lazyListState = scrollState.lazyListState,
                    actions = actions
                )
                // The divider is drawn after the list inside the same Box, so it overlays the
                // list's top edge. It appears only while isTopBarVisible is true.
                if (scrollState.isTopBarVisible) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(colorResource(R.color.pay_divider))
                    )
                }
            }
        }
    }
}

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
/**
 * The continent row is built from emptyConfigurations, while the country list uses the Europe
 * value passed directly, so in the preview the two are not tied to each other.
 */
@Suppress("PreviewPublic")
fun CountrySelectionScreenPreview() {
    CountrySelectionScreenInternal(
        isDomestic = false,
        selectedContinent = OverseasSupportedContinent.Europe,
        overseasSupportedCountries = NPayOverseasConfigurations.emptyConfigurations,
        scrollState = ScrollState(false, true, rememberLazyListState()),
        actions = CountrySelectionActions.default
    )
}

/**
 * Footer appended after the last country, at the same 58.dp height as a country row, with an icon
 * and a hint text centred together.
 */
@Composable
private fun EndItemView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
    ) {
        Row(modifier = Modifier.align(Alignment.Center)) {
            Image(
                painter = painterResource(R.drawable.ic_pay_ui_background_external_link_reads),
                contentDescription = null
            )

            Spacer(modifier = Modifier.size(4.dp))

            Text(
                text = stringResource(R.string.pay_txt_country_selection_need_more_information),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = payTextStyle13(color = colorResource(R.color.pay_text_secondary))
            )
        }
    }
}

/**
 * Draws one continent pill, with a filled background when selected and a bordered one otherwise.
 */
@Composable
private fun ContinentItemView(
    continent: OverseasSupportedContinent,
    isSelected: Boolean,
    isDomestic: Boolean,
    actions: CountrySelectionActions
) {
    // The selected pill has no click handler, so tapping the current continent does nothing. Only
    // unselected pills call updateSelectedContinentPosition with their groupNo.
    val modifier = if (isSelected) {
        Modifier
            .wrapContentSize()
            .background(colorResource(R.color.pay_continent_selected_background), RoundedCornerShape(40.dp))
            .padding(
                horizontal = 14.dp,
                vertical = 6.5.dp
            )
    } else {
        Modifier
            .border(1.dp, colorResource(R.color.pay_continent_border), RoundedCornerShape(40.dp))
            .wrapContentSize()
            .background(colorResource(R.color.pay_background), RoundedCornerShape(40.dp))
            .padding(
                horizontal = 14.dp,
                vertical = 6.5.dp
            )
            .noRipple { actions.updateSelectedContinentPosition.invoke(continent.groupNo) }
    }

    Box(modifier = modifier) {
        Text(
            text = continent.continentName,
            style = payTextStyle14(
                color = colorResource(if (isSelected) R.color.pay_background else R.color.pay_text_secondary),
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
            )
        )
    }
}

@Composable
fun ContinentListView(
    isDomestic: Boolean,
    selectedContinent: OverseasSupportedContinent,
    overseasSupportedCountries: NPayOverseasConfigurations,
    actions: CountrySelectionActions
) {
    // Produces the same continent list as CountrySelectionScreen, and each pill is marked selected
    // by comparing it to selectedContinent with ==.
    val continentList = overseasSupportedCountries.supportedAllCountriesList.toList()
    LazyRow(
        modifier = Modifier.padding(horizontal = 20.dp)
    ) {
        items(continentList) { continent ->
            ContinentItemView(continent, continent == selectedContinent, isDomestic, actions)
        }
    }
}

/**
 * The whole 58.dp row is the click target for reporting the country, apart from the event icon,
 * which has its own handler.
 */
@Composable
private fun CountryItemView(
    countryItem: OverseasSupportedCountry,
    isSelected: Boolean,
    actions: CountrySelectionActions
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
            .noRipple {
                actions.onClickCountry.invoke(countryItem.countryCode)
            }
    ) {
        Row(modifier = Modifier.align(Alignment.CenterStart)) {
            // The flag is loaded asynchronously from flagImageUrl, and the placeholder drawable is
            // shown until the image arrives.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(countryItem.flagImageUrl)
                    .placeholder(R.drawable.ic_pay_flag_placeholder)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(24.75.dp, 18.dp)
                    .align(Alignment.CenterVertically)
            )
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = countryItem.countryName,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = payTextStyle16(
                    color = colorResource(if (isSelected) R.color.pay_text_selected else R.color.pay_text_primary),
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                )
            )
            // The event icon has its own click target, which opens the first event URL in the in-app browser.
            // The rest of the row reports the country code.
            if (countryItem.hasEvent) {
                Spacer(modifier = Modifier.size(8.dp))
                Image(
                    painter = painterResource(R.drawable.ic_pay_ui_event),
                    contentDescription = null,
                    modifier = Modifier.noRipple {
                        // If eventUrls is empty, firstOrNull yields null and tapping the icon does
                        // nothing.
                        countryItem.eventUrls.firstOrNull()?.let { actions.openInAppBrowser.invoke(it) }
                    }
                )
            }
        }
        // The checkmark is a second child of the Box aligned to CenterEnd, so it sits at the row's
        // right edge apart from the flag and name Row.
        if (isSelected) {
            Image(
                painter = painterResource(R.drawable.ic_pay_check),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }
}

@Composable
fun CountryListView(
    isDomestic: Boolean,
    selectedContinent: OverseasSupportedContinent,
    lazyListState: LazyListState,
    actions: CountrySelectionActions
) {
    // Read directly on every composition of the list rather than collected as state, and used both
    // for ordering and for the checkmark.
    val selectedCountry: Country = actions.getCountry.invoke()
    // In domestic mode the home country is hidden and only entries with selected set are kept.
    // Otherwise every country of the continent is listed.
    val countries = selectedContinent.countries.asSequence()
        .filter {
            if (isDomestic) {
                // A country whose code equals the home country is dropped in domestic mode even if
                // its selected flag is set.
                it.countryCode != Country.Domestic.countryCode && it.selected
            } else {
                true
            }
        }
        // Selected country first, then the home country, then countries with an event
        .sortedBy { country ->
            when {
                selectedCountry.countryCode == country.countryCode -> 0
                country.countryCode == Country.Domestic.countryCode -> 1
                country.hasEvent -> 2
                else -> 999
            }
        }
        .toList()
    // The interop nested-scroll connection passes scroll deltas to an enclosing View-based
    // scrolling parent. The state shared with the divider logic comes in as lazyListState.
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fadingEdge(color = colorResource(R.color.pay_background)),
        state = lazyListState
    ) {
        // The checkmark comes from matching countryCode against the view model's selected country,
        // not from the item's selected flag.
        items(countries) { country ->
            CountryItemView(country, country.countryCode == selectedCountry.countryCode, actions)
        }
        // The footer is the last lazy item, so it scrolls with the list and only appears after
        // every country.
        item {
            EndItemView()
        }
    }
}
