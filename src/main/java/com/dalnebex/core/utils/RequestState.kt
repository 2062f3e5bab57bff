package com.dalnebex.core.utils

/**
 * Outcome of one repository request, published on BaseRepository.requestStateEvent and relayed by
 * the view models to their screens.
 */
sealed class RequestState {

    /**
     * The request went through. message is the server's text or a tag naming the call (for
     * example "getCC" or LOGIN_SUCCESS); it may be null when the response carried none.
     */
    class SUCCESS(val message: String?) : RequestState() {
        override fun toString(): String = "SUCCESS($message)"
    }

    /**
     * The request failed with throwable: an HttpException for non-2xx answers, an IOException when
     * the network failed, or any other error raised on the way.
     */
    class ERROR(val throwable: Throwable) : RequestState() {
        override fun toString(): String = "ERROR($throwable)"
    }
}
