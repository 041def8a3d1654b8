/*
 * Declares what an annotation's read-only screen must offer: the view's display, navigation and
 * threading hooks, and the listener's edit check and two-step deletion.
 */
package com.valnotix.wiw.ui.annotations.fragment;

import rx.Observable;

public interface AnnotationViewContract {

    interface View {

        <T>Observable.Transformer<T, T> applyScheduleTransformer();

        <T> Observable.Transformer<T, T> bindToLifecycle();

        void toggleAnnotationActions(boolean showEditOptions);

        void showDeleteConfirmDialog();

        void showEditorFragment();

        void redirectUserAfterDeletion();

        void showApiError(Throwable throwable);

    }

    interface UserActionsListener {

        void isActionable();

        /**
         * Comes before deleteAnnotation, pairing with showDeleteConfirmDialog on the view.
         */
        void confirmDelete();

        void deleteAnnotation();
    }
}
