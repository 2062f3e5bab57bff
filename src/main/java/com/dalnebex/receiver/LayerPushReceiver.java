/*
 * Accepts broadcasts, but its onReceive body is empty, so every delivered intent is ignored;
 * NOTIFICATION_ID is only a public constant.
 */
package com.dalnebex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LayerPushReceiver extends BroadcastReceiver {

    //  Notification identifier
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
