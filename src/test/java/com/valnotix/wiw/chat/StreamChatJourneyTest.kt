package com.valnotix.wiw.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.Flag
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.time.Duration
import java.time.Instant
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.querysort.QuerySortByField
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The work chat tab on the Stream path (the local "stream_workchat" switch on) over the in-memory Stream stand-in. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h3000dp")
class StreamChatJourneyTest {

    @Before
    fun pointAtLocalServer() {
        AppJourney.useLocalServer()
        app.getSharedPreferences("feature_flags", 0).edit().putBoolean(Flag.STREAM_WORKCHAT.key, true).commit()
    }

    @Test
    fun theChatTabListsStreamChannelsAndAMessageSentThereIsReadBackWithItsAuthor() {
        // A coworker (Leo, user 47) has a channel with Kim (user 46) in the chat service, and has written in it
        val leo = coworker()
        leo.createChannel("messaging", "kitchen", listOf("47", "46"), mapOf("name" to "Kitchen crew")).execute()
        leo.channel("messaging:kitchen").sendMessage(Message(text = "Fryer is fixed")).execute()

        openLogin().logIn("chat@example.com", "Quay-Kitchen-1")
        home = open(nextStarted())
        home.findViewById<View>(R.id.streamWorkchatGraph).performClick()
        waitFor { "Kitchen crew" in texts() }

        tap("Kitchen crew")
        waitFor { "Send" in texts() }
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Prep starts at 7"))
        tap("Send")
        waitFor { "Prep starts at 7" in texts() }
        val last = leo.queryChannels(io.getstream.chat.android.client.api.models.QueryChannelsRequest(Filters.eq("cid", "messaging:kitchen"), 0, 1, QuerySortByField()))
            .execute().getOrThrow().single().messages.last()
        assertEquals("46", last.user.id)
        assertEquals("Prep starts at 7", last.text)
    }

    @Test
    fun aNewChannelIsCreatedWithTheMembersPicked() {
        val leo = coworker()

        openLogin().logIn("chat@example.com", "Quay-Kitchen-1")
        home = open(nextStarted())
        home.findViewById<View>(R.id.streamWorkchatGraph).performClick()
        waitFor { "+" in texts() }
        tap("+")
        waitFor { app.getString(R.string.new_channel) in texts() }
        tap(app.getString(R.string.new_channel))
        waitFor { "Leo Grant" in texts() }
        tap("Leo Grant")
        tap("Select")
        waitFor { nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } && "Leo Grant" in texts() }
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Closing crew"))
        waitFor { "Closing crew" in texts() }
        tap("Select")
        waitFor { "Send" in texts() }

        val made = leo.queryChannels(io.getstream.chat.android.client.api.models.QueryChannelsRequest(Filters.eq("name", "Closing crew"), 0, 1, QuerySortByField()))
            .execute().getOrThrow().single()
        assertEquals(listOf("46", "47"), made.members.map { it.user.id }.sorted())
        assertEquals("46", made.createdBy.id)
        // Back from the new channel leads to the channel list, not to the form
        home.onBackPressedDispatcher.onBackPressed()
        waitFor { "+" in texts() && "Send" !in texts() && "Select" !in texts() }
    }

    @Test
    fun theMembersOfAChannelAreListed() {
        // Leo (user 47) has a direct-message channel with Kim (user 46); both are users of the chat service
        coworker("46", "Kim Nguyen")
        coworker().createChannel("direct_message", "leo-kim", listOf("47", "46"), mapOf("name" to "Leo and Kim")).execute()

        openLogin().logIn("chat@example.com", "Quay-Kitchen-1")
        home = open(nextStarted())
        home.findViewById<View>(R.id.streamWorkchatGraph).performClick()
        waitFor { "Leo and Kim" in texts() }
        tap("Leo and Kim")
        waitFor { "Send" in texts() }
        // The menu's popup keeps asking for frames; Robolectric's free-running choreographer then never lets the main
        // looper go idle (the test hangs). Paused, it runs a frame only when the clock moves on
        ShadowChoreographer.setPaused(true)
        try {
            tap("More")
            waitFor { app.getString(R.string.view_members) in texts() }
            tap(app.getString(R.string.view_members))
            waitFor { "Leo Grant" in texts() && "Kim Nguyen" in texts() }
        } finally {
            ShadowChoreographer.setPaused(false) // it outlives the test
        }
    }

    /** A coworker (by default Leo, user 47) on his own client of the chat service; the stand-in reads user_id from the token. */
    private fun coworker(id: String = "47", name: String = "Leo Grant") = ChatClient.Builder("local", app).build().apply {
        connectUser(User(id = id, name = name), "e30." + java.util.Base64.getUrlEncoder().encodeToString("""{"user_id":"$id"}""".toByteArray()) + ".x").execute()
    }

    /** Taps the clickable element that holds [text]. */
    private fun tap(text: String) {
        var node: SemanticsNode? = nodes().first { text in it.ownTexts() || text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
        // the screen recomposes (its click handlers read the state of the last composition)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    private lateinit var home: HomeNavigationActivity

    // --- Compose screens: read and drive them through their semantics, as a user sees and taps them

    private fun roots(): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun find(v: View): List<RootForTest> = when {
            v is RootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
            else -> emptyList()
        }
        // only the windows of this test's activity and its popups (earlier tests' windows stay registered)
        return views.filter { it.isShown && (it.layoutParams as WindowManager.LayoutParams).token.let { t -> t === home.window.attributes.token || t === home.window.decorView.applicationWindowToken } }
            .flatMap(::find)
    }

    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.ownTexts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun texts() = nodes().flatMap { it.ownTexts() }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun waitFor(done: () -> Boolean) {
        val end = Instant.now().plusSeconds(60)
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // a device draws each frame, and Compose lays out what changed when it draws; Robolectric draws nothing
            roots().forEach { it.measureAndLayoutForTest() }
            if (done()) return
            check(Instant.now().isBefore(end)) { "timed out; shown: ${texts()}" }
            Thread.sleep(10)
        }
    }
}
