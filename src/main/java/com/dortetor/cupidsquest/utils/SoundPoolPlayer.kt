/*
 * Preloads five raw sound resources into one SoundPool with up to 10 streams, and plays them by
 * resource id until release.
 */
package com.dortetor.cupidsquest.utils

import android.content.Context
import android.media.SoundPool

import com.dortetor.cupidsquest.R

class SoundPoolPlayer(context: Context) {

    private var shortPlayer: SoundPool? = null
    /**
     * Maps each raw resource id to the sound id that SoundPool.load returned.
     */
    private var sounds: HashMap<Int, Int> = HashMap()

    init {
        shortPlayer = SoundPool.Builder().setMaxStreams(10).build()
        sounds[R.raw.crack] = shortPlayer!!.load(context, R.raw.crack, 1)
        sounds[R.raw.glass] = shortPlayer!!.load(context, R.raw.glass, 1)
        sounds[R.raw.match] = shortPlayer!!.load(context, R.raw.match, 1)
        sounds[R.raw.error] = shortPlayer!!.load(context, R.raw.error, 1)
        sounds[R.raw.notification] = shortPlayer!!.load(context, R.raw.notification, 1)
    }

    fun playShortResource(resourceId: Int) {
        // resourceId must be one of the five ids loaded in init, or this throws.
        val soundId = sounds[resourceId]!!
        // Volume 0.99 on both channels, priority 0, no loop, normal rate 1.
        shortPlayer!!.play(soundId, 0.99f, 0.99f, 0, 0, 1f)
    }

    /**
     * After this the pool is null, so a later playShortResource or a second release throws.
     */
    fun release() {
        shortPlayer!!.release()
        shortPlayer = null
    }
}
