/*
 * Returns the per-index content lambda for a lazy grid: it casts the item to Sticker, draws it
 * with StickerItem and passes that index on click.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dortetor.cupidsquest.model.stikers.Sticker

fun StickerItemsContent(
    items: List<*>,
    onStickerItemClick: (Int) -> Unit,
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    val sticker = items[index] as Sticker
    StickerItem(
        sticker = sticker,
        onClick = remember(onStickerItemClick, index){ { onStickerItemClick(index) } },
    )
}
