/*
 * Returns the per-index content lambda for a lazy grid: it casts the item to StickerPacks, draws
 * it with StickerPackItem and passes that index on click.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dortetor.cupidsquest.model.stikers.StickerPacks

fun StickerPackItemsContent(
    items: List<*>,
    onClick: (Int) -> Unit,
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    val stickerPack = items[index] as StickerPacks
    StickerPackItem(
        pack = stickerPack,
        onClick = remember(onClick, index){ { onClick(index) } },
    )
}
