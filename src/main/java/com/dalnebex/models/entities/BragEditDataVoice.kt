/*
 * Pairs a brag id with a voice string; either field may be null.
 */
package com.dalnebex.models.entities

data class BragEditDataVoice(
	var brag_id: String?, var voice: String?) {
	override fun toString(): String {
		return "BragEditDataVoice(brag_id=$brag_id, voice=$voice)"
	}

}
