/*
 * Turns horoscope request states into horoscopeApiState. Error and Failed both map to the same
 * generic error message, and Loading maps to Loading. On Success the whole Horoscope body is
 * stored in _onHorrorScopeSuccess, while the published Success state carries only its description.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.horoscope.Horoscope
import com.dortetor.cupidsquest.utils.HoroscopeApiState
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class HoroscopeCollector(private val viewModel: MainActivityViewModel) :
    FlowCollector<ResponseState<Horoscope>> {
    override suspend fun emit(value: ResponseState<Horoscope>) {
        when (value) {
            is ResponseState.Error -> {
                viewModel.horoscopeApiState.value = HoroscopeApiState.Error("Something went Wrong")
            }
            is ResponseState.Failed -> {
                viewModel.horoscopeApiState.value = HoroscopeApiState.Error("Something went Wrong")
            }
            is ResponseState.Loading -> {
                viewModel.horoscopeApiState.value = HoroscopeApiState.Loading
            }
            is ResponseState.Success -> {
                // The body is stored before the state is set, so anything that reacts to Success
                // can already read the full body from the view model.
                viewModel._onHorrorScopeSuccess = value.data
                viewModel.horoscopeApiState.value =
                    HoroscopeApiState.Success(value.data.description)
            }
            else -> {}
        }
    }
}
