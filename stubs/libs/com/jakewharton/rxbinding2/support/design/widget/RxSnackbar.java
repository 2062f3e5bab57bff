// Stand-in for rxbinding-design 2.x (typed on the android.support Snackbar; the code passes the material one): Snackbar dismiss events.
package com.jakewharton.rxbinding2.support.design.widget;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RxSnackbar {

    private RxSnackbar() {
    }

    /**
     * Emits the dismiss event code (Snackbar.Callback.DISMISS_EVENT_*) each time the snackbar is
     * dismissed while subscribed. Subscribe on the main thread.
     */
    public static Observable<Integer> dismisses(Snackbar view) {
        Preconditions.checkNotNull(view, "view == null");
        return new SnackbarDismissesObservable(view);
    }

    static final class SnackbarDismissesObservable extends Observable<Integer> {
        private final Snackbar view;

        SnackbarDismissesObservable(Snackbar view) {
            this.view = view;
        }

        @Override
        protected void subscribeActual(Observer<? super Integer> observer) {
            if (!Preconditions.checkMainThread(observer)) {
                return;
            }
            Listener listener = new Listener(view, observer);
            observer.onSubscribe(listener);
            view.addCallback(listener.callback);
        }

        static final class Listener extends MainThreadDisposable {
            private final Snackbar view;
            final Snackbar.Callback callback;

            Listener(Snackbar view, final Observer<? super Integer> observer) {
                this.view = view;
                this.callback = new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        if (!isDisposed()) {
                            observer.onNext(event);
                        }
                    }
                };
            }

            @Override
            protected void onDispose() {
                view.removeCallback(callback);
            }
        }
    }
}
