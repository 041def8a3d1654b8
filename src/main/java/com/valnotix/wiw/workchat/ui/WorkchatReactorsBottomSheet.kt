/*
 * A bottom sheet dialog that shows which users gave one reaction to a message. Callers pass the
 * reaction, and optionally the message, through setReaction and assign currentUser. This must
 * happen before the view is created, because onCreateView injects dependencies and setup reads
 * reaction right away. The setup step loads the reacting users off the main thread, then on the
 * main thread shows the emoji and builds the list. The adapter reads reaction, message and
 * currentUser back from this sheet.
 */
package com.valnotix.wiw.workchat.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.chat.MessageEntity
import com.valnotix.wiw.chat.message.MessageReaction
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.databinding.BottomSheetReactionDetailsBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.getEmoji
import com.cynovio.core.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class WorkchatReactorsBottomSheet : BottomSheetDialogFragment() {

    private var adapter: WorkchatReactorsAdapter? = null

    private lateinit var binding: BottomSheetReactionDetailsBinding

    lateinit var reaction: MessageReaction

    var message: MessageEntity? = null

    @Inject
    lateinit var usersRepository: UsersRepository

    @Inject
    lateinit var contextProvider: CoroutineContextProvider

    @Inject
    lateinit var featureRouter: FeatureRouter

    lateinit var currentUser: User

    override fun getTheme() = R.style.TransparentBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetReactionDetailsBinding.inflate(inflater)
        // Injection has to happen before setup, which uses usersRepository and contextProvider.
        Injector.userComponent.inject(this@WorkchatReactorsBottomSheet)
        setup()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet container is looked up once the dialog is showing; if it isn't
        // found, the ?. call skips setting the transparent background.
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.background = ColorDrawable(Color.TRANSPARENT)
        }
        return bottomSheetDialog
    }

    fun setReaction(reaction: MessageReaction, message: MessageEntity? = null) {
        this.reaction = reaction
        this.message = message
    }

    private fun setup() {
        // If the fetch fails, only a log entry is written, and the emoji and list stay empty.
        contextProvider.defaultScope().launch {
            runCatching {
                usersRepository.getUsersById(reaction.userIds)
            }.onFailure { throwable ->
                Timber.e(throwable, "Failed to fetch users for reactors")
            }.onSuccess { users ->
                withContext(Dispatchers.Main) {
                    // View updates run here under Dispatchers.Main because the fetch ran on the
                    // default scope.
                    binding.emoji.text = reaction.unicode.getEmoji()
                    setupList(users)
                }
            }
        }
    }

    @VisibleForTesting
    internal fun setupList(users: List<User>) {
        // The current user is found by id, so if that user isn't among the reactors, the list
        // stays purely alphabetical.
        val meUser: User? = users.firstOrNull { it.id == currentUser.id }
        // Names are lowercased with Locale.ROOT so that case doesn't change the order. For
        // example, "bob", "Alice" and "carol" sort to Alice, bob, carol; if carol is the current
        // user, the moves below give carol, Alice, bob.
        val sortedUsers: MutableList<User> = users.sortedBy { it.fullName.lowercase(Locale.ROOT) }.toMutableList()
        // The current user is always listed first
        if (meUser != null) {
            // meUser is an element of this list, so remove takes that entry out before it is put
            // back at index 0.
            sortedUsers.remove(meUser)
            sortedUsers.add(0, meUser)
        }

        // A new adapter is built each time, and it holds this sheet so rows can read the reaction
        // state and dismiss the sheet.
        adapter = WorkchatReactorsAdapter(sortedUsers, this)
        binding.reactorRecyclerView.adapter = adapter
        binding.reactorRecyclerView.layoutManager = LinearLayoutManager(context)
    }
}
