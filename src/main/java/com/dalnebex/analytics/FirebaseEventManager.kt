/*
 * Sends analytics to Firebase through one singleton object. Each public log method builds a
 * Bundle, which is empty for plain clicks, and passes it with a fixed event-name constant to
 * postEvent, which hands both to FirebaseAnalytics.logEvent. The FirebaseAnalytics instance is
 * fetched once, when the object is first touched, so App.instance must already be set before any
 * method is called. logFirebaseUserProperty is the one method that writes user properties instead
 * of events.
 */
package com.dalnebex.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.dalnebex.App

object FirebaseEventManager {
    private const val EVENT_GENERAL:String = "general"

    private const val EVENT_LOGIN:String = "login_generic_click"
    private const val EVENT_LOGIN_FB :String = "login_generic_click"
    private const val EVENT_CREATE_ACCOUNT:String = "create_account_click"

    private const val EVENT_CHAT:String = "chat_click"
    private const val EVENT_NEW_CHAT:String = "new_chat_click"
    private const val EVENT_SEARCH_PEOPLE:String = "search_people_click"
    private const val EVENT_SEARCH_TAG:String = "search_tag_click"

    private const val EVENT_POST_BRAG:String = "post_brag_click"
    private const val EVENT_NOTIFICATION:String = "notification_click"

    private const val EVENT_PROFILE_EDIT:String = "edit_click"
    private const val EVENT_PROFILE_SETTINGS:String = "settings_click"
    private const val EVENT_PROFILE_WATCH_ADS:String = "watch_ads"
    private const val EVENT_PROFILE_PRIVATE:String = "private_account_click"
    private const val EVENT_TBD:String = "TBD"
    private const val EVENT_LOGOUT:String = "logout_click"


    private const val EVENT_POST_IMAGE:String = "post_image_click"
    private const val EVENT_ADVERTISE_IMAGE:String = "advertise_image_click"

    private const val EVENT_POST_VIDEO:String = "post_video_click"
    private const val EVENT_ADVERTISE_VIDEO:String = "advertise_video_click"

    private const val EVENT_POST_TEXT:String = "post_text_click"
    private const val EVENT_ADVERTISE_TEXT:String = "advertise_text_click"

    /**
     * Assigned once in init and read by every method; the object holds no other state.
     */
    private var firebaseAnalytics: FirebaseAnalytics

    /**
     * Runs on the first access to the object, so the first logging call pays for getInstance; if
     * App.instance is still null, the !! throws and the object fails to initialize.
     */
    init {
       firebaseAnalytics = FirebaseAnalytics.getInstance(App.instance!!)
    }

    /**
     * The single route to logEvent for every event method below, so a change here affects all of
     * them.
     */
    private fun postEvent(event:String,params:Bundle){
       firebaseAnalytics.logEvent(event,params)
    }

    fun logEventLoginGeneric(){
        postEvent(EVENT_LOGIN, Bundle())
    }

    fun logEventLoginFacebook(){
        postEvent(EVENT_LOGIN_FB, Bundle())
    }

    fun logEventCreateAccount(){
        postEvent(EVENT_CREATE_ACCOUNT, Bundle())
    }

    fun logEventChatClick(){
        postEvent(EVENT_CHAT, Bundle())
    }

    fun logEventNewChatClick(){
        postEvent(EVENT_NEW_CHAT, Bundle())
    }

    fun logEventSearchPeopleClick(){
        postEvent(EVENT_SEARCH_PEOPLE, Bundle())
    }

    fun logEventSearchTagClick(){
        postEvent(EVENT_SEARCH_TAG, Bundle())
    }

    /**
     * Brag and notification clicks attach the id under Firebase's standard ITEM_ID key.
     */
    fun logEventPostBragClick(itemId:String){
        var params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID,itemId)

        postEvent(EVENT_POST_BRAG, params)
    }

    fun logEventNotificationClick(itemId:String){
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID,itemId)

        postEvent(EVENT_NOTIFICATION, params)
    }

    fun logEventProfileEditClick(){
        postEvent(EVENT_PROFILE_EDIT, Bundle())
    }

    fun logEventProfileSettingsClick(){
        postEvent(EVENT_PROFILE_SETTINGS, Bundle())
    }
    /**
     * The event name doubles as the Bundle key, so logEventProfileWatchAdsClick(true) logs
     * "watch_ads" with {"watch_ads": true}.
     */
    fun logEventProfileWatchAdsClick(adsStatus:Boolean){
        val params = Bundle()
        params.putBoolean(EVENT_PROFILE_WATCH_ADS,adsStatus)

        postEvent(EVENT_PROFILE_WATCH_ADS,params)
    }

    fun logEventTBD(){
        postEvent(EVENT_TBD, Bundle())
    }

    fun logEventLogoutClick(){
        postEvent(EVENT_LOGOUT, Bundle())
    }

    /**
     * Same pattern as watch-ads: logEventProfilePrivateAccountClick(false) logs
     * "private_account_click" with {"private_account_click": false}.
     */
    fun logEventProfilePrivateAccountClick(privateStatus:Boolean){
        val params = Bundle()
        params.putBoolean(EVENT_PROFILE_PRIVATE,privateStatus)

        postEvent(EVENT_PROFILE_PRIVATE, params)
    }

    /**
     * Post clicks put the id under the custom key "brag_id" rather than ITEM_ID, and keep the
     * standard ITEM_NAME key for the name; the video and text variants below build the same
     * Bundle.
     */
    fun logEventPostImageClick(itemId:String, itemName:String){
        val params = Bundle()
        params.putString("brag_id",itemId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME,itemName)

        postEvent(EVENT_POST_IMAGE,params)
    }

    /**
     * Advertise clicks store itemId under "merchant_id" and add "ad_id", so reports must read
     * these custom keys; the video and text variants match.
     */
    fun logEventAdvertiseImageClick(itemId:String, itemName:String, adId:String){
        val params = Bundle()
        params.putString("merchant_id",itemId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME,itemName)
        params.putString("ad_id",adId)

        postEvent(EVENT_ADVERTISE_IMAGE,params)
    }

    fun logEventPostVideoClick(itemId:String, itemName:String){
        val params = Bundle()
        params.putString("brag_id",itemId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME,itemName)

        postEvent(EVENT_POST_VIDEO,params)
    }

    fun logEventAdvertiseVideoClick(itemId:String, itemName:String, adId:String){
        val params = Bundle()
        params.putString("merchant_id",itemId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME,itemName)
        params.putString("ad_id",adId)

        postEvent(EVENT_ADVERTISE_VIDEO,params)
    }

    fun logEventPostTextClick(itemId:String, itemName:String){
        val params = Bundle()
        params.putString("brag_id",itemId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME,itemName)

        postEvent(EVENT_POST_TEXT,params)
    }

    fun logEventAdvertiseTextClick(itemId:String, itemName:String, adId:String){
        val params = Bundle()
        params.putString("merchant_id",itemId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME,itemName)
        params.putString("ad_id",adId)

        postEvent(EVENT_ADVERTISE_TEXT,params)
    }


    /**
     * Each property is sent only when its string is non-empty, so ("25", "") sets age alone and
     * ("", "") sets nothing.
     */
    fun logFirebaseUserProperty(age:String, gender:String){
        if(age.length>0 ){
            firebaseAnalytics.setUserProperty("age",age)
        }

        if(gender.length>0){
            firebaseAnalytics.setUserProperty("gender",gender)
        }
    }

}
