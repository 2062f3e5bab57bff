package com.dalnebex.core.simple;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A SimpleFragment that shows the view model's data: every non-null value of the view model's
 * data reaches onDataChanged while the view is started, including the current value each time the
 * view is (re)created.
 */
public abstract class SimpleDataFragment<T, VM extends SimpleDataModel<T>> extends SimpleFragment<VM> {

    public abstract void onDataChanged(T t);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mViewModel != null) {
            mViewModel.getDataEvent().observe(getViewLifecycleOwner(), data -> {
                if (data != null) {
                    deliverData(data);
                }
            });
        }
    }

    /**
     * Passes data to onDataChanged; subclasses of this base may do work around it.
     */
    void deliverData(@NonNull T data) {
        onDataChanged(data);
    }
}
