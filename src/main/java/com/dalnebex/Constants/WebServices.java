/*
 * Holds the server base address and the relative endpoint paths, grouped by area: sign-in and
 * balance, payments, comments and shares, gifts and promotions, stories, follow and moderation
 * actions, and notifications. Every value is a final string, so callers can only read them.
 */
package com.dalnebex.Constants;

public class WebServices {

    /**
     * Ends without a slash while every path below starts with one, so plain concatenation such as
     * BASE_URL + POST_SIGN_IN gives exactly one slash between the two, ending in
     * /api/v2/users/sign-in.
     */
    public static final String BASE_URL="https://api.appbackend.example/api/v2";

    /**
     * Unlike the other paths, this one is built by prefixing a slash to a fixed token; both parts
     * are literals, so the result is still a compile-time constant.
     */
    public static final String GET_SETTINGS = "/"+"jA1T2vcBJ8lgweQWyD3G0mXk5bzRqLSHZt46OpdniYau79sMIE";

    public static final String POST_SIGN_IN = "/users/sign-in";
    public static final String POST_USER_BALANCE = "/users/balance";
    public static final String POST_MERCHANT_LIST = "/payment/merchant-list";
    public static final String POST_QR_PAY_REDEMPTION = "/payment/redemption-link";

    public static final String POST_COMMENTS_MORE = "/brags/comments/more";
    public static final String POST_SHARE = "/brags/share";

    public static final String POST_GIFT_STATE = "/gifts/vouchers-list";
    public static final String POST_CHECK_GIFT="/gifts/check-gift";
    public static final String POST_VOUCHER_DETAILS = "/gifts/vouchers-details";
    public static final String POST_GIFT_REDEMPTION = "/gifts/redemption-link";
    public static final String POST_CHECK_PROMOTION="/gifts/check-promotion";
    public static final String POST_REDEEM_PROMOTION="/gifts/redeem-promotion";
    public static final String POST_CREATE_PROMOTION="/gifts/create-user-promotion";
    /**
     * Sits with the gift paths but lives under /users, so a change to the gift routes does not
     * touch it.
     */
    public static final String POST_REDEEM_REWARDS="/users/redeem-reward-points";


    public static final String POST_STORIES_LIST = "/users/stories";
    public static final String POST_STORIES_DELETE = "/stories/delete";
    public static final String POST_STORIES_LIKE = "/stories/jelly";
    public static final String POST_REQUEST_FOLLOW = "/users/request-follow";
    public static final String POST_BLOCK_USER = "/users/block-user";
    public static final String POST_REPORT_USER = "/users/report-user";
    public static final String POST_DEACTIVATE_USER = "/users/deactivate";
    public static final String POST_STORY_SHARE = "/stories/share";

    public static final String POST_STORY_DETAIL = "/stories/details";
    public static final String POST_STORY_USERNAME = "/stories/username";
    public static final String POST_FOLLOW_APPROVAL = "/users/request-follow-approval-process";
    public static final String POST_FOLLOW_USER = "/users/follow/username";
    public static final String POST_PROFILE_EMAIL = "/users/update-profile/email";

    public static final String POST_OPEN_NOTIFICATION = "/notification/opened";
    public static final String POST_DETAIL_NOTIFICATION = "/notification/details";



}
