/*
 * Lets the user edit an annotation's title, message, type checkboxes, color, date range and tagged
 * locations, and passes saving to AnnotationEditablePresenter through the
 * AnnotationEditableContract interfaces. The Annotation taken from the arguments is a shared
 * working copy. The color and date pickers write straight into it. Text, checkboxes and locations
 * stay in the views and the LocationMiniAdapter until getEditedAnnotation gathers them into a
 * fresh Annotation. The location list is carried across recreation through onSaveInstanceState and
 * onViewStateRestored, and a successful save replaces this fragment with AnnotationViewFragment.
 */
package com.valnotix.wiw.ui.annotations.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.APIErrorHelper;
import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.locations.LocationListActivity;
import com.valnotix.wiw.ui.annotations.AnnotationsActivity;
import com.valnotix.wiw.ui.user.adapter.LocationMiniAdapter;
import com.valnotix.wiw.ui.widget.ColorPicker;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;
import com.valnotix.wiw.util.FragmentPresenter;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.AllLocations;
import com.cynovio.core.model.Annotation;
import com.cynovio.core.model.Location;
import com.cynovio.core.model.User;
import com.cynovio.core.rx.AppScheduler;
import com.cynovio.core.util.formatting.TemporalFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;

public class AnnotationEditableFragment extends RxFragment implements AnnotationEditableContract.View{

    private static final String LOGTAG = AnnotationEditableFragment.class.getSimpleName();

    @BindView(R.id.color_grid) ColorPicker colorGrid;
    @BindView(R.id.color_chip) View colorChip;
    @BindView(R.id.title)TextInputEditText title;
    @BindView(R.id.message) TextInputEditText message;
    @BindView(R.id.check_announcement) CheckBox checkAnnouncement;
    @BindView(R.id.check_business_closed) CheckBox checkBusinessClosed;
    @BindView(R.id.check_no_time_off) CheckBox checkNoTimeOff;
    @BindView(R.id.listview_location) ExpandableHeightListView listviewLocation;
    @BindView(R.id.button_tag_location) ImageButton buttonTagLocation;
    @BindView(R.id.start) TextView start;
    @BindView(R.id.end) TextView end;
    @BindView(R.id.input_layout_title) TextInputLayout inputLayoutTitle;
    @Inject FullyAuthAPI fullyAuthAPI;
    @Inject User user;

    private LocationMiniAdapter locationMiniAdapter;
    /**
     * Working copy shared with the presenter, which reads its id to choose between create and
     * update; the pickers change its color and dates in place.
     */
    private Annotation annotation;
    private Unbinder unbinder;
    private AnnotationEditableContract.UserActionsListener userActionsListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be present and hold ARGS_ANNOTATION, because the later methods use
        // annotation without a null check.
        annotation = getArguments().getParcelable(AnnotationsActivity.ARGS_ANNOTATION);
        locationMiniAdapter = new LocationMiniAdapter(getContext(), true);
        // Injection has to finish here, before onCreateView passes fullyAuthAPI and user into the
        // presenter.
        Injector.INSTANCE.getUserComponent().inject(this);

        // Without this call onCreateOptionsMenu is never invoked and the save item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_annotations_edit, container, false);

        // The fields must be bound before fillView or bindFormControls touches them; onDestroyView
        // releases the binding through unbinder.
        unbinder = ButterKnife.bind(this, view);

        // A new presenter is built each time the view is created, holding this fragment as its
        // view and the same annotation object.
        userActionsListener = new AnnotationEditablePresenter(
                AnnotationEditableFragment.this,
                fullyAuthAPI,
                getContext(),
                user,
                annotation);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The form is filled only on first creation. After a restore only the dates, color and
        // listeners are set again, and onViewStateRestored brings back the location list instead.
        if (savedInstanceState == null) {
            fillView();
        } else {
            fillStartDate();
            fillEndDate();
            colorChip.setBackgroundColor(annotation.getColor());
            bindFormControls();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getLifecycleActivity().getMenuInflater().inflate(R.menu.request_create, menu);

        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getLifecycleActivity().onBackPressed();
                return true;

            // The presenter validates the form and then either reports an error back to this view
            // or calls redirectUserAfterSave.
            case R.id.menu_create:
                userActionsListener.saveAnnotation();

        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.layout_annotations_announcement, R.id.layout_annotations_business_closed, R.id.layout_annotations_no_time_off})
    public void onAnnotationTypeLayoutClicked(View view) {
        // The clicked row's id picks which checkbox flips, so a tap anywhere on a row toggles its
        // box.
        switch (view.getId()) {
            case R.id.layout_annotations_announcement:
                toggleCheckboxState(checkAnnouncement);
                break;

            case R.id.layout_annotations_business_closed:
                toggleCheckboxState(checkBusinessClosed);
                break;

            case R.id.layout_annotations_no_time_off:
                toggleCheckboxState(checkNoTimeOff);
                break;

        }
    }

    private void toggleCheckboxState(CheckBox checkBox) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    private void fillView() {
        fillStartDate();
        fillEndDate();

        colorChip.setBackgroundColor(annotation.getColor());
        checkAnnouncement.setChecked(annotation.isAnnouncement());
        checkBusinessClosed.setChecked(annotation.isBusinessClosed());
        checkNoTimeOff.setChecked(annotation.isNoTimeOff());
        title.setText(annotation.getTitle());
        message.setText(annotation.getMessage());
        bindFormControls();

        // Explicit locations are listed only when the annotation has some and is not marked
        // all-locations; otherwise managers see an AllLocations entry and other users get an empty
        // list.
        if (annotation.getLocations().size() > 0 && !annotation.isAllLocations()) {
            for (Location location : annotation.getLocations()) {
                locationMiniAdapter.add(location);
            }

        } else if (user.canManage()){
            locationMiniAdapter.add(new AllLocations());

        }

        listviewLocation.setAdapter(locationMiniAdapter);
        listviewLocation.setExpanded(true);
        listviewLocation.setDividerHeight(0);

    }

    private void bindFormControls() {
        // Caps the title at 256 characters. The listeners are not restored with saved state, so
        // this runs on both the fresh and the restored path.
        title.setFilters(new InputFilter[] {new InputFilter.LengthFilter(256)});
        // The picked color goes into the working annotation, where getEditedAnnotation reads it at
        // save time.
        colorGrid.setOnColorSetListener(
                color -> {
                    annotation.setColor(color);
                    colorChip.setBackgroundColor(color);
                });
        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the title error that showTextInputError set after a failed save.
                AnnotationEditableFragment.this.disableTextInputError();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void fillStartDate() {
        start.setText(TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY_YEAR,
                annotation.getStartDate()));
    }

    private void fillEndDate() {
        end.setText(TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY_YEAR,
                annotation.getEndDate()));
    }

    @OnClick(R.id.button_tag_location)
    public void setLocation() {
        // The request code 3 must match the check in onActivityResult.
        startActivityForResult(LocationListActivity.newIntent(getLifecycleActivity(), false, true, user), 3);
    }

    @OnClick(R.id.start)
    public void setStartDate() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based and Joda's is one-based: picking March gives
                // monthOfYear 2, stored as month 3. The dialog is opened with getMonthOfYear() - 1
                // for the same reason.
                annotation.setStartDate(new DateTime().withTimeAtStartOfDay().withDate(year, monthOfYear + 1, dayOfMonth));
                // A new start also moves the end to the same day at 23:59:59, giving a single-day
                // range. withDate moves to the picked day first, and withTime then sets 23:59:59
                // on that day.
                annotation.setEndDate(new DateTime().withTimeAtStartOfDay().withDate(year, monthOfYear + 1, dayOfMonth).withTime(23, 59, 59, 0));
                fillStartDate();
                fillEndDate();
            }
        }, annotation.getStartDate().getYear(),
                annotation.getStartDate().getMonthOfYear() - 1,
                annotation.getStartDate().getDayOfMonth());

        // The fragment manager is null when the fragment is not attached, and in that case no
        // dialog is shown.
        FragmentManager fm = getFragmentManager();
        if (fm != null)
            datePickerDialog.show(fm, "startDateTag");
    }

    @OnClick(R.id.end)
    public void setEndDate() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            annotation.setEndDate(new DateTime().withTimeAtStartOfDay().withDate(year, monthOfYear + 1, dayOfMonth).withTime(23, 59, 59, 0));
            // Keeps start no later than end. With start on day 10, picking day 5 sets the end to
            // day 5 at 23:59:59, and the start is pulled to that same instant.
            if (annotation.getStartDate().isAfter(annotation.getEndDate()))
                annotation.setStartDate(annotation.getEndDate());

            fillStartDate();
            fillEndDate();
        }, annotation.getEndDate().getYear(),
                annotation.getEndDate().getMonthOfYear() - 1,
                annotation.getEndDate().getDayOfMonth());

        FragmentManager fm = getFragmentManager();
        if (fm != null)
            datePickerDialog.show(fm, "endDateTag");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                // The picked locations arrive as a parcelable list under "items".
                updateLocationAdapter(data.<Location>getParcelableArrayListExtra("items"));
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The list is saved only when it is non-empty, so on restore the key may be absent and the
        // restore does nothing.
        if (!locationMiniAdapter.isEmpty()) {
            outState.putParcelableArrayList("Location.object", (ArrayList<Location>) locationMiniAdapter.getLocations());
        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle bundle) {
        super.onViewStateRestored(bundle);

        if (bundle != null) {
            if (bundle.containsKey("Location.object")) {
                updateLocationAdapter(bundle.<Location>getParcelableArrayList("Location.object"));
            }
        }

    }

    /**
     * Merges incoming locations into the adapter. An AllLocations entry replaces everything and
     * ends the loop. A specific location first removes any entry the adapter holds under key 0,
     * which is the id that getEditedAnnotation reads as all locations.
     */
    private void updateLocationAdapter(List<Location> locations) {
        listviewLocation.setAdapter(locationMiniAdapter);

        for (Location location : locations) {
            if (location instanceof AllLocations) {
                locationMiniAdapter.clear();
                locationMiniAdapter.add(location);
                break;

            } else {
                if (locationMiniAdapter.getData().containsKey((long) 0))
                    locationMiniAdapter.remove(locationMiniAdapter.getData().get((long) 0));

                locationMiniAdapter.add(location);
            }
        }

        // Duplicates are dropped through a HashSet, which relies on Location's equals and
        // hashCode. The list order afterwards follows the set's iteration order, not the order in
        // which locations were added.
        List<Location> tempLocations = locationMiniAdapter.getAllItems();
        Set<Location> locationSet = new HashSet<>();
        locationSet.addAll(tempLocations);
        tempLocations.clear();
        tempLocations.addAll(locationSet);

        locationMiniAdapter.clear();
        locationMiniAdapter.addAll(tempLocations);
        locationMiniAdapter.refreshList();

        listviewLocation.setExpanded(true);
        listviewLocation.setDividerHeight(0);
    }

    @Override
    public Annotation getEditedAnnotation() {
        // Builds a new Annotation rather than changing the working copy, so an invalid form leaves
        // the original untouched.
        Annotation editedAnnotation = new Annotation();
        editedAnnotation.setAnnouncement(checkAnnouncement.isChecked());
        editedAnnotation.setBusinessClosed(checkBusinessClosed.isChecked());
        editedAnnotation.setNoTimeOff(checkNoTimeOff.isChecked());

        // A manager with no locations, or any list containing id 0, means all locations. A
        // non-manager with an empty list gets neither flag nor ids, and the presenter then rejects
        // the save.
        if ((user.canManage() && locationMiniAdapter.getLocationIds().size() == 0)
                || locationMiniAdapter.getLocationIds().contains((long) 0))
            editedAnnotation.setAllLocations(true);

        if (!editedAnnotation.isAllLocations())
            editedAnnotation.setLocationIds(locationMiniAdapter.getLocationIds());

        editedAnnotation.setMessage(message.getText().toString());
        editedAnnotation.setTitle(title.getText().toString());
        // Color and dates come from the working copy because the pickers store them there, not in
        // views.
        editedAnnotation.setColor(annotation.getColor());
        editedAnnotation.setStartDate(annotation.getStartDate());
        editedAnnotation.setEndDate(annotation.getEndDate());

        return editedAnnotation;
    }

    @Override
    public void showApiError(Throwable throwable) {
        APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, throwable, getView());
    }

    @Override
    public void showSnackBarError(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void redirectUserAfterSave(Annotation annotation) {
        Snackbar.make(getView(), R.string.annotation_saved, Snackbar.LENGTH_LONG)
                .show();

        // The manager and context are taken before the pop, because after popBackStackImmediate
        // this fragment may no longer be attached.
        FragmentManager fragmentManager = getLifecycleActivity().getSupportFragmentManager();
        Context context = getContext();
        fragmentManager.popBackStackImmediate();

        FragmentPresenter fragmentPresenter = new FragmentPresenter(context, fragmentManager);
        Bundle args = new Bundle();
        args.putParcelable(AnnotationsActivity.ARGS_ANNOTATION, annotation);
        // Shows the annotation returned by the server, not the locally edited one.
        fragmentPresenter.showFragmentAnimated(AnnotationViewFragment.class, args, false, R.id.root_annotations_activity);
    }

    @Override
    public void showTextInputError(String error) {
        inputLayoutTitle.setErrorEnabled(true);
        inputLayoutTitle.setError(error);
    }

    @Override
    public void disableTextInputError() {
        // Only turns the error off when it is on, so typing does not reset the layout on every
        // keystroke.
        if (inputLayoutTitle.isErrorEnabled())
            inputLayoutTitle.setErrorEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; the binding throws if it is cleared
        // twice.
        unbinder.unbind();
    }

    @Override
    public <T> Observable.Transformer<T, T> applyScheduleTransformer() {
        // The presenter composes this after bindToLifecycle to set the threads the API call runs
        // and reports on.
        return new AppScheduler<>();
    }

}
