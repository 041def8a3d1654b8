/*
 * Sits between the annotation detail view and the API. isActionable asks the server which
 * operations the annotation allows and reports editability to the view. deleteAnnotation removes
 * the annotation and tells the view to leave the screen or show the error. Both requests are bound
 * to the view's lifecycle and scheduled by the view's transformer.
 */
package com.valnotix.wiw.ui.annotations.fragment;

import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Annotation;

public class AnnotationViewPresenter implements AnnotationViewContract.UserActionsListener {

  private AnnotationViewContract.View annotationView;
  private FullyAuthAPI api;
  private Annotation annotation;

  public AnnotationViewPresenter(AnnotationViewContract.View annotationView, FullyAuthAPI api, Annotation annotation) {
    this.annotationView = annotationView;
    this.api = api;
    this.annotation = annotation;
  }


  @Override
  public void deleteAnnotation() {
    // bindToLifecycle ends the subscription when the fragment's lifecycle ends, so neither
    // callback runs on a finished view.
    api
        .deleteAnnotation(annotation.getId())
        .compose(annotationView.bindToLifecycle())
        .compose(annotationView.applyScheduleTransformer())
        .subscribe(
            successFailureResponseResponse -> {
              annotationView.redirectUserAfterDeletion();
            },
            throwable -> {
              annotationView.showApiError(throwable);
            }
        );
  }


  @Override
  public void isActionable() {
    api
        .getAnnotationAllowableOperations(annotation.getId())
        .compose(annotationView.bindToLifecycle())
        .compose(annotationView.applyScheduleTransformer())
        .subscribe(
            response -> {
              // Editability is read from the response headers, turned into a map from header name
              // to values, not from the response body.
              boolean isEditable = Annotation.isEditable(response.headers().toMultimap());
              annotationView.toggleAnnotationActions(isEditable);
            },
            throwable -> {
              annotationView.showApiError(throwable);
            }
        );
  }


  @Override
  public void confirmDelete() {
    // Only opens the dialog; deletion waits for the user to confirm there.
    annotationView.showDeleteConfirmDialog();
  }
}
