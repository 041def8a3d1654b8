package com.cynovio.core.pref

class AcceptanceBranchEnvironment(branchName: String) : BranchEnvironment(branchName) {
    /**
     * name joins with ";" for the key form; humanReadableName uses ": " for display.
     */
    override val name: String
        get() = "Acceptance Branch;$branchName"

    override val humanReadableName: String
        get() = "Acceptance Branch: $branchName"
}
