/*
 * Maps each kind of notification to an integer code, held as a constructor property with a default
 * value, so a default NotifType() instance acts as a table of codes. For example, likes_your_brag
 * reads 3 on a default instance.
 */
package com.dalnebex.models.entities

/**
 * Codes are not contiguous: 20, 40 and 43 through 49 have no field, and transaction_paid (38) is
 * listed after transaction_successful (39). Every field is a constructor parameter, so an instance
 * built with arguments can carry different codes, and data-class equality then compares all of
 * them.
 */
data class NotifType(
    val unknown: Int = 0,
    val started_following_you: Int = 1,
    val commented_on_your_brag: Int = 2,
    val likes_your_brag: Int = 3,
    val mentioned_you_in_a_brag: Int = 4,
    val done_uploading_brag_photo: Int = 5,
    val following_birthday: Int = 6,
    val bought_you_a_gift: Int = 7,
    val voucher_redeemed: Int = 8,
    val add_advertise: Int = 9,
    val add_voucher: Int = 10,
    val update_profile_picture: Int = 11,
    val update_basic_info: Int = 12,
    val update_contact_info: Int = 13,
    val update_addditional_info: Int = 14,
    val remove_voucher: Int = 15,
    val advertisement_reject: Int = 16,
    val advertisement_approve: Int = 17,
    val voucher_reject: Int = 18,
    val voucher_approve: Int = 19,
    val wallet_transaction: Int = 21,
    val comment_on_your_comment: Int = 22,
    val likes_your_comment: Int = 23,
    val commented_to_a_comment_on_your_brag: Int = 24,
    val likes_a_comment_on_your_brag: Int = 25,
    val mention_you_in_a_comment: Int = 26,
    val merchant_received_payment: Int = 27,
    val add_promotion: Int = 28,
    val remove_promotion: Int = 29,
    val promotion_reject: Int = 30,
    val promotion_approve: Int = 31,
    val welcome_to_litt: Int = 32,
    val you_are_following_litt: Int = 33,
    val follow_request: Int = 34,
    val follow_request_accepted: Int = 35,
    val invite_friend: Int = 36,
    val user_payment_successful: Int = 37,
    val transaction_successful: Int = 39,
    val transaction_paid: Int = 38,
    val transaction_redeemed: Int = 41,
    val gemoby_notification: Int = 42,
    val app_update: Int = 50,
    val LITT_POST: Int = 51,
)
