/*
 * When a sticker-pack fetch succeeds, it saves the packs to the repository, then rebuilds the view
 * model's in-memory pack list from what the repository returns. Error, Failed and Loading are
 * ignored.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.stikers.StickerPacksResponse
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class StickerPacksCollector(private val viewModel: MainActivityViewModel) :
    FlowCollector<ResponseState<StickerPacksResponse>> {
    override suspend fun emit(value: ResponseState<StickerPacksResponse>) {
        when (value) {
            is ResponseState.Error -> {
            }
            is ResponseState.Failed -> {
            }
            is ResponseState.Loading -> {
            }
            is ResponseState.Success -> {
                viewModel.repository.insertAllStickerPack(value.data.stickerPacks)
                // Clearing before adding replaces the list instead of appending to it, so repeated
                // successes don't duplicate entries. The list mirrors getAllStickers after the
                // insert, not the raw response.
                viewModel._stickersListPackList.clear()
                viewModel._stickersListPackList.addAll(viewModel.repository.getAllStickers())
            }
            else -> {}
        }
    }

}
