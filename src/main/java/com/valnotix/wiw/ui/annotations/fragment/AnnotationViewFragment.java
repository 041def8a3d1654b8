/*
 * Shows one annotation passed in the fragment arguments and lets the user edit or delete it when
 * the server reports that this is allowed. onCreate reads the annotation and injects dependencies.
 * onCreateView binds the views, and onViewCreated builds the presenter, starts its permission
 * check and fills the views. The presenter replies through toggleAnnotationActions, which sets a
 * flag and invalidates the menu so onPrepareOptionsMenu can reveal delete and edit. Links in the
 * message open either through the documents repository or as an ACTION_VIEW intent; document
 * lookups sit in a CompositeDisposable that onDestroyView clears before unbinding the views.
 */
package com.valnotix.wiw.ui.annotations.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.valnotix.wiw.APIErrorHelper;
import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.documents.DocumentsLogger;
import com.valnotix.wiw.documents.DocumentsRepository;
import com.valnotix.wiw.documents.data.DocumentsIntentCreatorKt;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.annotations.AnnotationsActivity;
import com.valnotix.wiw.ui.user.adapter.LocationMiniAdapter;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;
import com.valnotix.wiw.util.FragmentPresenter;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.AllLocations;
import com.cynovio.core.model.Annotation;
import com.cynovio.core.model.Location;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.rx.AppScheduler;
import com.cynovio.core.util.formatting.TemporalFormatter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import rx.Observable;

import static com.valnotix.wiw.documents.data.DocumentsIntentCreatorKt.displayDocumentsChooserIntent;
import static com.valnotix.wiw.documents.data.DocumentsIntentCreatorKt.displayErrorForDocument;
import static com.valnotix.wiw.documents.data.DocumentsIntentCreatorKt.toggleDocumentProgressVisibility;

public class AnnotationViewFragment extends RxFragment implements AnnotationViewContract.View {
  private static final String LOGTAG = AnnotationViewFragment.class.getSimpleName();

  @BindView(R.id.color)
  View color;

  @BindView(R.id.date)
  TextView date;

  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.message)
  TextView message;

  @BindView(R.id.list_locations)
  ExpandableHeightListView listLocations;

  @BindView(R.id.layout_locations)
  RelativeLayout layoutLocations;

  @BindView(R.id.layout_message)
  RelativeLayout layoutMessage;

  @Inject
  FullyAuthAPI fullyAuthAPI;

  @Inject
  AppPreferences appPreferences;

  @Inject
  DocumentsRepository documentsRepository;

  @Inject
  SchedulerProviderV2 schedulerProvider;

  @Inject
  MercuryLogger mercuryLogger;

  @Inject
  User currentUser;

  @Inject
  APIEnvironment apiEnvironment;

  @Inject
  @DocumentsLogger
  Function2<String, String, Unit> documentLogger;

  private Unbinder unbinder;
  private AnnotationViewContract.UserActionsListener userActionsListener;
  private Annotation annotation;
  private LocationMiniAdapter locationMiniAdapter;

  /**
   * Starts false, so delete and edit keep the visibility the menu resource gives them until the
   * presenter reports the annotation as editable.
   */
  private boolean isAnnotationEditable = false;
  /**
   * Holds the document lookups started by link taps. onDestroyView calls clear rather than
   * dispose, so the same container can take new work if the view is created again.
   */
  private CompositeDisposable disposables = new CompositeDisposable();


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu callbacks are
    // never invoked.
    setHasOptionsMenu(true);

    Bundle bundle = getArguments();
    // The arguments bundle must exist and hold the annotation under ARGS_ANNOTATION; fillView and
    // the presenter dereference it without null checks.
    annotation = bundle.getParcelable(AnnotationsActivity.ARGS_ANNOTATION);
    locationMiniAdapter = new LocationMiniAdapter(getContext(), false);

    // Injection runs here, before onViewCreated reads fullyAuthAPI and fillView reads
    // apiEnvironment and documentsRepository.
    Injector.INSTANCE.getUserComponent().inject(this);
  }


  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Inflates through the activity's menu inflater instead of the supplied one; the resource is
    // the same either way.
    getLifecycleActivity().getMenuInflater().inflate(R.menu.fragment_annotations_view, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }


  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    // This branch only turns items on; when the flag is false nothing is hidden, so the items keep
    // their state from the resource.
    if (isAnnotationEditable) {
      menu.findItem(R.id.menu_delete).setVisible(true);
      menu.findItem(R.id.menu_edit).setVisible(true);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_view_annotation, container, false);
    // The Unbinder is kept so onDestroyView can null out the bound views.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The presenter is built after binding because its callbacks touch the menu and the views.
    // isActionable returns at once, and its answer arrives later through toggleAnnotationActions.
    userActionsListener = new AnnotationViewPresenter(this, fullyAuthAPI, annotation);
    userActionsListener.isActionable();

    fillView();
  }

  private void fillView() {
    // An empty message hides the whole message block, and link handling is never set up;
    // getMessage must not return null.
    if (!annotation.getMessage().isEmpty()) {
      message.setText(annotation.getMessage());
      layoutMessage.setVisibility(View.VISIBLE);
      // Turns web URLs in the message into clickable links. The listener returns true when it
      // handled the tap itself and false to let the default handling run.
      BetterLinkMovementMethod.
          linkify(Linkify.WEB_URLS, message).
          setOnLinkClickListener((tv, urlOrPath) -> {
            // Both sides are compared in lower case against the pattern for the current API
            // environment, so a document link matches whatever its letter case.
            if (urlOrPath.toLowerCase().contains(DocumentsIntentCreatorKt.getUrlPatternForEnvironment(apiEnvironment))) {
              documentLogger.invoke("annotationDetail", urlOrPath);
              // The progress indicator is shown before the request and hidden only in the success
              // callback.
              toggleDocumentProgressVisibility(getLifecycleActivity(), true);

              // The repository emits a pair of file name and document id, which is copied into an
              // androidx Pair for the chooser intent.
              disposables.add(documentsRepository.getDocumentForDisplaySingle(urlOrPath).compose(schedulerProvider.singleScheduler())
                  .subscribe(fileNameDocIdPair -> {
                    // The result may arrive after the fragment has left its activity, so the UI is
                    // touched only while both activity and context still exist.
                    if (getLifecycleActivity() != null && getContext() != null) {
                      toggleDocumentProgressVisibility(getLifecycleActivity(), false);
                      displayDocumentsChooserIntent(getContext(), new androidx.core.util.Pair<>(fileNameDocIdPair.getFirst(), fileNameDocIdPair.getSecond()), getView());
                    }
                  }, throwable -> displayErrorForDocument(getLifecycleActivity())));
              // Returns true at once; the lookup goes on asynchronously.
              return true;
            } else {
              Uri uri = Uri.parse(urlOrPath);
              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
              // A null from resolveActivity means no installed app can open the URI, so the tap is
              // reported as unhandled.
              if (getLifecycleActivity() != null && intent.resolveActivity(getLifecycleActivity().getPackageManager()) != null) {
                startActivity(intent);
                return true;
              }
              return false;
            }
          });
    } else {
      layoutMessage.setVisibility(View.GONE);
    }

    title.setText(annotation.getTitle());

    TemporalFormatter.DateTimeFormatType format = TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY_YEAR;
    // Start and end dates use the same short month-day-year format and are joined with " - ",
    // giving one range string for the date field.
    String dateRange = TemporalFormatter.formatDate(format, annotation.getStartDate()) + " - " + TemporalFormatter.formatDate(format, annotation.getEndDate());
    date.setText(dateRange);

    // The annotation's colour is used as a packed colour int for the swatch background.
    color.setBackgroundColor(annotation.getColor());

    fillLocationMiniAdapter();
  }


  /**
   * The adapter is cleared first so repeated calls don't duplicate rows. A list of three locations
   * gives three rows; an empty list gives one AllLocations row.
   */
  private void fillLocationMiniAdapter() {
    List<Location> locations = annotation.getLocations();

    locationMiniAdapter.clear();
    if (locations.size() > 0) {
      for (Location location : locations) {
        locationMiniAdapter.add(location);
      }
    } else {
      locationMiniAdapter.add(new AllLocations());
    }
    listLocations.setAdapter(locationMiniAdapter);

    layoutLocations.setVisibility(View.VISIBLE);
    listLocations.setExpanded(true);
    listLocations.setDividerHeight(0);
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Delete goes through the presenter, which asks for confirmation; edit opens the editor
    // directly. Both cases fall through to the superclass, whose result is returned.
    switch (item.getItemId()) {
      case R.id.menu_delete:
        userActionsListener.confirmDelete();
        break;
      case R.id.menu_edit:
        showEditorFragment();
        break;
    }
    return super.onOptionsItemSelected(item);
  }


  @Override
  public void showApiError(Throwable e) {
    APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, e, getView());
  }


  @Override
  public void toggleAnnotationActions(boolean isActionable) {
    // The flag is stored before the menu is invalidated so onPrepareOptionsMenu reads the new
    // value; a false result leaves the menu untouched.
    isAnnotationEditable = isActionable;
    if (isActionable) {
      getLifecycleActivity().invalidateOptionsMenu();
    }
  }


  @Override
  public <T> Observable.Transformer<T, T> applyScheduleTransformer() {
    // Supplies the scheduling transformer the presenter composes onto its RxJava 1 API calls.
    return new AppScheduler<>();
  }


  @Override
  public void showDeleteConfirmDialog() {
    final AlertDialog.Builder dlg = new AlertDialog.Builder(getContext());
    dlg.setMessage(getString(R.string.annotation_delete_message));
    // Confirming starts the deletion in the presenter; its outcome comes back through
    // redirectUserAfterDeletion or showApiError.
    dlg.setPositiveButton(R.string.dialog_delete, (_dlg, _button) -> userActionsListener.deleteAnnotation());
    dlg.setNegativeButton(R.string.dialog_cancel, (_dlg, _button) -> _dlg.dismiss());
    dlg.show();
  }


  @Override
  public void redirectUserAfterDeletion() {
    // The snackbar is attached to this fragment's view, then the back press leaves the screen.
    Snackbar.make(
        getView(),
        getString(R.string.annotation_deleted),
        Snackbar.LENGTH_LONG).show();
    getLifecycleActivity().onBackPressed();
  }


  @Override
  public void showEditorFragment() {
    FragmentPresenter fp = new FragmentPresenter(getContext(), getLifecycleActivity().getSupportFragmentManager());
    Bundle args = new Bundle();
    // The editor receives the same annotation under the same argument key this fragment reads.
    args.putParcelable(AnnotationsActivity.ARGS_ANNOTATION, annotation);
    fp.showFragmentAnimated(AnnotationEditableFragment.class, args, true, R.id.root_annotations_activity);
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pending document lookups are cleared before the views are unbound, so their callbacks never
    // touch nulled views.
    disposables.clear();
    unbinder.unbind();
  }
}
