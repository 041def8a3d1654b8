/*
 * Drives the work chat tab under Robolectric against chats that separate ConversationsClient
 * instances create for coworkers. Each test first sets up channels through coworkerChannel and
 * coworker, then logs in, opens the chat tab in the home activity and works the UI with clicks, a
 * synthetic pull-to-refresh and toolbar menu actions, calling waitUntil between steps. Finally it
 * reads results back through a coworker's client or the local server's store. Reflection reaches
 * private listener fields where an animation would otherwise have to run first. callback and done
 * turn client results into values and client errors into AssertionErrors.
 */
package com.valnotix.wiw.chat

import android.app.Activity
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The work chat tab (Twilio Conversations path) over the in-memory chat stand-in. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h3000dp")
class WorkChatJourneyTest {

    /**
     * Runs before every test, so each journey talks to the local server and WorkManager runs its
     * work in this process.
     */
    @Before
    fun pointAtLocalServer() {
        AppJourney.useLocalServer()
        // The chat members come in through WorkManager, which on a device runs work in the app's own process; Robolectric
        // leaves the process name unset, so WorkManager would take its process for a secondary one and hold all work back
        WorkManagerImpl.getInstance(app).schedulers.filterIsInstance<GreedyScheduler>()
            .forEach { GreedyScheduler::class.java.getDeclaredField("mInDefaultProcess").apply { isAccessible = true }.set(it, true) }
    }

    /**
     * Checks both directions: a message another client wrote shows in the channel list as author
     * and body, and a message sent from the app is stored under the logged-in user's identity.
     */
    @Test
    fun theChatTabListsTheChannelsAndAMessageSentThereIsReadBackWithItsAuthor() {
        // A coworker (Leo, user 47) has a channel with Kim (user 46) in the chat service, and has written in it
        val kitchen = coworkerChannel("47", "Kitchen crew", "46", "Fryer is fixed")

        // The assertions at the end expect this account's chat identity to be "46".
        openLogin().logIn("chat@example.com", "Quay-Kitchen-1")
        // nextStarted gives the intent that the login started, and open builds that activity.
        val home = open<HomeNavigationActivity>(nextStarted())
        home.findViewById<View>(R.id.workchatGraph).performClick()
        // pullToRefresh takes its x position from the layout's width, so the tab must be shown and
        // laid out before the swipe.
        waitUntil { home.findViewById<View>(R.id.swipeRefreshLayout)?.isShown == true }
        // The coworker's channel only reaches the list after a refresh.
        pullToRefresh(home.findViewById(R.id.swipeRefreshLayout))
        // The preview row joins a short author name and the body with a colon.
        waitUntil { "Kitchen crew" in home.shownTexts() && "Leo G: Fryer is fixed" in home.shownTexts() }

        // rowWith matches the first bound row whose shown texts include the channel name.
        home.rowWith("Kitchen crew", R.id.conversationRecycler).performClick()
        waitUntil { home.findViewById<View>(R.id.sendButton)?.isShown == true }
        home.findViewById<EditText>(R.id.messageInput).setText("Prep starts at 7")
        home.findViewById<View>(R.id.sendButton).performClick()
        waitUntil { "Prep starts at 7" in home.shownTexts() }
        // The older message is still listed next to the new one.
        assertTrue("Fryer is fixed" in home.shownTexts())

        // The callback assigns last; if it has not run before getLastMessages returns, last!!
        // throws.
        var last: Message? = null
        kitchen.getLastMessages(1, callback { last = it.single() })
        // The author is the logged-in user's identity, which shows the app sent the message as
        // that user rather than as the coworker.
        assertEquals("46", last!!.author)
        assertEquals("Prep starts at 7", last!!.body)
    }

    /**
     * Creates a channel from the floating button, picks one member, then confirms twice: once on
     * the member picker and once on the new-channel screen.
     */
    @Test
    fun aNewChannelIsCreatedFromTheChatTabWithTheMembersPicked() {
        openLogin().logIn("chat@example.com", "Quay-Kitchen-1")
        val home = open<HomeNavigationActivity>(nextStarted())
        home.findViewById<View>(R.id.workchatGraph).performClick()
        waitUntil { home.findViewById<View>(R.id.startConversationFab)?.isShown == true }
        // Tapping the button only starts the circle animation; the block below hands that
        // animation's listener its start event by hand.
        home.findViewById<View>(R.id.startConversationFab).performClick()
        // The new-channel screen opens once the button's circle animation starts; Robolectric runs no view animations
        home.findViewById<View>(R.id.circle).animation.let { a ->
            (Animation::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(a) as Animation.AnimationListener).onAnimationStart(a)
        }
        waitUntil { home.findViewById<View>(R.id.channelName)?.isShown == true }
        home.findViewById<EditText>(R.id.channelName).setText("Closing crew")
        home.findViewById<View>(R.id.addParticipant).performClick()
        waitUntil { "Leo Grant" in home.shownTexts() }
        home.rowWith("Leo Grant", R.id.participantList).performClick()
        // The member picker and the new-channel screen both carry menu_create, so tapMenu acts on
        // whichever toolbar is shown.
        home.tapMenu(R.id.menu_create)
        // Back on the new-channel screen with Leo as its member
        waitUntil { home.findViewById<View>(R.id.channelName)?.isShown == true && "Leo Grant" in home.shownTexts() }
        home.tapMenu(R.id.menu_create)
        // The send button appears once the new channel's message screen opens.
        waitUntil { home.findViewById<View>(R.id.sendButton)?.isShown == true }

        // Reading the channel from user 47's own client shows it exists in the chat service, not
        // only in the app.
        val made = coworker("47").myConversations.single { it.friendlyName == "Closing crew" }
        // Sorted so that the order the service returns does not matter: "46" is the logged-in
        // creator and "47" is the picked member.
        assertEquals(listOf("46", "47"), made.participantsList.map { it.identity }.sorted())
        // The app also records the channel on the local server, with both members as numeric ids.
        assertEquals(setOf(46L, 47L), AppJourney.server.store.chatChannels.single().participants)
    }

    /**
     * Logs in as the other user, "47", opens a channel that user "46" created, and opens its
     * member list.
     */
    @Test
    fun theMembersOfAChannelAreListed() {
        // Kim (user 46) has a channel with Leo (user 47); Leo opens it and views its members
        coworkerChannel("46", "Front of house", "47", "Doors open at 5")

        openLogin().logIn("cook@example.com", "Quay-Kitchen-2")
        val home = open<HomeNavigationActivity>(nextStarted())
        home.findViewById<View>(R.id.workchatGraph).performClick()
        waitUntil { home.findViewById<View>(R.id.swipeRefreshLayout)?.isShown == true }
        pullToRefresh(home.findViewById(R.id.swipeRefreshLayout))
        waitUntil { "Front of house" in home.shownTexts() }
        home.rowWith("Front of house", R.id.conversationRecycler).performClick()
        waitUntil { home.findViewById<View>(R.id.sendButton)?.isShown == true }
        home.tapMenu(R.id.menu_view_members)
        // Members arrive later than the channel, so this waits until both rows are bound.
        waitUntil { home.findViewById<RecyclerView>(R.id.memberRecycler)?.childCount == 2 }
        // texts flattens every shown text of the list in view order, so each member row must show
        // only its name for exactly two strings to come back.
        assertEquals(listOf("Kim Nguyen", "Leo Grant"), home.findViewById<View>(R.id.memberRecycler).let { texts(it) })
    }

    /**
     * Searches only the list's direct children, which are the rows it has bound; first throws
     * NoSuchElementException when no row shows the text.
     */
    private fun Activity.rowWith(text: String, list: Int): View =
        findViewById<RecyclerView>(list).children.first { text in texts(it) }

    /**
     * Depth-first in child order. Hidden or empty TextViews give nothing, and so do views that are
     * neither groups nor text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    /** Taps the item of the shown toolbar's menu. */
    private fun Activity.tapMenu(item: Int) {
        // Collects every Toolbar under the view, depth-first, including nested ones.
        fun toolbars(v: View): List<Toolbar> = (if (v is Toolbar) listOf(v) else emptyList()) + ((v as? ViewGroup)?.children?.flatMap { toolbars(it) }?.toList() ?: emptyList())
        // single throws unless exactly one shown toolbar has the item; check fails when
        // performIdentifierAction reports the item as not handled.
        check(toolbars(window.decorView).single { it.isShown && it.menu.findItem(item) != null }.menu.performIdentifierAction(item, 0))
    }

    /**
     * A vertical drag down the middle of the layout: down at y 10, then 20 moves of 40 px each,
     * ending at y 810, then up.
     */
    private fun pullToRefresh(view: SwipeRefreshLayout) {
        val x = view.width / 2f
        var y = 10f
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The move events are 10 ms apart (t to t + 190), and the up event comes at t + 300.
        repeat(20) { y += 40f; view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * it, MotionEvent.ACTION_MOVE, x, y, 0)) }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y, 0))
        // The spinner's grow animation ends in the refresh listener; Robolectric runs no view animations
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The coworker's own chat client makes a channel and writes in it. */
    private fun coworkerChannel(identity: String, name: String, member: String, message: String): Conversation {
        // createConversation must call back before it returns; otherwise channel is still null and
        // the first !! throws.
        var channel: Conversation? = null
        coworker(identity).createConversation(name, callback { channel = it })
        // The creator joins before adding the member and writing, so the message is posted by a
        // participant.
        channel!!.join(done())
        channel!!.addParticipantByIdentity(member, null, done())
        // The send result is ignored, but a send error still fails through callback.
        channel!!.prepareMessage().setBody(message).buildAndSend(callback { })
        return channel!!
    }

    /** A coworker's own chat client (the stand-in reads the identity from the token). */
    private fun coworker(identity: String): ConversationsClient {
        // JSON holding the identity grant and an expiry one hour ahead, in epoch seconds.
        val payload = """{"grants":{"identity":"$identity"},"exp":${System.currentTimeMillis() / 1000 + 3600}}"""
        // Three dot-separated parts, with fixed first and last segments. The payload is URL-safe
        // Base64 with no padding and no line wraps.
        val token = "e30." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".x"
        var client: ConversationsClient? = null
        // Like the other helpers, this relies on create calling back before it returns; otherwise
        // client!! throws.
        ConversationsClient.create(app, token, ConversationsClient.Properties.newBuilder().createProperties(), callback { client = it })
        return client!!
    }

    /**
     * Adapts a lambda to CallbackListener; an error throws an AssertionError carrying the
     * service's message, which fails the test when the client calls back synchronously.
     */
    private fun <T> callback(ok: (T) -> Unit) = object : CallbackListener<T> {
        override fun onSuccess(result: T) = ok(result)
        override fun onError(errorInfo: ErrorInfo) = throw AssertionError(errorInfo.message)
    }

    /**
     * The StatusListener counterpart of callback: success does nothing, and an error throws the
     * same AssertionError.
     */
    private fun done() = object : StatusListener {
        override fun onSuccess() {}
        override fun onError(errorInfo: ErrorInfo) = throw AssertionError(errorInfo.message)
    }
}
