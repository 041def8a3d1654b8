/*
 * Builds NavDirections for the two navigation actions that leave the create channel screen: one to
 * member selection and one to channel detail. The outer class cannot be instantiated, so callers
 * use the companion functions. Each returns a private data class that pairs an action id from R.id
 * with a Bundle of that action's arguments.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

public class StreamCreateUpdateChannelFragmentDirections private constructor() {
    private data class ActionCreateChannelFragmentToSelectMembersFragment(
        public val isDirectMessageSelected: Boolean,
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_createChannelFragment_to_selectMembersFragment

        /**
         * The getter builds a fresh Bundle on every read, so changes to one returned Bundle never
         * affect later reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isDirectMessageSelected", this.isDirectMessageSelected)
                return result
            }
    }

    private data class ActionCreateChannelFragmentToChannelDetailFragment(
        public val id: String,
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_createChannelFragment_to_channelDetailFragment

        /**
         * The non-null id goes in under the key "id", rebuilt on every read just as in the other
         * action.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                return result
            }
    }

    public companion object {
        public fun
                actionCreateChannelFragmentToSelectMembersFragment(isDirectMessageSelected: Boolean):
                NavDirections = ActionCreateChannelFragmentToSelectMembersFragment(isDirectMessageSelected)

        public fun actionCreateChannelFragmentToChannelDetailFragment(id: String): NavDirections =
                ActionCreateChannelFragmentToChannelDetailFragment(id)
    }
}
