/*
 * Builds lists of konfetti Party configurations that a confetti view can start together, and each
 * function returns a new list on every call. festive derives three extra parties from one base
 * party with copy, changing only spread, speeds and emitter count, and parade turns one edge
 * stream into a pair by copying it to the opposite edge. All four presets share the same
 * four-color palette, and rain alone takes a caller-supplied drawable as its particle shape.
 */
package com.dortetor.cupidsquest.utils

import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

class Presets {
    companion object {
        /**
         * A party that resembles a festive celebration with colorful confetti bursting across the
         * screen.
         */
        fun festive(): List<Party> {
            // Base burst fired from the bottom center (relative 0.5, 1.0) at angle 270, releasing
            // at most 30 particles within 100 ms, each living 3000 ms.
            val party = Party(
                angle = 270,
                spread = 45,
                speed = 30f,
                maxSpeed = 50f,
                damping = 0.9f,
                size = listOf(Size.SMALL, Size.LARGE),
                colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF),
                timeToLive = 3000L,
                position = Position.Relative(0.5, 1.0),
                rotation = Rotation(),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(30)
            )

            // The copies keep the base angle, position, colors and lifetime, so all four bursts
            // leave the same point. Narrow, fast streams (spread 10) mix with one wide burst
            // (spread 120), for 30 + 10 + 40 + 10 = 90 particles in all.
            return listOf(
                party,
                party.copy(
                    spread = 10,
                    speed = 55f,
                    maxSpeed = 65f,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10),
                ),
                party.copy(
                    spread = 120,
                    speed = 50f,
                    maxSpeed = 60f,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(40),
                ),
                party.copy(
                    spread = 10,
                    speed = 65f,
                    maxSpeed = 80f,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10),
                ),
            )
        }

        /**
         * A blast of confetti which emits once from near the top center of the screen
         */
        fun explode(): List<Party> {
            // Spread 360 sends particles in every direction, with speeds from 0 to 30. All 100 are
            // released within 100 ms from 30% of the way down the screen.
            return listOf(
                Party(
                    speed = 0f,
                    maxSpeed = 30f,
                    spread = 360,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
                    damping = 0.9f,
                    position = Position.Relative(0.5, 0.3),
                    colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)
                )
            )
        }

        /**
         * A constant stream of paper from the left and right edges of the screen.
         */
        fun parade(): List<Party> {
            // Left-edge stream aimed at angle -45, emitting 30 particles per second for 5 seconds,
            // about 150 in total.
            val party = Party(
                speed = 10f,
                maxSpeed = 30f,
                angle = -45,
                spread = 30,
                emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(30),
                position = Position.Relative(0.0, 0.5),
                colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF),
                damping = 0.9f,
            )

            // The copy moves to the right edge and subtracts 90 from the angle, so -45 becomes
            // -135, the left stream's direction mirrored across the vertical axis.
            return listOf(
                party,
                party.copy(
                    angle = party.angle - 90, // A quick 90 degree change
                    position = Position.Relative(1.0, 0.5)
                )
            )
        }

        /**
         * A shower of coins spread over the whole screen, simulating natural rain
         */
        fun rain(coinDrawable: Shape.DrawableShape): List<Party> {
            // A position between (0,0) and (1,1) spreads emission points over the whole screen.
            // Damping 0.1 and speeds from 0 to 10 keep the coins slow, and 30 per second for 2
            // seconds gives about 60 coins.
            return listOf(
                Party(
                    speed = 0f,
                    maxSpeed = 10f,
                    damping = 0.1f,
                    angle = 270,
                    spread = 100,
                    shapes = listOf(coinDrawable),
                    size = listOf(Size(35, 50f)),
                    position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 1.0)),
                    colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF),
                    emitter = Emitter(duration = 2, TimeUnit.SECONDS).perSecond(30),
                )
            )
        }
    }
}
