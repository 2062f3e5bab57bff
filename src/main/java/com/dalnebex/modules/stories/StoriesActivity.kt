/*
 * Plays stories grouped by user, one group at a time, in a looping pager kept in step with a
 * segmented progress bar. onCreate reads the story id extra and wires the buttons and touch
 * handlers, then posts a request for the story list. The success callback stores storiesResponse
 * and calls setPagerPosition, which builds one StoryFragment per story of group i, installs them
 * in the pager, and starts the progress bar with this activity as its listener. From then on the
 * bar drives the pager through onNext and onPrev, and onComplete advances i to the next group or
 * closes the screen. The add button starts a permission request whose result opens
 * CameraStoriesActivity.
 */
package com.dalnebex.modules.stories

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.asksira.loopingviewpager.LoopingViewPager
import com.bumptech.glide.load.DecodeFormat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.gson.Gson
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.api.RetrofitApi
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.models.repositories.OpenNotificationReponse
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.profile.ProfileFragment
import com.dalnebex.responses.StoriesResponse.Stories
import com.dalnebex.responses.StoriesResponse.StoriesResponse
import com.dalnebex.utils.DateUtils
import com.teresaholfeld.stories.StoriesProgressView
import de.hdodenhof.circleimageview.CircleImageView
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.json.JSONException
import org.json.JSONObject
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response

class StoriesActivity : AppCompatActivity(), StoriesProgressView.StoriesListener {

    /**
     * Reassigned by setPagerPosition and setPagerPositionLast from the same view id, so it always
     * refers to the layout's single pager.
     */
    lateinit var pager: LoopingViewPager
    /**
     * Set only in the success callback of getStoriesRequest. onComplete and the reverse handler
     * read it inside try blocks, so a touch before the response arrives is absorbed by their
     * catch.
     */
    lateinit var storiesResponse: StoriesResponse
    /**
     * Time of the last ACTION_DOWN on the skip view, compared with limit on ACTION_UP.
     */
    var pressTime = 0L
    /**
     * Milliseconds a press must exceed to count as a hold. A press from 1000 to 1700 lasts 700 ms,
     * and 500 < 700 returns true, so the touch is consumed and the skip click does not fire. A 300
     * ms tap returns false, and skip runs.
     */
    var limit = 500L
    /**
     * Assigned only when the launching intent carries extras. It overwrites lat and long on each
     * location result.
     */
    lateinit var locationCallback: LocationCallback
    /**
     * Index of the current user group. onComplete increments it and reverse on the first page of
     * a later group decrements it. onComplete closes the player instead of going past the last
     * group.
     */
    var i: Int = 0
    /**
     * If the extra key is absent, the string template turns the null into the text "null", not an
     * empty string.
     */
    var storyId = ""
    /**
     * Index that setAfterRemoval removes from fragments.
     */
    var lastPosition: Int = 0
    /**
     * Latitude as text, null until the location callback delivers a fix. getStoriesRequest sends
     * it as it stands.
     */
    var lat: String? = null
    var long: String? = null
    var token = ""
    /**
     * Filled from group 0 on a successful response. setPagerPosition uses its own local list and
     * does not touch this one.
     */
    var fragments: MutableList<Fragment>? = null
    /**
     * Cached progress view used by pauseStoriesView and resumeStoriesView. Other code looks the
     * view up again by id each time.
     */
    var storiesProgressView: StoriesProgressView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stories)
        val extras = intent.extras
        if (extras != null) {
            storyId = "${extras.getString(PrefConstants.PREF_STORY_ID)}"
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    if (locationResult == null) {
                        return
                    }

                    // When a batch holds several locations, each one overwrites the last, so the
                    // final location in the batch wins.
                    for (location in locationResult.locations) {
                        Log.d(
                            "last_location",
                            location!!.latitude.toString() + " " + location!!.longitude.toString()
                        )
                        lat = location!!.latitude.toString()
                        long = location!!.longitude.toString()
                    }
                }
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = this.getResources().getColor(R.color.colorPrimary)
        // finishAffinity closes this activity and the ones below it in the task before
        // HomeActivity is started.
        findViewById<ImageButton>(R.id.ibBack).setOnClickListener {
            this.finishAffinity()
            val inte = Intent(this, HomeActivity::class.java)
            startActivity(inte)
        }
        val recyclerView = findViewById<RecyclerView>(com.dalnebex.litt.R.id.recycler)
        storiesProgressView = findViewById<StoriesProgressView>(com.dalnebex.litt.R.id.StoriesProgressView)
        pager = findViewById(com.dalnebex.litt.R.id.viewpager)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Both branches read the same token and send the same request, so storyId does not change
        // what is loaded here.
        if (storyId != "") {
            token = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("access_token", "").toString()
            getStoriesRequest(token)
        } else {
            token = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("access_token", "").toString()
            getStoriesRequest(token)
        }


        // The result comes back in onRequestPermissionsResult under REQUEST_CODE_PERMISSIONS. That
        // branch opens the camera screen without reading grantResults.
        findViewById<ImageButton>(R.id.ibAdd).setOnClickListener {
            ActivityCompat.requestPermissions(
                this, CameraStoriesActivity.REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            )
        }

        //Setup touch listeners
        findViewById<View>(R.id.skip).setOnClickListener { v: View? ->
            findViewById<StoriesProgressView>(R.id.StoriesProgressView).skip()
        }
        findViewById<View>(R.id.reverse)
            .setOnClickListener(View.OnClickListener {
                try {
                    // On the first page of a group after the first, reverse steps back to the
                    // previous user's group. Otherwise it only rewinds the progress bar. Any
                    // exception is swallowed, so an unset pager does nothing visible.
                    if (pager.currentItem == 0 && i > 0) {
                        i--
                        setPagerPosition(storiesResponse, i)
                    } else {
                        findViewById<StoriesProgressView>(R.id.StoriesProgressView).reverse()
                    }
                } catch (e: Exception) {
                    e.toString()
                }
            })
        // Pausing on ACTION_DOWN lets a hold freeze the current story. Resuming on ACTION_UP
        // happens for every release, and the return value only decides whether the following
        // click, and so skip(), is suppressed.
        findViewById<View>(R.id.skip).setOnTouchListener(OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressTime = System.currentTimeMillis()
                    findViewById<StoriesProgressView>(R.id.StoriesProgressView).pause()
                    return@OnTouchListener false
                }
                MotionEvent.ACTION_UP -> {
                    val now = System.currentTimeMillis()
                    findViewById<StoriesProgressView>(R.id.StoriesProgressView).resume()
                    return@OnTouchListener limit < now - pressTime
                }
            }
            false
        })
        // Opens the profile of the user now shown, built only from the name in the header. The
        // progress bar is paused so the story does not advance while the profile is open.
        findViewById<LinearLayout>(R.id.lyoutTopUser).setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            val name = findViewById<TextView>(R.id.nameStory).getText().toString()
            val userProfileData = UserProfileData(null, name, null, null, null)
            bundle.putParcelable("userProfileData", userProfileData)
            val intent = FragmentContainerActivity.createIntent(this, ProfileFragment::class.java, bundle)
            this.startActivity(intent)
            if (findViewById<StoriesProgressView>(R.id.StoriesProgressView) != null) {
                findViewById<StoriesProgressView>(R.id.StoriesProgressView).pause()
            }
        })
    }
    /**
     * Wraps the base context with ViewPump so view inflation for this activity passes through its
     * interceptors. A null base context is passed on as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let {
            ViewPumpContextWrapper.wrap(
                it
            )
        })

    }

    /**
     * Returns one StoryFragment per story, in list order. An empty list gives an empty result.
     */
    internal fun getFragments(topRated: ArrayList<Stories>): List<Fragment> {
        val fList = ArrayList<Fragment>()
        fList.clear()
        for (s in topRated.indices) {
            val fragment = StoryFragment.newInstance(topRated[s], "")
            fList.add(fragment)
        }
        return fList
    }

    /**
     * Sends the current lat and lng, which may still be null if no location has arrived, together
     * with the api name "create-stories". Retrofit logging is off.
     */
    private fun getStoriesRequest(token: String) {
        val data = Data()
        data.setLat(this.lat)
        data.setLng(this.long)
        val restAdapter = RestAdapter.Builder().setEndpoint("https://api.storyhub.example/api/v2")
        restAdapter.setLogLevel(RestAdapter.LogLevel.NONE)
        val client = restAdapter.build()
        // LINK TO API ENDPOINT
        val apiService = client.create<RetrofitApi>(RetrofitApi::class.java)
        val dataStoryApi = DataStoryApi()
        dataStoryApi.api = "create-stories"
        dataStoryApi.data = data
        apiService.postStoriesList(token, dataStoryApi, object :
            retrofit.Callback<StoriesResponse> {
            override fun success(t: StoriesResponse?, response: Response?) {
                // Round-trips the parsed response through Gson and JSONObject, so storiesResponse
                // ends up as a fresh object with the same fields.
                val jsonString = Gson().toJson(t)
                //TO CONVERT STRING TO JSON FORMAT
                val json = JSONObject(jsonString)
                // SAVE DATA INTO MODEL CLASS
                storiesResponse =
                    Gson().fromJson<StoriesResponse>(json.toString(), StoriesResponse::class.java)

                if (storiesResponse != null) {
                    if (storiesResponse.status == "success") {
                        // Fragments are built only when at least one user group exists. An empty
                        // or missing list changes nothing on screen.
                        if (!storiesResponse.data?.stories.isNullOrEmpty()) {
                            fragments =
                                (   getFragments(
                                    storiesResponse.data?.stories?.get(0)?.stories ?: ArrayList()
                                )) as MutableList<Fragment>?
                            val adapter = TopRatedPagerAdapter(
                                supportFragmentManager,
                                fragments!!
                            )
                            // i is 0 on first load, so this shows the first group and starts its
                            // progress bar.
                            setPagerPosition(storiesResponse, i)

                        } else {

                        }
                    } else {
                        Toast.makeText(
                            this@StoriesActivity,
                            "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                } else {
                    Toast.makeText(this@StoriesActivity, "Try again", Toast.LENGTH_SHORT).show()

                }
            }

            // A "timeout" message shows a generic toast. Otherwise the error body is parsed as
            // JSON for responseDescription, and if parsing throws JSONException the raw body text
            // is shown instead.
            override fun failure(error: RetrofitError) {

                Log.e("TAG", "failure: " + error.message)
                if (error.message != "timeout") {
                    try {
                        val object2 = JSONObject(error.getBody().toString())
                        Log.e("TAG", "failure: " + object2["responseDescription"])
                        Toast.makeText(
                            this@StoriesActivity,
                            object2["responseDescription"].toString(),

                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Toast.makeText(
                            this@StoriesActivity,
                            error.body.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else
                    Toast.makeText(this@StoriesActivity, "Try Again", Toast.LENGTH_SHORT)
                        .show()

            }
        })

    }

    /**
     * Called by the progress bar after the last segment of the current group. The header is set
     * from the group just finished before i moves on. With 3 groups and i = 2, i becomes 3, which
     * is not below 3, so finish() runs.
     */
    override fun onComplete() {

        try {
            findViewById<TextView>(R.id.nameStory).setText(storiesResponse.data?.stories?.get(i)?.user?.username)
            findViewById<TextView>(R.id.time).setText(
                DateUtils.getTimeAgo(
                    storiesResponse.data?.stories?.get(i)?.stories?.get(
                        0
                    )?.created_at
                )
            )
            i++
            // After the last user's group the player closes.
            if (i < storiesResponse.data?.stories?.size ?: 0) setPagerPosition(storiesResponse, i) else finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each time the progress bar advances a segment, the pager moves one page forward in step.
     */
    override fun onNext() {
        pager.setCurrentItem(pager.currentItem + 1);
    }


    /**
     * Null-safe: does nothing if the progress view was not found.
     */
    fun pauseStoriesView() {
        storiesProgressView?.pause()
    }

    fun resumeStoriesView() {
        storiesProgressView?.resume()
    }

    override fun onPrev() {
        pager.setCurrentItem(pager.currentItem - 1);

    }

    /**
     * position must be a valid index into the group list, because get on the list throws
     * otherwise. If that group has no story list, the pager and progress bar are left as they
     * were, but the avatar, name and time are still updated.
     */
    public fun setPagerPosition(response: StoriesResponse, position: Int) {
        val fragments = response.data?.stories?.get(position)?.stories?.let {
            getFragments(
                it
            )
        }
        if (fragments != null) {
            // Resetting before the new adapter is attached clears the looping pager's state from
            // the previous group.
            pager.reset()
            val adapter = fragments?.let { TopRatedPagerAdapter(supportFragmentManager, it) }
            pager = findViewById(com.dalnebex.litt.R.id.viewpager) as LoopingViewPager
            pager.setAdapter(adapter);
            findViewById<StoriesProgressView>(R.id.StoriesProgressView).setStoriesCount(fragments.size);
            // Each segment lasts 7000 ms, so a group of 4 stories plays for 28 s if nothing pauses
            // or skips it.
            findViewById<StoriesProgressView>(R.id.StoriesProgressView).setStoryDuration(7000);
            findViewById<StoriesProgressView>(R.id.StoriesProgressView).startStories();
            findViewById<StoriesProgressView>(R.id.StoriesProgressView).setStoriesListener(this);

        }

        // The placeholder image shows while the avatar loads and also replaces it on error,
        // including when the URL is null.
        GlideApp.with(this).load(
            response.data?.stories?.get(position)?.user?.user_image
        ).format(DecodeFormat.DEFAULT).placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder).format(DecodeFormat.DEFAULT)
            .centerInside().into(findViewById<CircleImageView>(R.id.profile_image))

        findViewById<TextView>(R.id.nameStory).setText(response.data?.stories?.get(position)?.user?.username)
        // The time label uses the created_at value of the group's first story, formatted by
        // DateUtils.getTimeAgo.
        findViewById<TextView>(R.id.time).setText(
            DateUtils.getTimeAgo(
                response.data?.stories?.get(position)?.stories?.get(
                    0
                )?.created_at
            )
        )
    }

    /**
     * Same as setPagerPosition, except that it clears and destroys the progress bar and never
     * calls startStories. The bar is sized and given its listener but stays idle until something
     * else starts it.
     */
    fun setPagerPositionLast(response: StoriesResponse, position: Int) {
        val fragments = response.data?.stories?.get(position)?.stories?.let {
            getFragments(
                it
            )
        }
        if (fragments != null) {
            pager.reset()
            val adapter = fragments?.let { TopRatedPagerAdapter(supportFragmentManager, it) }
            pager = findViewById(com.dalnebex.litt.R.id.viewpager) as LoopingViewPager
            pager.setAdapter(adapter);
            findViewById<StoriesProgressView>(R.id.StoriesProgressView).clear();
            findViewById<StoriesProgressView>(R.id.StoriesProgressView).destroy()
            findViewById<StoriesProgressView>(R.id.StoriesProgressView).setStoriesCount(fragments.size);
            findViewById<StoriesProgressView>(R.id.StoriesProgressView).setStoryDuration(7000);
            findViewById<StoriesProgressView>(R.id.StoriesProgressView).setStoriesListener(this);

        }
        GlideApp.with(this).load(
            response.data?.stories?.get(position)?.user?.user_image
        ).format(DecodeFormat.DEFAULT).placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder).format(DecodeFormat.DEFAULT)
            .centerInside().into(findViewById<CircleImageView>(R.id.profile_image))

        findViewById<TextView>(R.id.nameStory).setText(response.data?.stories?.get(position)?.user?.username)
        findViewById<TextView>(R.id.time).setText(
            DateUtils.getTimeAgo(
                response.data?.stories?.get(position)?.stories?.get(
                    0
                )?.created_at
            )
        )
    }

    /**
     * removeAt throws if lastPosition is outside the list. The adapter is told to refresh whether
     * or not a removal happened.
     */
    fun setAfterRemoval() {
        if(fragments != null) {
            fragments?.removeAt(this.lastPosition)
        }
        pager.adapter?.notifyDataSetChanged()
    }

    /**
     * Posts a "getStoriesByUsername" request for the given user. A responseCode of "100" does
     * nothing, any other code shows the response data as a toast, and failures are ignored.
     */
    fun sendDetailRequest(username: String) {
        val data = com.dalnebex.models.repositories.Data(null)
        data.setUsername(username)
        // A missing stored token gives an empty string, which is sent as it stands.
        val token: String? = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("access_token", "")
        val notification = OpenNotification(data, "getStoriesByUsername")
        val restAdapter: RestAdapter.Builder =
            RestAdapter.Builder().setEndpoint("https://api.storyhub.example/api/v2")
        restAdapter.setLogLevel(RestAdapter.LogLevel.NONE)
        val client: RestAdapter = restAdapter.build()
        val apiService = client.create<RetrofitApi>(RetrofitApi::class.java)
        // Logs only whether the token is present, never its value.
        Log.d("Auth token >", if (token.isNullOrEmpty()) "missing" else "present")
        apiService.postStoryUsername(token, notification, object :
            Callback<OpenNotificationReponse?> {
            override fun success(
                notificationReponse: OpenNotificationReponse?,
                response: Response?
            ) {
                if (notificationReponse?.responseCode == "100") {

                } else {
                    Toast.makeText(
                        this@StoriesActivity, notificationReponse?.data.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun failure(error: RetrofitError) {

            }
        })
    }

    companion object {
        /**
         * Request code for the camera, storage and audio permission request started by the add
         * button.
         */
        const val REQUEST_CODE_PERMISSIONS = 10
        val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
        /**
         * Request code checked by the storage branch of onRequestPermissionsResult.
         */
        const val STORAGE_PERMISSIONS_REQUEST_CODE = 20
        val STORAGE_PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Pair of actions to run when all permissions are granted or when some are denied. The storage
     * branch reads it, and while it is null a storage result does nothing.
     */
    private var pendingActionsOnPermissionRequestResult: Pair<() -> Unit, () -> Unit>? = null
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Sets the shared isStory flag before CameraStoriesActivity starts.
            PrefConstants.isStory = true
            val intent = Intent(this, CameraStoriesActivity::class.java)
            startActivity(intent)
        } else if (requestCode == STORAGE_PERMISSIONS_REQUEST_CODE) {
            pendingActionsOnPermissionRequestResult?.apply {
                val (onAllPermissionsGranted, onPermissionsDenied) = this
                // Checks the current grant state of each storage permission through
                // checkSelfPermission rather than the grantResults array. When all are granted,
                // the camera screen opens in place of the stored granted action.
                if (allPermissionsGranted(CameraStoriesActivity.STORAGE_PERMISSIONS)
                ) {
                    PrefConstants.isStory = true
                    val intent = Intent(this@StoriesActivity, CameraStoriesActivity::class.java)
                    startActivity(intent)
                } else {
                    onPermissionsDenied()
                }
            }

        }
    }

    /**
     * True only when every listed permission is granted. An empty array gives true, since all
     * holds for no elements.
     */
    private fun allPermissionsGranted(permissions: Array<String> = CameraStoriesActivity.REQUIRED_PERMISSIONS) =
        permissions.all {
            ContextCompat.checkSelfPermission(
                this, it
            ) == PackageManager.PERMISSION_GRANTED
        }


}
