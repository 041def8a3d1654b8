package com.valnotix.wiw

import android.content.SharedPreferences
import com.valnotix.wiw.util.FlagSharedPreferences

/**
 * The local feature switches, kept in the given preferences (get/set by Flag, as FlagSharedPreferences).
 */
class FeatureFlags(sharedPreferences: SharedPreferences) : FlagSharedPreferences(sharedPreferences)
