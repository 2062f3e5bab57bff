/*
 * Shows a paged list of notifications in a RecyclerView and sends three notification-related API
 * calls. setNotifs fills the shared data list, where page 1 replaces it and later pages append.
 * onBindViewHolder turns each entry's Value into a row and picks which buttons and thumbnail to
 * show from push_type. Clicks are not handled here: they are passed on, with the bound position,
 * to listeners the host registers through the setter methods. The three send methods each build
 * their own Retrofit RestAdapter, take the access token from preferences and show a Toast when the
 * server reports failure or the call fails.
 */
package com.dalnebex.modules.notification

import android.content.Context
import android.content.SharedPreferences
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.injections.UserAgentRequestInterceptor
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.NotifType
import com.dalnebex.models.entities.Notification
import com.dalnebex.models.entities.SeenNotiData
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.entities.Value
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification

import de.hdodenhof.circleimageview.CircleImageView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

import org.json.JSONObject

import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * context is used to inflate rows, load images with Glide, read strings and colors, and show
 * Toasts. preferences supplies the access_token and username for the API calls.
 */
class NotificationsAdapter(private val context: Context, val preferences: SharedPreferences)
    : RecyclerView.Adapter<NotificationsAdapter.NotifsViewHolder>() {

    /**
     * Backing list for every row. getItemCount and getItem read it directly, and setNotifs is the
     * only shown method that changes it, so positions passed to listeners are indices into it at
     * bind time.
     */
    var data: MutableList<Notification> = ArrayList()
    /**
     * These four listeners are lateinit and are only read inside click lambdas. Those lambdas run
     * outside onBindViewHolder's try block, so a click before the matching setter has been called
     * throws UninitializedPropertyAccessException.
     */
    lateinit var profileClick: ProfileClick
    lateinit var buyGiftClick: BuyGiftClick
    lateinit var followClick: FollowClick
    lateinit var confirmClick: ConfirmClick
    /**
     * Optional row-click listener; while it is null, row clicks do nothing.
     */
    private var myClickListener: MyClickListener? = null
    /**
     * One flag for the whole adapter, not one per row. Confirm sets it true and Decline sets it
     * false just before the callback, so it holds the last choice made on any row.
     */
    var isConfirmClicked = false
    /**
     * Reset to NO_POSITION when page 1 is loaded in setNotifs.
     */
    var selectedPos = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(group: ViewGroup, type: Int):
            NotificationsAdapter.NotifsViewHolder {

        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that item_notif's layout params are applied.
        return NotifsViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_notif, group, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until data.size.
     */
    fun getItem(position: Int): Notification {
        return data[position]
    }

    override fun onBindViewHolder(notifsVH: NotificationsAdapter.NotifsViewHolder, pos: Int) {
        // Any exception while binding, such as a null value, push_type or isFollowed hitting !!,
        // is printed and swallowed. The row then keeps whatever text, images and visibility the
        // recycled holder had from an earlier bind.
        try {
            val notif = data[pos].value
            val profileImage = notif!!.profile_image_url

            val status = data[pos].status
            // Unread entries get a light gray background and every other status gets white. Both
            // cases are set because the holder may be reused from a row with the other status.
            if (status.equals("unread"))
                notifsVH.lyoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray))
            else
                notifsVH.lyoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

            // Glide loads the avatar asynchronously and shows dummy_ava while loading and on
            // error; override(500, 600) asks Glide to decode at that size.
            GlideApp.with(context).load(profileImage.toString()).override(500, 600)
                    .placeholder(R.drawable.dummy_ava)
                    .error(R.drawable.dummy_ava)
                    .centerInside()
                    .into(notifsVH.avatar)

            // is_vip() == 1 shows the VIP badge; any other value hides it.
            if (data[pos].value!!.is_vip() == 1)
                notifsVH.ic_vip.visibility = View.VISIBLE
            else
                notifsVH.ic_vip.visibility = View.GONE

            notifsVH.username.setText(notif.username)
            notifsVH.message.setText(notif.message)


            // The listener captures this row's notif, so a click reports the user bound here. The
            // two empty strings and 1 are passed as they stand.
            notifsVH.avatar.setOnClickListener {

                val userProfile = UserProfileData(notif.user_id, notif.username, "", "", 1)
                profileClick.onProfileClicked(userProfile)
            }

            //Check notification type
            if (notif!!.push_type!! == NotifType().started_following_you) {
                // Each branch sets visibility on the same views (layout_image, btn_gift,
                // lyoutRequest, play_btn, btn_follow) because holders are recycled, and a view
                // left untouched keeps the previous row's state. In this branch only the follow
                // button is shown.
                notifsVH.layout_image.visibility = View.GONE
                notifsVH.btn_gift.visibility = View.GONE
                notifsVH.lyoutRequest.visibility = View.GONE
                notifsVH.play_btn.visibility = View.GONE
                notifsVH.btn_follow.visibility = View.VISIBLE

                // isFollowed is compared case-insensitively, so "YES" and "Yes" also count as
                // followed. The pressed state and the text together show the current relation.
                if (notif!!.isFollowed()!!.toLowerCase().equals("yes")) {
                    notifsVH.btn_follow.isPressed = true
                    notifsVH.btn_follow.text = context.getResources().getText(R.string.following)
                } else {
                    notifsVH.btn_follow.isPressed = false
                    notifsVH.btn_follow.text = context.getResources().getText(R.string.follow)
                }

                notifsVH.btn_follow.setOnClickListener {

                    // The value is read from notif at click time, not at bind time. It is 0 when
                    // the row shows an existing follow and 1 otherwise, and it is passed together
                    // with pos and the username.
                    var follow = if (notif!!.isFollowed()!!.toLowerCase().equals("yes")) 0 else 1

                    followClick.onFollowClicked(pos, notif.username!!, follow)
                }

            } else if (notif!!.push_type!! == NotifType().following_birthday) {
                // Birthday rows show only the gift button. Its callback carries no data about the
                // row.
                notifsVH.btn_gift.visibility = View.VISIBLE
                notifsVH.layout_image.visibility = View.GONE
                notifsVH.play_btn.visibility = View.GONE
                notifsVH.lyoutRequest.visibility = View.GONE

                notifsVH.btn_gift.setOnClickListener {

                    buyGiftClick.onBuyGiftClicked()
                }

                notifsVH.btn_follow.visibility = View.GONE
            } else if (notif!!.push_type!! == NotifType().bought_you_a_gift) {
                notifsVH.btn_gift.visibility = View.GONE
                notifsVH.play_btn.visibility = View.GONE
                // Gift rows show the fixed giftcard drawable in the thumbnail instead of a loaded
                // image.
                notifsVH.layout_image.visibility = View.VISIBLE
                notifsVH.image.setImageResource(R.drawable.ic_giftcard)
                notifsVH.lyoutRequest.visibility = View.GONE
                notifsVH.btn_follow.visibility = View.GONE
            } else if (notif!!.push_type!! == NotifType().follow_request) {
                notifsVH.btn_gift.visibility = View.GONE
                notifsVH.play_btn.visibility = View.GONE
                notifsVH.layout_image.visibility = View.GONE

                // Follow requests show the Confirm/Decline layout. The thumbnail layout is hidden
                // here, and the check at the end of this method decides it again.
                notifsVH.lyoutRequest.visibility = View.VISIBLE
                GlideApp.with(context)
                        .load(R.drawable.ic_giftcard)
                        .centerCrop()
                        .into(notifsVH.image)


                notifsVH.btn_follow.visibility = View.GONE
            } else {
                // For any other push_type, only the thumbnail can appear, and only when a brag is
                // attached. Its play icon is shown when brag_is_video equals "yes".
                notifsVH.lyoutRequest.visibility = View.GONE
                notifsVH.btn_gift.visibility = View.GONE
                notifsVH.btn_follow.visibility = View.GONE

                if (notif!!.brag != null) {
                    notifsVH.layout_image.visibility = View.VISIBLE
                    if (notif!!.brag!!.brag_is_video.equals("yes"))
                        notifsVH.play_btn.visibility = View.VISIBLE
                    else
                        notifsVH.play_btn.visibility = View.GONE

                    GlideApp.with(context).load(notif!!.brag!!.thumbnail)
                            .override(500, 600).placeholder(R.drawable.dummy_ava)
                            .error(R.drawable.dummy_ava)
                            .centerInside()
                            .into(notifsVH.image)
                }
            }

            // These listeners are set on every row. Outside follow requests their layout is
            // hidden. Both send this row's notif and pos.
            notifsVH.bConfirm.setOnClickListener {
                isConfirmClicked = true
                confirmClick.onConfirmClicked(notif, pos, isConfirmClicked, isConfirmClicked)
            }
            notifsVH.bDecline.setOnClickListener {
                isConfirmClicked = false
                confirmClick.onConfirmClicked(notif, pos, isConfirmClicked, isConfirmClicked)
            }

            // Replaces the plain message set above with HTML: the message, a period, then the
            // relative age in gray. For example, "liked your post" created 5 minutes ago becomes
            // "liked your post. 5m", with "5m" in #808080. A created value that does not parse
            // throws ParseException, which the outer catch swallows.
            notifsVH.message
                    .setText(Html.fromHtml(
                            notif.message +
                                    ". " + "<font color=#808080>" + data.get(pos)?.created?.let { convertLongDateToAgoString(it, System.currentTimeMillis()) }))


            //Is clickable
            notifsVH?.lyoutItem!!.setOnClickListener {
                // The null check runs at click time, so a listener set after binding still takes
                // effect.
                if (myClickListener != null)
                    myClickListener!!.onItemClick(pos, notifsVH?.lyoutItem!!)
            }

            // This final check sets layout_image for every type and overrides the branches above.
            // The thumbnail is visible when a brag is attached or the type is bought_you_a_gift,
            // and gone otherwise. For example, a started_following_you row carrying a brag still
            // shows its thumbnail.
            if (notif!!.brag != null) {
                notifsVH.layout_image.visibility = View.VISIBLE
            } else
            //check if push_type is `bought_you_a_gift`
                if (notif.push_type!! == NotifType().bought_you_a_gift)
                    notifsVH.layout_image.visibility = View.VISIBLE
                else
                    notifsVH.layout_image.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Looks up every child view once, when the holder is created. The !! makes a layout missing
     * any of these ids throw at creation rather than at bind.
     */
    class NotifsViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val avatar = v.findViewById<CircleImageView>(R.id.notif_photo)!!
        val ic_vip = v.findViewById<ImageView>(com.dalnebex.litt.R.id.ic_vip)!!
        val username = v.findViewById<TextView>(R.id.notif_username)!!
        val message = v.findViewById<TextView>(R.id.notif_content)!!
        val image = v.findViewById<ImageView>(R.id.notif_thumb)!!
        val play_btn = v.findViewById<ImageView>(R.id.notif_play)!!
        val layout_image = v.findViewById<RelativeLayout>(R.id.notif_thumb_layout)!!
        val btn_gift = v.findViewById<TextView>(R.id.btn_send_gift)!!
        val btn_follow = v.findViewById<TextView>(com.dalnebex.litt.R.id.btn_follow)!!
        val bConfirm = v.findViewById<Button>(R.id.bConfirm)!!
        val bDecline = v.findViewById<Button>(R.id.bDecline)!!
        val lyoutItem = v.findViewById<RelativeLayout>(R.id.lyoutItem)!!
        val lyoutRequest = v.findViewById<LinearLayout>(R.id.lyoutRequest)!!
    }

    /**
     * Page 1 replaces the list and resets selectedPos; any other page number appends. For example,
     * page 1 with 20 items then page 2 with 20 gives 40 rows, and loading page 1 again drops back
     * to its 20. notifyDataSetChanged rebinds every row, which also refreshes the pos captured by
     * the click lambdas.
     */
    fun setNotifs(notifs: List<Notification>, page: Int) {

        if (page == 1) {
            if (data.size > 0) {
                data!!.clear()
            }
            selectedPos = RecyclerView.NO_POSITION
            data.addAll(0, notifs)
        } else {
            data.addAll(notifs)
        }

        notifyDataSetChanged()
    }

    interface ProfileClick {

        fun onProfileClicked(userProfileData: UserProfileData)
    }

    interface BuyGiftClick {

        fun onBuyGiftClicked()
    }

    interface FollowClick {

        /**
         * pos is the bound position and userName is the row's username. follow is 0 when the row
         * showed an existing follow, 1 otherwise.
         */
        fun onFollowClicked(pos: Int?, userName: String, follow: Int)
    }

    fun setOnBuyGiftClick(giftClick: BuyGiftClick) {

        this.buyGiftClick = giftClick
    }

    fun setOnFollowClick(followClick: FollowClick) {

        this.followClick = followClick
    }

    fun setOnProfileClick(profileClick: ProfileClick) {

        this.profileClick = profileClick
    }

    interface ConfirmClick {

        /**
         * isConfirmed and confirmClicked both receive the shared isConfirmClicked flag: true for
         * Confirm, false for Decline.
         */
        fun onConfirmClicked(value: Value, pos: Int, isConfirmed: Boolean, confirmClicked: Boolean)
    }

    fun setOnConfirmClick(profileClick: ConfirmClick) {

        this.confirmClick = profileClick
    }

    /**
     * Tells the server that the notification list was opened, with the action
     * "notifications-opened". A new RestAdapter is built on each call. The token and username come
     * from preferences, with an empty string when either is missing. Results arrive on Retrofit's
     * callback, and only failures are shown to the user.
     */
    fun sendSeenRequest() {

        //api call
        val restAdapter = RestAdapter.Builder()
                .setRequestInterceptor(UserAgentRequestInterceptor)
                .setEndpoint("https://api.app-host.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL)
                .build()

        val api: RetrofitApi = restAdapter.create(RetrofitApi::class.java)

        val token: String? = preferences!!.getString("access_token", "")
        api.postOpenNotification(token, JellyRequest("notifications-opened",
                SeenNotiData(preferences!!.getString("username", ""), "user-following")), object : retrofit.Callback<Response> {
            override fun success(user: Response, response: Response) {

                // The raw body bytes are decoded and parsed by hand. Success here means a boolean
                // "status" of true in the JSON, while the other two calls check for the string
                // "success".
                val response_string = String((response.body as TypedByteArray).bytes)

                try {

                    val json = JSONObject(response_string)
                    val status = json.optBoolean("status")
                    val message = json.optString("message")

                    if (status) {
                        // nothing to do on success
                    } else {
                        // A false or missing status shows the server's message; optBoolean returns
                        // false when the key is absent.
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun failure(error: RetrofitError) {

                // NETWORK errors, such as I/O failures with no connection, show the generic
                // internet message. Other kinds show the error's own message.
                if (error.kind == RetrofitError.Kind.NETWORK)
                    Toast.makeText(context, context.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                else
                    Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Asks the server for the details of one notification by id, with the action
     * "notification-details". The response is only checked for status "success" and is otherwise
     * not used.
     */
    fun sendNotiDetailRequest(id: String) {

        var data = Data(id)
        var notification = OpenNotification(data, "notification-details")

        //api call
        val restAdapter = RestAdapter.Builder()
                .setRequestInterceptor(UserAgentRequestInterceptor)
                .setEndpoint("https://api.app-host.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL)
                .build()

        val api: RetrofitApi = restAdapter.create(RetrofitApi::class.java)

        val token: String? = preferences!!.getString("access_token", "")
        api.postDetailNotification(token, notification, object : retrofit.Callback<Response> {
            override fun success(user: Response, response: Response) {

                val response_string = String((response.body as TypedByteArray).bytes)

                try {

                    val json = JSONObject(response_string)
                    val status = json.optString("status")
                    val message = json.optString("message")

                    // Any status other than "success" shows the message, including a missing one,
                    // for which optString gives "".
                    if (status.toString().equals("success")) {
                        // nothing to do on success
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun failure(error: RetrofitError) {

                if (error.kind == RetrofitError.Kind.NETWORK)
                    Toast.makeText(context, context.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                else
                    Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
            }
        })
    }


    /**
     * Sends a follow-request decision with the action "request-follow-approval-process". The id
     * goes both into Data's constructor and into request_id, and status is passed as given. Errors
     * surface only as Toasts, so callers get no result back.
     */
    fun sendAcceptRejectRequest(id: String, status: String) {

        var data = Data(id)
        data.request_id = id;
        data.status = status;

        var notification = OpenNotification(data, "request-follow-approval-process")

        //api call
        val restAdapter = RestAdapter.Builder()
                .setRequestInterceptor(UserAgentRequestInterceptor)
                .setEndpoint("https://api.app-host.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL)
                .build()

        val api: RetrofitApi = restAdapter.create(RetrofitApi::class.java)

        val token: String? = preferences!!.getString("access_token", "")
        api.posFollowApproval(token, notification, object : retrofit.Callback<Response> {
            override fun success(user: Response, response: Response) {

                val response_string = String((response.body as TypedByteArray).bytes)

                try {

                    val json = JSONObject(response_string)
                    val status = json.optString("status")
                    val message = json.optString("message")

                    if (status.toString().equals("success")) {
                        // nothing to do on success
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun failure(error: RetrofitError) {

                if (error.kind == RetrofitError.Kind.NETWORK)
                    Toast.makeText(context, context.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                else
                    Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * created is read as UTC in the pattern "yyyy-MM-dd HH:mm:ss", and a ParseException reaches
     * the caller. Each step uses Long division, so values are truncated: 90000 ms gives "1m" and
     * 5400000 ms (1.5 h) gives "1h". A created time later than timeNow gives a negative
     * difference, and that falls into the seconds branch.
     */
    @Throws(ParseException::class)
    fun convertLongDateToAgoString(createdDate: String, timeNow: Long): String {

        var date: Date

        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        date = sdf.parse(createdDate)
        // Both values are milliseconds since the epoch, so the difference is the age in ms.
        var timeDiff = timeNow - date.time

        var time = ""

        // Each branch divides in Long arithmetic first, so Math.round and "%.0f" only print a
        // whole number that is already truncated. For example, 3 days is 259200000 ms and gives
        // "3d". 20 days is 1728000000 ms, which is 20 / 7 = 2 weeks, or "2w".
        if (timeDiff < 60000) //Less than a minute (seconds)
            time = String.format("%.0f", Math.round((timeDiff / 1000).toDouble()).toDouble()) + "s"
        else if (timeDiff < 3600000) //Less than an hour (minutes)
            time = String.format("%.0f", Math.round((timeDiff / 1000 / 60).toDouble()).toDouble()) + "m"
        else if (timeDiff < 86400000) //Less than one day(hours)
            time = String.format("%.0f", Math.round((timeDiff / 1000 / 60 / 60).toDouble()).toDouble()) + "h"
        else if (timeDiff < 604800000) //Less than 7 days(days)
            time = String.format("%.0f", Math.round((timeDiff / 1000 / 60 / 60 / 24).toDouble()).toDouble()) + "d"
        else if (timeDiff > 604800000) //More than 7 days(week)
            time = String.format("%.0f", Math.round((timeDiff / 1000 / 60 / 60 / 24 / 7).toDouble()).toDouble()) + "w"
        else
            time = "0sec"

        return time
    }

    interface MyClickListener {

        /**
         * position is the bound index in data, and v is the row's lyoutItem.
         */
        fun onItemClick(position: Int, v: View)
    }


    /**
     * Passing null turns row clicks off.
     */
    fun setOnItemClickListener(myClickListener: MyClickListener?) {
        this.myClickListener = myClickListener
    }
}
