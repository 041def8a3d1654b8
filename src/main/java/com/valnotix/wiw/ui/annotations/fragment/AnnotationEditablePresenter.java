/*
 * Validates the form and saves the annotation through the API. saveAnnotation asks the view for a
 * fresh edited Annotation, runs isAnnotationReadyForSubmission on it, then creates or updates
 * depending on the original annotation's id. The call is tied to the view's lifecycle and
 * scheduler, and its result or error is handed back to the view.
 */
package com.valnotix.wiw.ui.annotations.fragment;

import android.content.Context;

import com.valnotix.wiw.R;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Annotation;
import com.cynovio.core.model.User;

import rx.Observable;

public class AnnotationEditablePresenter implements AnnotationEditableContract.UserActionsListener {


    private AnnotationEditableContract.View annotationView;
    private FullyAuthAPI api;
    private Context context;
    private User user;
    private Annotation annotation;

    public AnnotationEditablePresenter(AnnotationEditableContract.View annotationView,
                                       FullyAuthAPI api,
                                       Context context,
                                       User user,
                                       Annotation annotation) {
        this.annotationView = annotationView;
        this.api = api;
        this.context = context;
        this.user = user;
        this.annotation = annotation;
    }


    @Override
    public void saveAnnotation() {
        // The view builds a new object on each call, so the form is read at the moment of saving.
        Annotation editedAnnotation = annotationView.getEditedAnnotation();

        if (isAnnotationReadyForSubmission(editedAnnotation)) {
            Observable<Annotation> annotationObservable;

            // An id of 0 means the annotation has not been stored yet, so it is created; otherwise
            // the original id is sent with the edits.
            if (annotation.getId() == 0)
                annotationObservable = api.createAnnotation(editedAnnotation);
            else
                annotationObservable = api.updateAnnotation(annotation.getId(), editedAnnotation);

            // bindToLifecycle ends the subscription when the fragment's lifecycle ends, and the
            // success lambda's parameter is the annotation returned by the server, not the field.
            annotationObservable.compose(annotationView.<Annotation>bindToLifecycle())
                    .compose(annotationView.<Annotation>applyScheduleTransformer())
                    .subscribe(annotation -> annotationView.redirectUserAfterSave(annotation),
                            throwable -> annotationView.showApiError(throwable));
        }
    }

    private boolean isAnnotationReadyForSubmission(Annotation editedAnnotation) {
        // Checks run in order and stop at the first failure. An empty title is rejected, but a
        // title of only spaces passes.
        if (editedAnnotation.getTitle().isEmpty()) {
            annotationView.showTextInputError(context.getString(R.string.title_must_not_be_empty));
            return false;
        }

        if (!editedAnnotation.isAnnouncement() && !editedAnnotation.isBusinessClosed() && !editedAnnotation.isNoTimeOff()) {
            annotationView.showSnackBarError(context.getString(R.string.select_annotation_type));
            return false;
        }

        // Only non-managers are stopped here, because getEditedAnnotation already marks an empty
        // list as all locations for managers.
        if (!editedAnnotation.isAllLocations() && editedAnnotation.getLocationIds().size() == 0 && !user.canManage()) {
            annotationView.showSnackBarError(context.getString(R.string.please_select_a_location));
            return false;
        }

        return true;
    }
}
