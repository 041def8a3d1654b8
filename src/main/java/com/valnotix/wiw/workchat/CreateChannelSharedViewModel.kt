package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModel
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFilters
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Selected users and member filters shared by the screens of the stream work chat graph.
 */
class CreateChannelSharedViewModel : ViewModel() {

    private val _selectedUsers = MutableStateFlow<List<User>>(emptyList())
    val selectedUsers: StateFlow<List<User>> = _selectedUsers.asStateFlow()

    private val _filters = MutableStateFlow(ParticipantFilters())
    val filters: StateFlow<ParticipantFilters> = _filters.asStateFlow()

    /**
     * Users already selected (same id) are not added twice.
     */
    fun addSelectedUsers(users: List<User>) {
        _selectedUsers.update { current -> current + users.filter { user -> current.none { it.id == user.id } } }
    }

    fun removeSelectedUser(user: User) {
        _selectedUsers.update { current -> current.filterNot { it.id == user.id } }
    }

    fun updateFilters(filters: ParticipantFilters) {
        _filters.value = filters.copy()
    }
}
