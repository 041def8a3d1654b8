package com.valnotix.wiw.chat

import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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

/** J45: the work chat tab (Twilio Conversations path) over the in-memory chat stand-in. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h3000dp")
class WorkChatJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun theChatTabListsTheChannelsAndAMessageSentThereIsReadBackWithItsAuthor() {
        // A coworker (Leo, user 47) has a channel with Kim (user 46) in the chat service, and has written in it
        val kitchen = coworkerChannel("47", "Kitchen crew", "46", "Fryer is fixed")

        openLogin().logIn("chat@example.com", "Quay-Kitchen-1")
        val home = open<HomeNavigationActivity>(nextStarted())
        home.findViewById<View>(R.id.workchatGraph).performClick()
        waitUntil { home.findViewById<View>(R.id.swipeRefreshLayout)?.isShown == true }
        pullToRefresh(home.findViewById(R.id.swipeRefreshLayout))
        waitUntil { "Kitchen crew" in home.shownTexts() }
        assertTrue("Fryer is fixed" in home.shownTexts())

        home.findViewById<RecyclerView>(R.id.conversationRecycler).getChildAt(0).performClick()
        waitUntil { home.findViewById<View>(R.id.sendButton)?.isShown == true }
        home.findViewById<EditText>(R.id.messageInput).setText("Prep starts at 7")
        home.findViewById<View>(R.id.sendButton).performClick()
        waitUntil { "Prep starts at 7" in home.shownTexts() }
        assertTrue("Fryer is fixed" in home.shownTexts())

        var last: Message? = null
        kitchen.getLastMessages(1, callback { last = it.single() })
        assertEquals("46", last!!.author)
        assertEquals("Prep starts at 7", last!!.body)
    }

    private fun pullToRefresh(view: SwipeRefreshLayout) {
        val x = view.width / 2f
        var y = 10f
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        repeat(20) { y += 40f; view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * it, MotionEvent.ACTION_MOVE, x, y, 0)) }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y, 0))
        // The spinner's grow animation ends in the refresh listener; Robolectric runs no view animations
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The coworker's own chat client (the stand-in reads the identity from the token) makes a channel and writes in it. */
    private fun coworkerChannel(identity: String, name: String, member: String, message: String): Conversation {
        val payload = """{"grants":{"identity":"$identity"},"exp":${System.currentTimeMillis() / 1000 + 3600}}"""
        val token = "e30." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".x"
        var client: ConversationsClient? = null
        ConversationsClient.create(app, token, ConversationsClient.Properties.newBuilder().createProperties(), callback { client = it })
        var channel: Conversation? = null
        client!!.createConversation(name, callback { channel = it })
        channel!!.join(done())
        channel!!.addParticipantByIdentity(member, null, done())
        channel!!.prepareMessage().setBody(message).buildAndSend(callback { })
        return channel!!
    }

    private fun <T> callback(ok: (T) -> Unit) = object : CallbackListener<T> {
        override fun onSuccess(result: T) = ok(result)
        override fun onError(errorInfo: ErrorInfo) = throw AssertionError(errorInfo.message)
    }

    private fun done() = object : StatusListener {
        override fun onSuccess() {}
        override fun onError(errorInfo: ErrorInfo) = throw AssertionError(errorInfo.message)
    }
}
