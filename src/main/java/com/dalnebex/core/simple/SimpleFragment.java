package com.dalnebex.core.simple;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dalnebex.core.ui.AbsBaseFragment;
import com.dalnebex.core.utils.RequestState;
import com.dalnebex.core.viewmodel.AbsBaseViewModel;

/**
 * A screen backed by one view model. mViewModel is set from getViewModel() in onCreate. From then
 * on, while the fragment is started, the view model's loading state goes to
 * onLoadingStateChanged and each request outcome to onSuccess (then the Resolution's success) or
 * onError (then its resolve). An outcome is delivered once: one already present when the fragment
 * starts observing (from before a configuration change) is not delivered again.
 */
public abstract class SimpleFragment<VM extends AbsBaseViewModel> extends AbsBaseFragment {

    protected VM mViewModel;

    /**
     * Usually inject(VIEW_MODEL_FACTORY, this, X::class.java). Called once from onCreate; callers
     * may call it again and get the same instance.
     */
    public abstract VM getViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
        if (mViewModel != null) {
            observeViewModel(mViewModel);
        }
    }

    private void observeViewModel(AbsBaseViewModel viewModel) {
        viewModel.getLoadingStateEvent().observe(this, state -> {
            if (state != null) {
                onLoadingStateChanged(state);
            }
        });

        final RequestState alreadyDelivered = viewModel.getStateEvent().getValue();
        viewModel.getStateEvent().observe(this, new Observer<RequestState>() {
            private boolean first = true;

            @Override
            public void onChanged(RequestState state) {
                boolean stale = first && state != null && state == alreadyDelivered;
                first = false;
                if (state == null || stale) {
                    return;
                }
                deliverState(state);
            }
        });
    }

    private void deliverState(RequestState state) {
        if (state instanceof RequestState.SUCCESS) {
            String message = ((RequestState.SUCCESS) state).getMessage();
            onSuccess(message == null ? "" : message);
        } else if (state instanceof RequestState.ERROR) {
            onError(((RequestState.ERROR) state).getThrowable());
        }
    }
}
