/*
 * Defines both sides of the message screen. View holds the rendering and navigation calls a
 * presenter makes, and UserActionsListener holds the actions the screen forwards to its presenter.
 * MenuOption turns a clicked menu item id into the option that onMenuOptionSelected receives.
 * MenuType names the menu resource that getMenuType tells the screen to inflate.
 */
package com.valnotix.wiw.ui.chat.fragment;

import com.valnotix.wiw.R;
import com.valnotix.wiw.chat.Conversation;
import com.valnotix.wiw.chat.Message;
import com.valnotix.wiw.chat.NewConversationParams;
import com.trello.rxlifecycle.FragmentEvent;
import com.twilio.chat.Channel;
import com.twilio.chat.NotificationPayload;
import com.cynovio.core.model.chat.Participant;
import com.cynovio.core.model.chat.ParticipantPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface MessagesContract {

    interface View {
        void setTitle(String conversationName);

        void setOptionsMenuItemVisible(boolean isVisible);

        void toggleProgressVisibility(boolean show);

        void toggleRefreshing(boolean show);

        void disableLoadMore();

        void showError(Throwable throwable);

        void showOptionsDialog(String name, ParticipantPermissions participantPermissions, String participantId);

        void addMessages(List<Message> messages);

        void addMessage(Message message);

        void prependMessages(List<Message> messages);

        void initComposer(Channel channel, boolean multiCreationWorkflow);

        void updateReadCount();

        void toggleTypingIndicatorVisibility(boolean visible);

        void showChatPreferences();

        void leaveConversation();

        void showConversationDetails(String channelSid);

        void showAddCoworkers(String channelSid);

        void showCoworkersAddedMessage(int numberOfAdditions, String conversationName);

        void initParticipantsView(List<Participant> participants);

        void initParticipantsView(Conversation conversation);

        void hideParticipantList();

        <T> Observable.Transformer<T, T> applyScheduleTransformer();

        <T> Observable.Transformer<T, T> bindToLifecycle();

        <T> Observable.Transformer<T, T> bindUntilEvent(FragmentEvent event);
    }

    interface UserActionsListener {
        void loadMessages(String channelSid);

        void loadMoreMessages(long currentIndex);

        void reattach();

        void renameConversation(String newName);

        void onVisibilityChanged(boolean isVisible);

        void leaveConversation();

        boolean shouldNotificationAbort(NotificationPayload payload);

        MenuType getMenuType();

        /**
         * Returns a boxed Boolean, so callers must be ready for null as well as true and false.
         */
        Boolean onMenuOptionSelected(MenuOption option);

        void onConversationDetailsRequested();

        void onAddCoworkersRequested();

        void onCoworkersAdded(List<Participant> additions);

        void createConversation(NewConversationParams params);
    }

    enum MenuOption {
        SETTINGS(R.id.menu_settings),
        OPTIONS(R.id.menu_options);

        /**
         * Sized to the option count with load factor 1, so the two entries fit without a resize;
         * the static block below fills it once.
         */
        private static final Map<Integer, MenuOption> map = new HashMap<>(MenuOption.values().length, 1);

        static {
            // Runs after the constants are constructed, so values() is complete here; if two
            // options shared a resource id, the later one would win.
            for (MenuOption option : MenuOption.values()) {
                map.put(option.getResourceId(), option);
            }
        }

        private int menuOptionResourceId;

        private MenuOption(int menuOptionResourceId) {
            this.menuOptionResourceId = menuOptionResourceId;
        }

        public int getResourceId() {
            return menuOptionResourceId;
        }

        /**
         * Returns null for any id that matches no option, such as a menu item other than settings
         * or options, so callers must check.
         */
        public static MenuOption of(int menuResourceId) {
            return map.get(menuResourceId);
        }
    }

    enum MenuType {
        FREEMIUM_MENU(R.menu.fragment_chat_message_list_freemium),
        NO_CONVERSATIONS_FEATURE_MENU(R.menu.fragment_chat_message_list_no_conversations_feature),
        /**
         * Shares its menu resource with DEFAULT_MENU_VISIBLE, so getResourceId cannot tell the two
         * apart; the choice must be made on the constant itself.
         */
        DEFAULT_MENU_INVISIBLE(R.menu.fragment_chat_message_list_default), //Used if the settings menu option shouldn't be visible.
        DEFAULT_MENU_VISIBLE(R.menu.fragment_chat_message_list_default);  //Used if the settings menu option should be visible.

        private int menuResourceId;

        private MenuType(int menuResourceId) {
            this.menuResourceId = menuResourceId;
        }

        public int getResourceId() {
            return menuResourceId;
        }
    }
}
