package com.dalnebex.core.simple;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalnebex.core.viewmodel.AbsBaseViewModel;

/**
 * A view model whose screen shows one piece of data of type T (usually a list). Subclasses point
 * mLiveData at their repository's LiveData; SimpleDataFragment observes getDataEvent() and receives each
 * non-null value in onDataChanged.
 */
public abstract class SimpleDataModel<T> extends AbsBaseViewModel {

    private LiveData<T> mLiveData = new MutableLiveData<>();

    /**
     * Follows whichever LiveData mLiveData currently is, so observers stay attached when it is
     * replaced.
     */
    private final MediatorLiveData<T> mData = new MediatorLiveData<>();

    protected SimpleDataModel() {
        mData.addSource(mLiveData, mData::setValue);
    }

    /**
     * The source LiveData itself; its value is the latest data the repository published.
     */
    public LiveData<T> getMLiveData() {
        return mLiveData;
    }

    /**
     * Makes liveData the data source. Observers of getDataEvent() receive its current value, if it has
     * one, and its later values; the previous source is no longer followed.
     */
    public void setMLiveData(LiveData<T> liveData) {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        if (liveData == mLiveData) {
            return;
        }
        mData.removeSource(mLiveData);
        mLiveData = liveData;
        mData.addSource(liveData, mData::setValue);
    }

    /**
     * The data screens observe.
     */
    public LiveData<T> getDataEvent() {
        return mData;
    }
}
