/*
 * Toggles which of two launcher activity-aliases is enabled through the package manager.
 * syncAppIcon performs the switch at once. scheduleRevertToDefault and cancelPendingRevert only
 * set or clear a flag, and executePendingRevert later acts on that flag by switching back to the
 * default alias. The flag lives only in this object's memory.
 */
package com.valnotix.wiw.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * Switches the launcher entry point between two activity-aliases,
 * the default one and the Rippling one.
 */
object AppIconManager {

    private const val DEFAULT_ALIAS = "com.valnotix.wiw.ui.scheduler.ScheduleActivity"
    private const val RIPPLING_ALIAS = "com.valnotix.wiw.ui.scheduler.ScheduleActivityRippling"

    /**
     * Not persisted, so a revert that was scheduled but never executed is lost when the process
     * ends.
     */
    private var pendingRevert = false

    fun scheduleRevertToDefault() {
        pendingRevert = true
    }

    fun cancelPendingRevert() {
        pendingRevert = false
    }

    fun executePendingRevert(context: Context) {
        if (pendingRevert) {
            // Cleared before the switch so that repeated calls act only once.
            pendingRevert = false
            syncAppIcon(context, isRipplingCutover = false)
        }
    }

    fun syncAppIcon(context: Context, isRipplingCutover: Boolean) {
        val pm = context.packageManager

        val (enableAlias, disableAlias) = if (isRipplingCutover) {
            Pair(RIPPLING_ALIAS, DEFAULT_ALIAS)
        } else {
            Pair(DEFAULT_ALIAS, RIPPLING_ALIAS)
        }

        // Reads both current states so that each alias is written only when its state must change.
        val enableCurrentlyEnabled = isAliasEnabled(pm, ComponentName(context, enableAlias))
        val disableCurrentlyEnabled = isAliasEnabled(pm, ComponentName(context, disableAlias))

        // Enabling before disabling means that at no point during the switch are both aliases
        // disabled.
        if (!enableCurrentlyEnabled) {
            pm.setComponentEnabledSetting(
                ComponentName(context, enableAlias),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }

        if (disableCurrentlyEnabled) {
            pm.setComponentEnabledSetting(
                ComponentName(context, disableAlias),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    private fun isAliasEnabled(pm: PackageManager, componentName: ComponentName): Boolean {
        return when (pm.getComponentEnabledSetting(componentName)) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> false
            // Default state: only the default alias is enabled in the manifest
            else -> componentName.className == DEFAULT_ALIAS
        }
    }
}
