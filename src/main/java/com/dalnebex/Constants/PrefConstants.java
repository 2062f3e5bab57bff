/*
 * Holds string names as public static fields, none of them final, so any class can reassign them
 * at run time; two fields, isStory and POSITION, hold a boolean and an int instead of a string.
 */
package com.dalnebex.Constants;

public class PrefConstants {

    public static String PROMOTION_ID="promo_id";
    public static String VOUCHER_ID="";
    public static String PREF_POST_ID="share_post_id";
    public static String PREF_INTENT="intent_whole";
    /**
     * Not final, so it acts as process-wide state shared by whatever code sets and reads it; it
     * starts as false.
     */
    public static boolean isStory=false;
    public static String PREF_IS_STORY="is_Story";
    public static String PREF_IS_MERCHANT="is_merchant";
    public static String PREF_DEEP_ID="deep_link_id";
    public static String PREF_STORY_ID="story_id";
    public static String PREF_USERNMAE="usename";
    public static String PREF_DATE="date";
    public static String PREF_VID_TRIM="trim";
    /**
     * Also shared mutable state, starting at 0; any reader sees whatever value was last assigned.
     */
    public static int POSITION=0;
    public static String PREF_NOTIFICATION="jgh";
    public static String PREF_NOT_DETAIL="top_rated";
    public static String PREF_STATUS_TRUE="success";
    public static String PREF_VID_COVER_IMAGE="video_cover_image";
    public static String AUTO_PLAY="auto";

}
