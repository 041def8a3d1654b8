package com.cynovio.core.pref

class StagingBranchEnvironment(branchName: String) : BranchEnvironment(branchName) {
    /**
     * This name uses the plain "Branch" prefix; acceptance and BigData branches use their own
     * prefixes.
     */
    override val name: String
        get() = "Branch;$branchName"

    override val humanReadableName: String
        get() = "Branch: $branchName"
}
