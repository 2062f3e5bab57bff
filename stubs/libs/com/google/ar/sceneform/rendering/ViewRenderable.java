// Stand-in for Sceneform 1.x (not served): an Android view shown on a node of the AR scene.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.CompletableFuture;

/** A view shown in the AR scene. Touches on it reach the view's own listeners. */
public class ViewRenderable extends Renderable {

    private final View view;

    ViewRenderable(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private View view;

        Builder() {
        }

        public Builder setView(Context context, View view) {
            this.view = view;
            return this;
        }

        /** The future completes on the main thread, or exceptionally when no view was set. */
        public CompletableFuture<ViewRenderable> build() {
            final CompletableFuture<ViewRenderable> future = new CompletableFuture<>();
            final View v = view;
            Runnable make = () -> {
                if (v != null) {
                    future.complete(new ViewRenderable(v));
                } else {
                    future.completeExceptionally(new IllegalStateException("No view set on the builder"));
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                make.run();
            } else {
                new Handler(Looper.getMainLooper()).post(make);
            }
            return future;
        }
    }
}
