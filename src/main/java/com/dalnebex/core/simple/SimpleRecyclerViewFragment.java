package com.dalnebex.core.simple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnebex.R;
import com.dalnebex.core.viewmodel.AbsBaseViewModel;

/**
 * A SimpleDataFragment whose data fills a list. The layout must hold a RecyclerView with id
 * base_recycler_view; it is mRecyclerView, set up once per view by setupRecyclerView(). If the
 * layout holds a SwipeRefreshLayout with id swipe_refresh, pulling it calls the fragment's own
 * onRefresh() when it is a SwipeRefreshLayout.OnRefreshListener, otherwise doOnRefresh(); its
 * spinner also shows the loading state and stops when data or an error arrives. A subclass may set
 * its own refresh listener after super.onViewCreated.
 */
public abstract class SimpleRecyclerViewFragment<T, VM extends SimpleDataModel<T>> extends SimpleDataFragment<T, VM> {

    protected RecyclerView mRecyclerView;

    @Nullable
    private SwipeRefreshLayout refreshLayout;

    /**
     * Gives mRecyclerView its adapter, layout manager and listeners. Called from onViewCreated,
     * before the subclass's own onViewCreated code runs.
     */
    public abstract void setupRecyclerView();

    /**
     * Loads the data again, for pull-to-refresh.
     */
    public abstract void doOnRefresh();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            RecyclerView recyclerView = view.findViewById(R.id.base_recycler_view);
            if (recyclerView == null) {
                throw new IllegalStateException(getClass().getSimpleName()
                        + ": its layout needs a RecyclerView with id base_recycler_view");
            }
            mRecyclerView = recyclerView;
            refreshLayout = view.findViewById(R.id.swipe_refresh);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        if (refreshLayout != null) {
            if (this instanceof SwipeRefreshLayout.OnRefreshListener) {
                refreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
            } else {
                refreshLayout.setOnRefreshListener(this::doOnRefresh);
            }
        }
    }

    @Override
    public void onDestroyView() {
        refreshLayout = null;
        super.onDestroyView();
    }

    /**
     * With a swipe_refresh layout the loading state drives its spinner; without one, mLoadingView.
     */
    @Override
    public void onLoadingStateChanged(int loadingState) {
        if (refreshLayout == null) {
            super.onLoadingStateChanged(loadingState);
            return;
        }
        refreshLayout.setRefreshing(loadingState == AbsBaseViewModel.LOADING_STATE_LOADING);
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        stopRefreshing();
        super.onError(throwable);
    }

    @Override
    void deliverData(@NonNull T data) {
        stopRefreshing();
        super.deliverData(data);
    }

    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
