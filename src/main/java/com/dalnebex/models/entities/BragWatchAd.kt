/*
 * Maps a Moshi response whose fields are status, message, api, title and advert_status, all
 * nullable strings.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class BragWatchAd(
	@Json(name = "status") var status: String?,
	@Json(name = "message") var message: String?,
	@Json(name = "api") var api: String?,
	@Json(name = "title") var title: String?,
	@Json(name = "advert_status") var advert_status: String?,


	) {
	/**
	 * Shows only status and message, separated by one space.
	 */
	override fun toString(): String {
		return "$status $message"
	}

}
