/*
 * Routes events from the shared event flow by type. Attachment choices start camera or photo
 * picking, and a delete action asks for confirmation. Typing and reaction events go to the
 * presenter, and a reactors sheet is drawn in the fragment. Only the first matching branch runs,
 * and any other event is ignored.
 */
package com.valnotix.wiw.workchat

import android.os.Build
import com.valnotix.wiw.chat.TwilioReactionEvent
import com.valnotix.wiw.chat.TypingEndedEvent
import com.valnotix.wiw.chat.TypingStartedEvent
import com.valnotix.wiw.workchat.ui.EmojiPickedEvent
import com.valnotix.wiw.workchat.ui.ShowReactionsBottomSheetEvent
import timber.log.Timber

fun ChannelDetailFragment.handleBusEvent(event: Any) {
    Timber.v("SharedEventFlow.sharedEvents.filterIsInstance<MessageAttachmentDialogFragment.MessageAttachEvent>().collectLatest { $event }")
    // Attachment events are compared by equality as single objects, while the rest are matched by
    // type.
    if (event == MessageAttachmentDialogFragment.MessageAttachEvent.CameraAttachEvent) {
        launchCameraActivityWithPermissionCheck()
    } else if (event == MessageAttachmentDialogFragment.MessageAttachEvent.GalleryAttachEvent) {
        // API level 33 and above take the newer photo permission path, and older levels use the
        // legacy one.
        if (Build.VERSION.SDK_INT >= 33) {
            choosePhotoWithPermissionCheck()
        } else {
            choosePhotoLegacyWithPermissionCheck()
        }
    } else if (event is MessageActionEvent.DeleteMessageEvent) {
        showDeleteConfirmation(event.messageVM)
    } else if (event is TypingStartedEvent) {
        presenter.someoneStartedTyping(event.conversation, event.participant)
    } else if (event is TypingEndedEvent) {
        presenter.someoneStoppedTyping(event.conversation, event.participant)
    } else if (event is ShowReactionsBottomSheetEvent) {
        renderReactorsBottomSheet(event)
    } else if (event is EmojiPickedEvent) {
        presenter.emojiPicked(event)
    } else if (event is TwilioReactionEvent) {
        presenter.reconcileReactions(event)
    }
}
