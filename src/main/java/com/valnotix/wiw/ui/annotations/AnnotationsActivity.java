/*
 * Hosts the annotation screens. It starts from an intent carrying an editing flag and an
 * Annotation, and on first creation shows either the editable or the read-only annotation
 * fragment, with that annotation in its arguments. The toolbar home button and system back both go
 * through onBackPressed. That method unwinds the fragment back stack before finishing the activity
 * with a result.
 */
package com.valnotix.wiw.ui.annotations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.annotations.fragment.AnnotationEditableFragment;
import com.valnotix.wiw.ui.annotations.fragment.AnnotationViewFragment;
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity;
import com.valnotix.wiw.util.FragmentPresenter;
import com.cynovio.core.model.Annotation;

public class AnnotationsActivity extends NavigationDrawerActivity {

    /**
     * ARGS_ANNOTATION keys both the intent extra and the fragment argument bundle.
     */
    public static String ARGS_EDITING = "editing annotation";
    public static String ARGS_ANNOTATION = "Annotation.class";

    public static Intent newIntent(Context context, boolean editing, Annotation annotation) {
        Intent intent = new Intent(context, AnnotationsActivity.class);
        intent.putExtra(ARGS_EDITING, editing);
        intent.putExtra(ARGS_ANNOTATION, annotation);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDrawerIndicatorEnabled(false);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_annotations);

        // Runs only on a fresh start. After recreation, the fragment manager restores the shown
        // fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            boolean editing = getIntent().getBooleanExtra(ARGS_EDITING, false);
            Annotation annotation = (Annotation) getIntent().getParcelableExtra(ARGS_ANNOTATION);

            Bundle args = new Bundle();
            args.putParcelable(ARGS_ANNOTATION, annotation);

            FragmentPresenter presenter = new FragmentPresenter(this, getSupportFragmentManager());
            if (editing) {
                presenter.showFragmentAnimated(AnnotationEditableFragment.class, args, false, R.id.root_annotations_activity);
            } else {
                presenter.showFragmentAnimated(AnnotationViewFragment.class, args, false, R.id.root_annotations_activity);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            // With the back stack empty, the activity returns RESULT_OK with the intent it was
            // started with, so the caller gets back the original flag and annotation extras.
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }
}
