package com.dalnebex.core.utils;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the repositories. Each request publishes its outcome on requestStateEvent, and a failed
 * coroutine request publishes the action that repeats it on retryEvent (see
 * withRetryExceptionHandler). View models add both as sources.
 */
public abstract class BaseRepository {

    private final MutableLiveData<RequestState> requestStateEvent = new MutableLiveData<>();

    private final MutableLiveData<Function0<Unit>> retryEvent = new MutableLiveData<>();

    public MutableLiveData<RequestState> getRequestStateEvent() {
        return requestStateEvent;
    }

    public MutableLiveData<Function0<Unit>> getRetryEvent() {
        return retryEvent;
    }

    /**
     * Sets the state at once on the main thread; from any other thread it is posted, so only the
     * latest of several quick posts may be seen.
     */
    public void publishRequestState(RequestState state) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            requestStateEvent.setValue(state);
        } else {
            requestStateEvent.postValue(state);
        }
    }

    /**
     * Same threading as publishRequestState.
     */
    public void publishRetry(Function0<Unit> retry) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            retryEvent.setValue(retry);
        } else {
            retryEvent.postValue(retry);
        }
    }
}
