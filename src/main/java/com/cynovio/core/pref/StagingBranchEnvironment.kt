/*
 * Staging branch environment: the identifier "Branch;name" and the display name "Branch: name"
 * differ only in separator.
 */
package com.cynovio.core.pref

class StagingBranchEnvironment(branchName: String) : BranchEnvironment(branchName) {
    override fun getName(): String
        = "Branch;$branchName"

    override fun getHumanReadableName(): String
        = "Branch: $branchName"
}
