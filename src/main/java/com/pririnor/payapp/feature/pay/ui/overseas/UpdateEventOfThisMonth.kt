/*
 * Loads the current payment partner's events into eventState, going from Loading to Success or
 * Error, with each state carrying the caller's skeleton flag.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

import common.ResourceState

private suspend fun SelbeLorViewModel.updateEventOfThisMonth(useSkeleton: Boolean) {
    // Failures while reading the partner are caught here, as well as failures from the fetch.
    runCatching {
        eventState.value = ResourceState.Loading(
            data = emptyList(),
            useSkeleton = useSkeleton,
        )

        val partner = currentPayment.partner

        eventRepository.fetchEvents(partner)
    }.onSuccess {
        eventState.value = ResourceState.Success(it, useSkeleton = useSkeleton)
    }.onFailure {
        eventState.value = ResourceState.Error(it, emptyList(), useSkeleton = useSkeleton)
    }
}
