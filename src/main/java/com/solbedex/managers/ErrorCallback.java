/*
 * Retrofit callback for error reports that ignores both the response and any failure, so reporting
 * never reacts to the outcome.
 */
package com.solbedex.managers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ErrorCallback implements Callback<Object> {
    @Override
    public final void onFailure(Call<Object> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<Object> call, Response<Object> response) {
    }
}
