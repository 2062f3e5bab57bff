/*
 * Holds the two string codes used to accept or reject a follow request.
 */
package com.dalnebex.Constants;

public class Constant {
    public static final String ACCEPT_FOLLOW = "1";
    public static final String REJECT_FOLLOW = "2";
}
