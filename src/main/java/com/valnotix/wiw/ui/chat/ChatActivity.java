/*
 * Hosts WorkChat and picks its first screen. After injection and attachView, it asks the presenter
 * whether to forward to the main conversation, then reads the intent extras and calls one of the
 * presenter's launch methods. The presenter holds this activity as its ChatLauncherView, and the
 * show methods swap fragments into root_view. The check's subscription goes into one
 * CompositeDisposable that is cleared in onDestroy. An OK result from the preferences screen
 * reruns the check, and every activity result is also passed on to each attached fragment.
 */
package com.valnotix.wiw.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.valnotix.wiw.APIErrorHelper;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.launch.HomeActivity;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.ui.chat.fragment.ChatConversationListFragment;
import com.valnotix.wiw.ui.chat.fragment.ChatDisabledFragment;
import com.valnotix.wiw.ui.chat.fragment.ChatMessageListFragment;
import com.valnotix.wiw.ui.chat.fragment.ChatUpgradeFragment;
import com.valnotix.wiw.util.UIUtils;
import com.valnotix.wiw.util.analytics.ChatLaunchSource;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.rx.AppScheduler;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import rx.Observable;

/**
 * This activity routes {@link ChatLaunchSource}s to the chosen WorkChat screen: a single
 * conversation, the main conversation, the conversation list, or the disabled/upgrade screens.
 */
public class ChatActivity extends BaseAppCompatActivity implements ChatLauncherView {

    /**
     * Set by the user component in onCreate, so these stay null until that inject call runs.
     */
    @Inject CynoVioApplication app;

    @Inject User currentUser;
    @Inject Account account;

    @Inject WorkChatMessagingClient messagingClient;
    @Inject WorkChatPreferences workChatPreferences;

    @Inject ChatLauncherPresenter chatLauncherPresenter;
    @Inject SchedulerProviderV2 schedulerProviderV2;

    /**
     * Required views, set by ButterKnife.bind; binding fails if activity_chat lacks either id.
     */
    @BindView(R.id.toolbar_time_off_page) Toolbar toolbar;
    @BindView(R.id.lottie_loading) LottieAnimationView lottieLoading;

    /**
     * Only a RESULT_OK result carrying this request code makes onActivityResult rerun the launch
     * check.
     */
    public static final int REQUEST_CODE_ENABLE_CHAT = 5151;

    private View rootView;

    /**
     * Stores only the source's name under EXTRA_KEY. continueLoading reads it back as a string and
     * turns it into a ChatLaunchSource with fromName only on the main-conversation path.
     */
    public static Intent newIntent(Context context, ChatLaunchSource source) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(ChatLaunchSource.EXTRA_KEY, source.getName());
        return intent;
    }

    /**
     * The conversation_id extra makes continueLoading open that conversation whatever the forward
     * check returns.
     */
    public static Intent newConversationByIdIntent(Context context, String conversationId, ChatLaunchSource source) {
        Intent intent = newIntent(context, source);
        intent.putExtra("conversation_id", conversationId);
        return intent;
    }

    /**
     * Holds the forward-check subscriptions, one per checkShouldWelcome call. Clearing it in
     * onDestroy keeps a late result from reaching continueLoading after the activity is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        // Returning true consumes the long press, which shows the toolbar title's text in a toast
        // under the title view.
        toolbar.setOnLongClickListener(v -> {
            TextView toolbarTextView = UIUtils.getToolbarTitleTextView(toolbar);
            UIUtils.showToastUnderView(toolbarTextView, toolbarTextView.getText().toString());
            return true;
        });


        setSupportActionBar(toolbar);
        // Runs after binding but before attachView, because the presenter field is null until this
        // point.
        Injector.INSTANCE.getUserComponent().inject(this);

        rootView = findViewById(R.id.activity_chat_root);

        // Called on every create, recreation included, and handed the saved state.
        chatLauncherPresenter.attachView(this, savedInstanceState);

        // Only a fresh start runs the launch check; after recreation the fragment manager restores
        // the fragment that was shown.
        if (savedInstanceState == null) {
            setTitle(R.string.workchat);

            //Check if we should welcome the user first.
            checkShouldWelcome();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any pending forward check before the presenter is detached.
        disposables.clear();
        chatLauncherPresenter.detachView();
    }


    @Override protected void onPause() {
        super.onPause();
    }


    /**
     * Shows the loading animation, converts the presenter's RxJava 1 single to RxJava 2 and
     * applies the single scheduler. On success the boolean goes to continueLoading; on error the
     * animation is hidden and a snackbar shows the message.
     */
    private void checkShouldWelcome(){
        lottieLoading.setVisibility(View.VISIBLE);
        disposables.add(RxJavaInterop.toV2Single(chatLauncherPresenter
        .shouldForwardToMainConversation())
        .compose(schedulerProviderV2.singleScheduler())
        .subscribe(this::continueLoading, (e)-> {
            lottieLoading.setVisibility(View.GONE);
            showError(e);
        }));
    }

    /**
     * Picks the launch path. For example, an intent with conversation_id "C1" opens C1 whatever
     * shouldForwardToRoot is. Without that extra, true opens the account's main conversation and
     * false runs the general WorkChat launch.
     */
    private void continueLoading(boolean shouldForwardToRoot){
        lottieLoading.setVisibility(View.GONE);
        String launchSourceName = getIntent().getStringExtra(ChatLaunchSource.EXTRA_KEY);
        if(getIntent().hasExtra("conversation_id")){
            String conversationSid = getIntent().getStringExtra("conversation_id");
            chatLauncherPresenter.launchWorkChatConversation(conversationSid, launchSourceName);
        } else if (shouldForwardToRoot) {
            chatLauncherPresenter.launchMainConversation(account, ChatLaunchSource.fromName(launchSourceName));
        }else {
            chatLauncherPresenter.launchWorkChat(launchSourceName);
        }
    }


    public void showDisabledFragment() {
        showChatFragment(new ChatDisabledFragment());
    }


    /**
     * Started for a result so that onActivityResult can rerun the launch check when this screen
     * returns OK.
     */
    @Override public void showPreferences() {
        Intent prefsIntent = new Intent(this, ChatPreferencesActivity.class);
        startActivityForResult(prefsIntent, REQUEST_CODE_ENABLE_CHAT);
    }

    public void showConversationListFragment() {
        showChatFragment(new ChatConversationListFragment());
    }

    public void showRootConversationFragment(String conversationSid){
        showChatFragment(ChatMessageListFragment.newInstance(conversationSid));
    }

    /**
     * Unlike showChatFragment, this pushes the transaction on the back stack, so the home button
     * or back returns to the previous screen.
     */
    @Override public void showChildConversationFragment(String conversationSid) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.root_view, ChatMessageListFragment.newInstance(conversationSid));
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Override public void showUpgradeFragment() {
        showChatFragment(new ChatUpgradeFragment());
    }

    /**
     * Replaces the fragment in root_view without a back-stack entry. commitAllowingStateLoss lets
     * this run after state has been saved, for example when an async result arrives late, but that
     * change can be lost if the activity is recreated.
     */
    private void showChatFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root_view, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    public void closeWorkChat() {
        finish();
    }

    @Override
    public void logout() {
        // Logs out through the application before opening HomeActivity with a slide-up animation
        // and finishing this activity.
        app.logout();

        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.push_up_in, R.anim.hold);
        finish();
    }


    @Override
    public void showError(Throwable throwable) {
        String errorMessage = APIErrorHelper.getErrorMessage(this, throwable);
        Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Gives the presenter an RxJava 1 transformer, a new AppScheduler on each call.
     */
    @Override
    public <T> Observable.Transformer<T, T> applyScheduleTransformer() {
        return new AppScheduler<>();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // With an empty back stack, the home button hides the keyboard and closes the screen;
        // otherwise it pops one entry at once.
        if (id == android.R.id.home) {
            FragmentManager mgr = getSupportFragmentManager();
            if (mgr.getBackStackEntryCount() == 0) {
                UIUtils.hideKeyboard(toolbar);
                finish();
            } else {
                mgr.popBackStackImmediate();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode && REQUEST_CODE_ENABLE_CHAT == requestCode) {
            checkShouldWelcome();
        }
        // Passes every result to each non-null attached fragment, after the launch check has been
        // rerun if it applies.
        if (getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
