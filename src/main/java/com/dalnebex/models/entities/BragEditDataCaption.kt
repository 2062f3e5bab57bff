/*
 * Pairs a brag id with caption text; either field may be null.
 */
package com.dalnebex.models.entities

data class BragEditDataCaption(
	var brag_id: String?, var caption: String?) {
	override fun toString(): String {
		return "BragEditDataCaption(brag_id=$brag_id, caption=$caption)"
	}

}
