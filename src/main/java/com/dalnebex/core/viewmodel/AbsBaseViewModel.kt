package com.dalnebex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import android.os.Handler
import android.os.Looper

import com.dalnebex.core.utils.RequestState

/**
 * Lets `viewModel += liveData` hand the LiveData to manageLiveData.
 */
operator fun <T : Any?> AbsBaseViewModel.plusAssign(liveData: LiveData<T>) = manageLiveData(liveData)

/**
 * Base of the screens' view models. Subclasses add their repositories' requestStateEvent to
 * mStateEvent (passing each state to extractState) and their retryEvent to mRetryEvent (keeping
 * the action in mRetry); SimpleFragment observes stateEvent and loadingStateEvent.
 *
 * Loading states: LOADING_STATE_LOADING while a request runs, LOADING_STATE_DONE after a
 * success, LOADING_STATE_IDLE after a failure or before anything ran.
 */
abstract class AbsBaseViewModel : ViewModel() {

    /**
     * The latest request outcome. Its repository sources are followed only while something
     * observes it (the screen, while started).
     */
    protected val mStateEvent = MediatorLiveData<RequestState>()

    /**
     * Repository retry actions. Kept observed for the whole life of the view model, so mRetry is
     * current even while no screen is started.
     */
    protected val mRetryEvent = MediatorLiveData<() -> Unit>()

    /**
     * The action that repeats the last failed request, or null when none failed yet.
     */
    protected var mRetry: (() -> Unit)? = null

    private val mLoadingState = MutableLiveData<Int>(LOADING_STATE_IDLE)

    private val managedObservers = mutableListOf<Pair<LiveData<*>, Observer<Any?>>>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private var cleared = false

    val stateEvent: LiveData<RequestState>
        get() = mStateEvent

    val loadingStateEvent: LiveData<Int>
        get() = mLoadingState

    init {
        manageLiveData(mRetryEvent)
    }

    /**
     * Publishes state to stateEvent and ends the loading state: LOADING_STATE_DONE for a success,
     * LOADING_STATE_IDLE for an error.
     */
    protected fun extractState(state: RequestState) {
        mLoadingState.update(if (state is RequestState.SUCCESS) LOADING_STATE_DONE else LOADING_STATE_IDLE)
        mStateEvent.update(state)
    }

    /**
     * Marks a request as running; the next extractState ends it.
     */
    protected fun setLoading() {
        mLoadingState.update(LOADING_STATE_LOADING)
    }

    /**
     * Keeps liveData observed until this view model is cleared, so a MediatorLiveData or a
     * transformation keeps following its sources without a screen observing it. Adding the same
     * LiveData twice keeps a single observer.
     */
    fun <T : Any?> manageLiveData(liveData: LiveData<T>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observeManaged(liveData)
        } else {
            mainHandler.post { observeManaged(liveData) }
        }
    }

    private fun observeManaged(liveData: LiveData<*>) {
        if (cleared || managedObservers.any { it.first === liveData }) return
        val observer = Observer<Any?> { }
        @Suppress("UNCHECKED_CAST")
        (liveData as LiveData<Any?>).observeForever(observer)
        managedObservers += liveData to observer
    }

    override fun onCleared() {
        super.onCleared()
        cleared = true
        mainHandler.removeCallbacksAndMessages(null)
        for ((liveData, observer) in managedObservers) {
            @Suppress("UNCHECKED_CAST")
            (liveData as LiveData<Any?>).removeObserver(observer)
        }
        managedObservers.clear()
    }

    private fun <T> MutableLiveData<T>.update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    companion object {
        const val LOADING_STATE_LOADING = 0
        const val LOADING_STATE_DONE = 1
        const val LOADING_STATE_IDLE = 2
    }
}
