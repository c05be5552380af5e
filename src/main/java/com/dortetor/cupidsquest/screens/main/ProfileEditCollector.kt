/*
 * Reacts only to a successful profile-edit response by handing the returned user to the view
 * model; every other state is ignored.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.responseData.ResponseUser
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileEditCollector(private val model: MainActivityViewModel):
    FlowCollector<ResponseState<ResponseUser>> {
    override suspend fun emit(value: ResponseState<ResponseUser>) {
        when(value){
            is ResponseState.Success -> {
                // A Success carrying null data throws here.
                model.updateDataAfterEdit(value.data!!)
            }
            else -> {}
        }
    }
}
