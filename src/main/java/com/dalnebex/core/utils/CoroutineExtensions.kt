package com.dalnebex.core.utils

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A handler for a repository coroutine: an uncaught failure is published as RequestState.ERROR
 * on requestStateEvent, and retry (which should start the same request again) on retryEvent, so a
 * view model's retry() can run it. Cancellation does not reach the handler.
 *
 *     GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler { load(page) }) { ... }
 */
fun BaseRepository.withRetryExceptionHandler(retry: () -> Unit): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable ->
        publishRetry(retry)
        publishRequestState(RequestState.ERROR(throwable))
    }

/**
 * Same, with the repository passed first.
 */
@JvmName("withRetryExceptionHandlerFor")
fun withRetryExceptionHandler(repository: BaseRepository, retry: () -> Unit): CoroutineExceptionHandler =
    repository.withRetryExceptionHandler(retry)
