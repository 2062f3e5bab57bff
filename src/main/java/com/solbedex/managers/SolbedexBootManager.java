package com.solbedex.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.solbedex.services.SolbedexService;

public class SolbedexBootManager extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast received here queues the service worker. Because the work is unique under
        // "solbedex_worker", REPLACE cancels an earlier one, so at most one stays queued.
        final OneTimeWorkRequest serviceWorkRequest = new OneTimeWorkRequest.Builder(SolbedexService.class)
                .addTag(SolbedexService.class.getName()).build();

        WorkManager.getInstance(context).enqueueUniqueWork("solbedex_worker",
                ExistingWorkPolicy.REPLACE, serviceWorkRequest);
    }
}
