/*
 * Pairs a list view, which shows refresh state, errors, an empty message or data, with a listener
 * that triggers loading.
 */
package com.valnotix.wiw.ui.base.list;

import java.util.List;

import rx.Observable;

public class DataListContract {

    public interface View {
        void setRefreshing(boolean refreshing);

        <T> Observable.Transformer<T, T> bindToLifecycle();
        <T> Observable.Transformer<T, T> applyScheduleTransformer();

        void showApiError(Throwable throwable);

        void showEmptyMessage();

        void bindData(List<Object> data);
    }

    public interface UserActionsListener {
        void loadData();
    }

}
