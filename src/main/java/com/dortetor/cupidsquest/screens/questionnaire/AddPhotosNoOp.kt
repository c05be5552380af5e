/*
 * Stateless no-argument callback whose invocation has no effect at all.
 */
package com.dortetor.cupidsquest.screens.questionnaire

internal object AddPhotosNoOp : () -> Unit {
	override fun invoke() {
	
	}
}
