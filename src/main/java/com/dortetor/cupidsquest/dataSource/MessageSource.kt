package com.dortetor.cupidsquest.dataSource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dortetor.cupidsquest.model.chat.ChatMessage
import com.dortetor.cupidsquest.screens.main.MainRepository
import com.dortetor.cupidsquest.utils.ChatMessageState

/**
 * Pages are keyed by messageID. The last message on a page supplies the next page's key.
 */
class MessageSource(
    private val mainRepository: MainRepository
) :
    PagingSource<String, ChatMessage>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, ChatMessage> {
        return try {
            val nextPage = params.key
            val result = getData(nextPage)
            // A null result (a failed read) throws here, so the load returns LoadResult.Error. An
            // empty page, or one whose last message is the key it was asked for, is the last page.
            val lastMessage = result!!.lastOrNull()
            LoadResult.Page(
                data = result,
                prevKey = nextPage,
                nextKey = lastMessage?.messageID?.takeIf { it != nextPage }
            )

        } catch (e: Exception) {

            LoadResult.Error(e)
        }
    }


    suspend fun getData(
        nextPage: String?
    ): List<ChatMessage>? {
        // A null key means the initial load.
        val result = if (nextPage != null){
            mainRepository.getMessage(
                key = nextPage
            )
        }
        else{
            mainRepository.getFirstMessage(
                ""
            )
        }


        if (result is ChatMessageState.Error) {
            return null
        }
        if (result is ChatMessageState.Success) {
            return result.snapshot
        }
        return null
    }

    /**
     * Returning null makes a refresh restart from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, ChatMessage>): String? {
        return null
    }
}
