/*
 * Fetches lists of users from the backend (followers or followings, mention candidates, brag likes
 * and views, comment jellies) and publishes most of them through one shared LiveData, reporting
 * each outcome through requestStateEvent from BaseRepository. Each network method launches a
 * GlobalScope coroutine on the main dispatcher, so setValue is legal there, and attaches a handler
 * from withRetryExceptionHandler built around a lambda that calls the same method again with the
 * same arguments. getUserList also refills the in-memory listUsers and stores the users in the
 * database. getFriendListWithSearch filters only that in-memory copy, so it has nothing to show
 * until getUserList has succeeded.
 */
package com.dalnebex.models.repositories

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.dalnebex.api.BragsApi
import com.dalnebex.api.UsersApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.RequestState
import com.dalnebex.core.utils.withRetryExceptionHandler
import com.dalnebex.models.AppDatabase
import com.dalnebex.models.dao.UserDao
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.FollowersResult
import com.dalnebex.models.entities.JelliesCommentData
import com.dalnebex.models.entities.JelliesCommentResult
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.MentionPeopleData
import com.dalnebex.models.entities.User
import com.dalnebex.modules.follower_likes.FollowerViewModel
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import java.util.ArrayList
import javax.inject.Inject

class FollowerRepository @Inject constructor(
            retrofit: Retrofit,
            appDB: AppDatabase,
            preferences: SharedPreferences
) : BaseRepository() {
    val retrofit: Retrofit = retrofit
    private val bragsApi: BragsApi = retrofit.create(BragsApi::class.java)
    private val usersAPi: UsersApi
    /**
     * Shared by getUserList, getLikesBrag, getViewedBrag, getCommentLikes and the search, so
     * whichever of them finishes last decides what observers see.
     */
    private var usersResponseLiveData: MutableLiveData<List<User>>
    /**
     * In-memory copy of the last successful getUserList response, used as the source for
     * getFriendListWithSearch.
     */
    var listUsers: MutableList<User>
    private val userDao: UserDao
    /**
     * Read once at construction, so a token saved to preferences later is not seen by this
     * instance.
     */
    val access_token: String = preferences.getString("access_token", "")!!

    val users: MutableLiveData<List<User>>
        get() = usersResponseLiveData

    fun getUserList(followersData: FollowersData){
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler { getUserList(followersData) }) {
            var result: Result<FollowersResult> =
                if(followersData.type != FollowerViewModel.TYPE_FOLLOWERS){
                    usersAPi.getFollowings(access_token,
                    JellyRequest(followersData.type, followersData)).awaitResult()
                }else{
                    usersAPi.getFollowers(access_token,
                        JellyRequest(followersData.type, followersData)).awaitResult()
                }
            
            if(result is Result.Ok) {
                // Cleared first so the cache holds only the latest response, not an accumulation.
                listUsers.clear()
                listUsers.addAll(result.value.data.orEmpty())
                // Observers receive the same User objects that the loop below changes, so the "0"
                // written there also shows through them.
                usersResponseLiveData.setValue(result.value.data.orEmpty())

                // When data is null, the cache and LiveData are already emptied above, but no
                // SUCCESS event is emitted.
                result.value.data?.let { users ->
                    /*Mark each user as not selected ("0")*/
                    for(user in users){
                        // A null element makes !! throw, and the exception goes to the coroutine's
                        // handler.
                        user!!.country_selected = "0"
                    }

                    /*Save data to DB*/
                    withContext(Dispatchers.IO) {
                        // The insert runs on the IO dispatcher so the main thread is not blocked;
                        // the coroutine resumes on Main afterwards.
                        userDao.insert(users as List<User>)
                    }

                    // The fixed tag "getUserList" lets observers tell which call finished; the
                    // brag and comment methods pass the HTTP message instead.
                    requestStateEvent.setValue(RequestState.SUCCESS("getUserList"))
                }
            } else if(result is Result.Error) {
                requestStateEvent.setValue(RequestState.ERROR(result.exception as Throwable))
            }else if(result is Result.Exception)
                requestStateEvent.setValue(RequestState.ERROR(result.exception))
        }
    }
    
    fun queryMentionPeople(mentionPeople: MentionPeopleData, callback: (List<User>?) -> Unit){
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler { queryMentionPeople(mentionPeople, callback) }) {
            val result = usersAPi.queryMentionPeople(access_token,
                        JellyRequest("mention-people", mentionPeople)).awaitResult()

            // Null entries are dropped. Error and Exception both give the callback null, so
            // callers can tell a failure apart from an empty list.
            if(result is Result.Ok)
                callback(result.value.data?.filterNotNull())

            else callback(null)
        }
    }

    /******** Brag's Detail ********/

    fun getLikesBrag(bragDetailData: BragDetailData?) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler { getLikesBrag(bragDetailData) }) {
            var result: Result<FollowersResult> = bragsApi.getLikesBrag(access_token,
                        JellyRequest("brag-jellies", bragDetailData) as JellyRequest<BragDetailData>).awaitResult()
            when (result) {
                is Result.Ok -> {
                    // A null data field becomes an empty list, so observers never receive null
                    // from this path.
                    var users: List<User> = result.value.data.orEmpty()
                    usersResponseLiveData.setValue(users)
                    requestStateEvent.setValue(RequestState.SUCCESS(result.response.message()))
                }
                is Result.Error -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception as Throwable))
                }
                is Result.Exception -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception))
                }
            }
        }
    }

    /**
     * Works like getLikesBrag but sends "brag-views" to the views endpoint.
     */
    fun getViewedBrag(bragDetailData: BragDetailData?) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler { getViewedBrag(bragDetailData) }) {
            var result: Result<FollowersResult> = bragsApi.getViewedBrag(access_token,
                        JellyRequest("brag-views", bragDetailData) as JellyRequest<BragDetailData>).awaitResult()
            when (result) {
                is Result.Ok -> {
                    var users: List<User> = result.value.data.orEmpty()
                    usersResponseLiveData.setValue(users)
                    requestStateEvent.setValue(RequestState.SUCCESS(result.response.message()))
                }
                is Result.Error -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception as Throwable))
                }
                is Result.Exception -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception))
                }
            }
        }
    }

    /**
     * Keeps users whose name or username contains the text, ignoring case. For example, "an"
     * matches name "Dan" or username "anna". Empty text restores the whole cache. postValue lets
     * this be called from any thread, but delivery is asynchronous.
     */
    fun getFriendListWithSearch(name: String) {
        if (name.length > 0) {
            var list: ArrayList<User> = ArrayList<User>();
            for (user: User in listUsers) {
                // A user with a null name or username makes !! throw here.
                if (user.name!!.contains(name, true) || user.username!!.contains(name, true))
                    list.add(user);
            }
            usersResponseLiveData.postValue(list);
        } else {
            // Posts the cache list itself, so a later getUserList clear and addAll changes the
            // list that observers hold.
            usersResponseLiveData.postValue(listUsers);
        }
    }

    /**
     * Same pattern as getLikesBrag, using the comment-jellies endpoint and JelliesCommentResult.
     */
    fun getCommentLikes(jelliesCommentData: JelliesCommentData?) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler { getCommentLikes(jelliesCommentData) }) {
            var result: Result<JelliesCommentResult> = bragsApi.getCommentJellies(access_token,
                JellyRequest("comment-jellies", jelliesCommentData) as JellyRequest<JelliesCommentData>).awaitResult()

            when (result) {
                is Result.Ok -> {
                    val users: List<User> = result.value.data.orEmpty()
                    usersResponseLiveData.setValue(users)
                    requestStateEvent.setValue(RequestState.SUCCESS(result.response.message()))
                }
                is Result.Error -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception as Throwable))
                }
                is Result.Exception -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception))
                }
            }
        }
    }

    /**
     * Assigns the properties declared without initializers. Because it sits after the methods, it
     * still runs during construction, so these are set before any method can be called.
     */
    init {
        usersAPi = retrofit.create(UsersApi::class.java)
        usersResponseLiveData = MutableLiveData<List<User>>()
        listUsers = ArrayList<User>()
        userDao = appDB.userDao()
    }
}
