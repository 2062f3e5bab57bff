/*
 * Sends an exception to the backend's install error endpoint, tagged with the stored install ID.
 * The report holds the message, each stack frame as a string and the details map as key-value
 * pairs. The call is queued asynchronously with a callback that ignores the result.
 */
package com.solbedex.managers;

import android.content.Context;

import com.solbedex.api.ExceptionInfo;
import com.solbedex.api.SolbedexApi;
import com.solbedex.api.InstallErrorRequest;
import com.solbedex.api.KeyValue;
import com.solbedex.device.DeviceStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class ExceptionReporter {
    public static void report(Context context, Retrofit retrofit, Exception e, Map<String, String> details) {
        // Nothing is sent when the network is unavailable or no Retrofit instance is given, and
        // nothing is kept to send later.
        if (DeviceStatus.isNetworkAvailable(context)) {
            if (retrofit == null) {
                return;
            }

            final SolbedexApi api = retrofit.create(SolbedexApi.class);
            final String message = e.getMessage();
            List<String> stackTraceStrings = new ArrayList<>();
            for (StackTraceElement traceElement : e.getStackTrace()) {
                stackTraceStrings.add(traceElement.toString());
            }
            String[] stackTrace = stackTraceStrings.toArray(new String[stackTraceStrings.size()]);
            List<KeyValue> detailsArr = new ArrayList<>();
            // details must not be null; an empty map sends an empty array.
            for (Map.Entry<String, String> detail : details.entrySet()) {
                detailsArr.add(new KeyValue(detail.getKey(), detail.getValue()));
            }
            KeyValue[] error_details = detailsArr.toArray(new KeyValue[detailsArr.size()]);

            final ExceptionInfo exceptionInfo = new ExceptionInfo(message, stackTrace, error_details);
            final InstallErrorRequest errorRequest = new InstallErrorRequest(SolbedexSettings.getInstance(context).getInstallId(), exceptionInfo, "2.7.05.11");

            final Call<Object> call = api.sendException("/install/error", errorRequest);

            call.enqueue(new ErrorCallback());
        }
    }
}
