/*
 * Sends a "user-follow-username" request through usersAPi with the current access token, and lets
 * FollowUsernameCallback report the result.
 */
package com.dalnebex.models.repositories

import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.JellyRequest

fun ProfileRepository.followUsernameCoroutine(
    followUsernameData: FollowUsernameData,
    callback: ((RequestState, FollowUsernameData) -> Unit)?
) {

    // Without an access token nothing is sent, no state changes, and the callback is never
    // invoked.
    access_token?.let {
        usersAPi.followUsername(
            it, JellyRequest(
                "user-follow-username", followUsernameData
            )
        ).enqueue(
            FollowUsernameCallback(
                this, followUsernameData, callback
            )
        )
    }
}
