// Stand-in for Sceneform 1.x (not served): an Android view shown on a node of the AR scene.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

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
        private Context context;
        private View view;
        private int layoutRes;

        Builder() {
        }

        public Builder setView(Context context, View view) {
            this.context = context;
            this.view = view;
            this.layoutRes = 0;
            return this;
        }

        public Builder setView(Context context, int layoutRes) {
            this.context = context;
            this.layoutRes = layoutRes;
            this.view = null;
            return this;
        }

        /**
         * Inflates the layout (if one was given) on the main thread; the future completes there,
         * or exceptionally when no view was set or inflation fails.
         */
        public CompletableFuture<ViewRenderable> build() {
            final CompletableFuture<ViewRenderable> future = new CompletableFuture<>();
            final Context c = context;
            final View v = view;
            final int res = layoutRes;
            Runnable make = () -> {
                try {
                    if (v != null) {
                        future.complete(new ViewRenderable(v));
                    } else if (c != null && res != 0) {
                        View inflated = LayoutInflater.from(c).inflate(res, new FrameLayout(c), false);
                        future.complete(new ViewRenderable(inflated));
                    } else {
                        future.completeExceptionally(new IllegalStateException("No view set on the builder"));
                    }
                } catch (RuntimeException e) {
                    future.completeExceptionally(e);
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
