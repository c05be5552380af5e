/*
 * Copies the location from a successful geocode lookup into the view model's locationData. Error,
 * Failed and Loading are ignored, so locationData keeps its earlier value when a lookup fails.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.geoCode.Geocode
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class GeocodePlaceIdCollector(private val viewModel: MainActivityViewModel) :
    FlowCollector<ResponseState<Geocode>> {
    override suspend fun emit(value: ResponseState<Geocode>) {
        when (value) {
            is ResponseState.Error -> {
            }
            is ResponseState.Failed -> {
            }
            is ResponseState.Loading -> {
            }
            is ResponseState.Success -> {
                // Only the location is kept, and the rest of the geocode body is dropped.
                viewModel.locationData.value = value.data.result.geometry.location
            }
            else -> {}
        }
    }
}
