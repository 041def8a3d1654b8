package com.valnotix.wiw.workchat

object StreamChannelDetailKeys {
    const val PREFIX: String = "com.valnotix.wiw.workchat.streamchanneldetail"
    const val SCREEN: String = "streamChannelDetail"
    /**
     * Per-channel keys append the id directly, so channel "abc" gives
     * "com.valnotix.wiw.workchat.streamchanneldetail.presenterabc".
     */
    const val SAVED_PRESENTER: String = "${PREFIX}.presenter"
}
