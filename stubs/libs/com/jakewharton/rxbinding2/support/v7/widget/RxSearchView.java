// Stand-in for rxbinding-appcompat-v7 2.x (typed on android.support SearchView; the code passes the androidx one): query text streams.
package com.jakewharton.rxbinding2.support.v7.widget;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RxSearchView {

    private RxSearchView() {
    }

    /**
     * Emits the current query on subscribe, then every change of the query text. The SearchView's
     * OnQueryTextListener is taken over while subscribed; subscribe on the main thread.
     */
    public static InitialValueObservable<CharSequence> queryTextChanges(SearchView view) {
        Preconditions.checkNotNull(view, "view == null");
        return new QueryTextChangesObservable(view);
    }

    static final class QueryTextChangesObservable extends InitialValueObservable<CharSequence> {
        private final SearchView view;

        QueryTextChangesObservable(SearchView view) {
            this.view = view;
        }

        @Override
        protected void subscribeListener(Observer<? super CharSequence> observer) {
            if (!Preconditions.checkMainThread(observer)) {
                return;
            }
            Listener listener = new Listener(view, observer);
            observer.onSubscribe(listener);
            view.setOnQueryTextListener(listener);
        }

        @Override
        protected CharSequence getInitialValue() {
            return view.getQuery();
        }

        static final class Listener extends MainThreadDisposable implements SearchView.OnQueryTextListener {
            private final SearchView view;
            private final Observer<? super CharSequence> observer;

            Listener(SearchView view, Observer<? super CharSequence> observer) {
                this.view = view;
                this.observer = observer;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (!isDisposed()) {
                    observer.onNext(newText);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            protected void onDispose() {
                view.setOnQueryTextListener(null);
            }
        }
    }
}
