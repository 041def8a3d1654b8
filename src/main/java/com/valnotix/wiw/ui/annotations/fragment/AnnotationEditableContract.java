/*
 * Declares the two sides of the annotation-editing screen. The view supplies the edited
 * annotation, shows errors and redirects after saving; the listener exposes the single save
 * action.
 */
package com.valnotix.wiw.ui.annotations.fragment;

import com.cynovio.core.model.Annotation;

import rx.Observable;

public interface AnnotationEditableContract {
    public interface View {

        public Annotation getEditedAnnotation();

        public void showApiError(Throwable throwable);

        public void redirectUserAfterSave(Annotation annotation);
        public void showTextInputError(String textInputError);
        public void disableTextInputError();

        /**
         * Both transformers let the caller compose scheduling and lifecycle binding into an
         * Observable chain.
         */
        public <T> Observable.Transformer<T, T> applyScheduleTransformer();
        public <T> Observable.Transformer<T, T> bindToLifecycle();
        public void showSnackBarError(String error);
    }

    public interface UserActionsListener {
        void saveAnnotation();
    }
}
