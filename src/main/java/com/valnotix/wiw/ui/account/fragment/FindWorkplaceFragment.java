/*
 * Shows a screen where the user types a workplace search term, and decides whether its toolbar
 * offers back navigation or a logout action. onCreateView inflates the binding, and onViewCreated
 * then configures the toolbar and starts watching the search field, so both later steps rely on
 * the binding already existing. Typed text is debounced and stripped of whitespace. Once it has at
 * least three characters while the field is focused, it is handed to the SearchInputListener that
 * the host set. The injected api and prefs fields are filled in onCreate.
 */
package com.valnotix.wiw.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.valnotix.wiw.LogoutIntentService;
import com.valnotix.wiw.R;
import com.valnotix.wiw.databinding.FragmentWorkplaceFindBinding;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.launch.HomeActivity;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.account.AccountsActivity;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.cynovio.core.api.FullyAuthAPI;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class FindWorkplaceFragment extends RxFragment {

    private static final String LOGTAG = "FindWorkplaceFragment";

    @Inject FullyAuthAPI api;
    @Inject AppPreferences prefs;

    private FragmentWorkplaceFindBinding binding;

    private Subscription searchChangeSubscription;
    private CompositeDisposable searchDisposable = new CompositeDisposable();

    private SearchInputListener searchInputListener;
    private boolean showLogout = false;

    /**
     * This is a plain cast, so a host activity other than AccountsActivity makes it throw
     * ClassCastException.
     */
    public AccountsActivity getParent() {
        return ((AccountsActivity) getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the view exists, so the injected fields are already set by the
        // time onCreateView runs.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view to
        // container itself.
        binding = FragmentWorkplaceFindBinding.inflate(inflater, container, false);

        this.getActivity().setTitle(getString(R.string.find_workplace));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarAccountFind.setTitle(getString(R.string.find_workplace));
        ensureAppropriateBackBehavior();
        setupSearchListener();
    }

    private void ensureAppropriateBackBehavior() {
        if(getActivity() instanceof AccountsActivity) {
            AccountsActivity activity = (AccountsActivity) getActivity();

            // Show logout instead of back when coming from registration or without any workplaces
            if(activity.cameFromRegistration() || !activity.hasAnyWorkplaces()) {
                // Clearing the navigation icon hides the back arrow, which leaves the logout menu
                // item as the only toolbar exit.
                binding.toolbarAccountFind.setNavigationIcon(null);
                binding.toolbarAccountFind.inflateMenu(R.menu.workplaces_logout_toolbar_menu);
                binding.toolbarAccountFind.setOnMenuItemClickListener(item -> {
                    int id = item.getItemId();
                    if (id == R.id.menu_logout) {
                        confirmLogout();
                        return true;
                    }
                    return false;
                });
                // Returning here keeps the back-navigation listener below from being installed on
                // this path.
                return;
            }
        }

        // Otherwise use the default back navigation.
        binding.toolbarAccountFind.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    private void setupSearchListener() {
        // debounce delivers its value on a background scheduler, so observeOn is needed because
        // the lambda touches the view. The lambda ignores the emitted text and rereads the field,
        // so it checks whatever the field holds after the 500 ms pause.
        this.searchChangeSubscription = RxTextView.textChanges(binding.findWorkplace)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // All whitespace is removed before the length check. For example, "a b c"
                    // counts as "abc", three characters, and triggers a search, while "a  b"
                    // counts as two and does not.
                    String input = binding.findWorkplace.getText().toString().replaceAll("\\s+", "");

                    if (input.length() <= 0) {
                        binding.findWorkplace.setOnTouchListener(null);
                    }

                    // Only search once more than two characters are entered
                    if (input.length() > 2 && binding.findWorkplace.hasFocus()) {
                        // searchInputListener must have been set through setSearchInputListener by
                        // this point; otherwise this call throws a NullPointerException.
                        searchInputListener.onSearchPopulated(binding.findWorkplace);
                    }
                }, throwable -> {
                    Timber.e(throwable, "Error with search listener.");
                });
    }

    private void confirmLogout(){
          new AlertDialog.Builder(getContext())
                  .setMessage(R.string.logout_confirm_message)
                  .setPositiveButton(R.string.action_yes, (dialog, which) -> {
                      // Logout work is queued, and HomeActivity is started right away without
                      // waiting for that work to finish.
                      LogoutIntentService.enqueueWork(getContext());
                      dialog.dismiss();
                      startActivity(new Intent(getActivity(), HomeActivity.class));
                  })
                  .setNegativeButton(R.string.action_no, (dialog, which) -> dialog.cancel())
                  .show();

    }

    public void setSearchInputListener(SearchInputListener searchInputListener) {
        this.searchInputListener = searchInputListener;
    }

    public interface SearchInputListener {
        void onSearchPopulated(EditText findWorkplace);
    }
}
