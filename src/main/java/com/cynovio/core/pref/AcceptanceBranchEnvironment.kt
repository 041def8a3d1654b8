/*
 * Acceptance branch environment: the identifier uses a semicolon separator and the display name a
 * colon.
 */
package com.cynovio.core.pref

class AcceptanceBranchEnvironment(branchName: String) : BranchEnvironment(branchName) {
    override fun getName(): String
        = "Acceptance Branch;$branchName"

    override fun getHumanReadableName(): String
        = "Acceptance Branch: $branchName"
}
