/*
 * Collects geocode responses. On success, it stores the result's geometry location in the view
 * model's locationData, and every other state is ignored.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.geoCode.Geocode
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal class MatchesViewModelGeocodePlaceIdCollector(
    private val model: MatchesViewModel,
    ) : FlowCollector<ResponseState<Geocode>> {

    override suspend fun emit(value: ResponseState<Geocode>) {
        if (value is ResponseState.Success) {
            model.locationData.value = value.data.result.geometry.location
        }

    }
}
