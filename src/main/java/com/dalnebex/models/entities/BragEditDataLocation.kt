/*
 * Pairs a brag id with location text; either field may be null.
 */
package com.dalnebex.models.entities

data class BragEditDataLocation(
	var brag_id: String?, var location: String?) {
	override fun toString(): String {
		return "BragEditDataLocation(brag_id=$brag_id, location=$location)"
	}

}
