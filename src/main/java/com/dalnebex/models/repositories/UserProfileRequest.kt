/*
 * Suspends while fetching a user's profile by username. On success it maps the reply's data to a
 * User, publishes it, stores it through userDao and can then load more brags. Request failures
 * become ERROR states. A reply with status "error" only shows a toast, and only when a context is
 * given.
 */
package com.dalnebex.models.repositories

import android.content.Context
import android.widget.Toast
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.LoginResult
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProf
import com.dalnebex.models.entities.UserProfileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

suspend fun ProfileRepository.userProfileCoroutine(
    userProfileData: UserProfileData,
    context: Context?,
    loadMoreBrags: Boolean
) {
    // This is null when there is no access token, and the when below then does nothing.
    val result =
        access_token?.let {

            val request =
                usersAPi.userProfile(
                    it,
                    JellyRequest(
                        "user-profile", UserProf(userProfileData.username)
                    )
                )
            request.awaitResult()
        }

    when (result) {
        is Result.Ok -> {
            // SUCCESS is published before the body's status is checked, so it is also set for
            // replies that carry status "error".
            requestStateEvent.value = RequestState.SUCCESS("")
            val jsonAdapter = moshi.adapter(User::class.java)
            result.value.let {
                if (it.status == "error") {
                    context?.let { ctx -> Toast.makeText(ctx, it.message, Toast.LENGTH_SHORT).show() }
                    return
                }

                // data is an untyped JSON value, so the Moshi adapter maps it to User.
                val user = jsonAdapter.fromJsonValue(it.data!!)
                userResponseLiveData.value = user
                // The database insert runs on the IO dispatcher, after the LiveData has already
                // been updated.
                withContext(Dispatchers.IO) { userDao.insert(user as User) }
                // moreBrags runs only after the profile has been stored, and it gets the same
                // request data.
                if(loadMoreBrags){
                    moreBrags(userProfileData)
                }

            }

        }
        is Result.Error -> {
            val error = result.exception
            // Both failure kinds from awaitResult are reported the same way, with the original
            // exception.
            requestStateEvent.value = RequestState.ERROR(error)
        }
        is Result.Exception -> {
            val exception = result.exception
            requestStateEvent.value = RequestState.ERROR(exception)
        }

        null -> {}
    }
}
