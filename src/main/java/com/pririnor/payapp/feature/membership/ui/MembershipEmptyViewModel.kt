/*
 * Keeps one state flow of partner logos for the empty membership page, fed by two coroutines
 * started at construction. One collects the stored partners and replaces the logo list. The other
 * runs the partner sync once and records how it ended. Each writes only its own half through
 * update and keeps the other half.
 */
package com.pririnor.payapp.feature.membership.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.support.LoadState
import com.pririnor.payapp.feature.membership.core.domain.usecase.ObservePartnersUseCase
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncPartnersUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The partner logos that the empty membership page shows: the stored partners' light-theme logos,
 * with the partner sync's state.
 */
@HiltViewModel
internal class MembershipEmptyViewModel @Inject constructor(
    private val observePartnersUseCase: ObservePartnersUseCase,
    private val syncPartnersUseCase: SyncPartnersUseCase,
) : ViewModel() {

    class PartnerLogosState(val data: List<Any>, val loadState: LoadState)

    class PartnerLogos(val state: StateFlow<PartnerLogosState>)

    /**
     * Starts as an empty list in Loading, so the page stays in Loading until the sync finishes,
     * even if partners arrive first.
     */
    private val partnerLogosFlow = MutableStateFlow(PartnerLogosState(emptyList(), LoadState.Loading))

    val partnerList = PartnerLogos(partnerLogosFlow.asStateFlow())

    init {
        viewModelScope.launch {
            observePartnersUseCase.execute().collect { partners ->
                val logos = partners.mapNotNull { it.logoUrlForLightTheme }
                partnerLogosFlow.update { PartnerLogosState(logos, it.loadState) }
            }
        }
        viewModelScope.launch {
            val loadState = runCatching { syncPartnersUseCase.execute() }
                .fold({ LoadState.Idle }, { LoadState.LoadFailure(it) })
            partnerLogosFlow.update { PartnerLogosState(it.data, loadState) }
        }
    }
}
