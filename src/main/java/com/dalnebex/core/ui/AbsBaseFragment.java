package com.dalnebex.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dalnebex.core.resolver.Resolution;
import com.dalnebex.core.utils.CanSetTitle;
import com.dalnebex.core.viewmodel.AbsBaseViewModel;
import com.dalnebex.core.viewmodel.LifecycleOwnerExt;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

import retrofit2.HttpException;

/**
 * Base of the app's screens. It inflates getLayoutId(), hands getActionBarTitle() to a host that
 * implements CanSetTitle on every resume, and routes request outcomes to getResolution():
 * onError to resolve and onSuccess to success. mLoadingView is a small spinner dialog for
 * requests in flight.
 */
public abstract class AbsBaseFragment extends DaggerFragment implements LifecycleOwnerExt {

    @Inject
    public ViewModelFactory VIEW_MODEL_FACTORY;

    /**
     * Created when the fragment first attaches to a host. Shown while the loading state is
     * AbsBaseViewModel.LOADING_STATE_LOADING and hidden for any other state; subclasses may also
     * show and hide it themselves. Back cancels it.
     */
    protected Dialog mLoadingView;

    /**
     * This screen's Resolution. getResolution() is first called when something is resolved
     * through it, and that instance is reused.
     */
    protected final Resolution uiResolution = new LazyResolution();

    private Resolution resolution;

    private Context loadingViewHost;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Title for a CanSetTitle host; null leaves the host's title alone.
     */
    public abstract String getActionBarTitle();

    public abstract Resolution getResolution();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mLoadingView == null || loadingViewHost != context) {
            mLoadingView = createLoadingView(context);
            loadingViewHost = context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity instanceof CanSetTitle) {
            String title = getActionBarTitle();
            if (title != null) {
                ((CanSetTitle) activity).setTitle(title);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mLoadingView != null && mLoadingView.isShowing()) {
            mLoadingView.hide();
        }
        super.onDestroyView();
    }

    /**
     * The dialog is dismissed but kept, so late calls on it do nothing; attaching to another host
     * creates a new one.
     */
    @Override
    public void onDetach() {
        if (mLoadingView != null) {
            mLoadingView.dismiss();
        }
        super.onDetach();
    }

    /**
     * LOADING_STATE_LOADING shows mLoadingView while this fragment is added and its activity is not
     * finishing; any other state hides it.
     */
    @Override
    public void onLoadingStateChanged(int loadingState) {
        if (mLoadingView == null) {
            return;
        }
        if (loadingState == AbsBaseViewModel.LOADING_STATE_LOADING) {
            FragmentActivity activity = getActivity();
            if (isAdded() && activity != null && !activity.isFinishing() && !mLoadingView.isShowing()) {
                mLoadingView.show();
            }
        } else if (mLoadingView.isShowing()) {
            mLoadingView.hide();
        }
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        uiResolution.resolve(throwable);
    }

    @Override
    public void onSuccess(@NonNull String message) {
        uiResolution.success(message);
    }

    private static Dialog createLoadingView(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        dialog.setContentView(progressBar);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private Resolution resolution() {
        if (resolution == null) {
            resolution = getResolution();
        }
        return resolution;
    }

    /**
     * Forwards to getResolution()'s instance, fetched on first use.
     */
    private final class LazyResolution implements Resolution {
        @Override
        public void resolve(@NonNull Throwable throwable) {
            Resolution target = resolution();
            if (target != null) {
                target.resolve(throwable);
            }
        }

        @Override
        public void success(@NonNull String message) {
            Resolution target = resolution();
            if (target != null) {
                target.success(message);
            }
        }

        @Override
        public void onHttpException(@NonNull HttpException httpException) {
            Resolution target = resolution();
            if (target != null) {
                target.onHttpException(httpException);
            }
        }

        @Override
        public void onGenericException(@NonNull Throwable throwable) {
            Resolution target = resolution();
            if (target != null) {
                target.onGenericException(throwable);
            }
        }

        @Override
        public void onConnectivityAvailable() {
            Resolution target = resolution();
            if (target != null) {
                target.onConnectivityAvailable();
            }
        }

        @Override
        public void onConnectivityUnavailable() {
            Resolution target = resolution();
            if (target != null) {
                target.onConnectivityUnavailable();
            }
        }
    }
}
