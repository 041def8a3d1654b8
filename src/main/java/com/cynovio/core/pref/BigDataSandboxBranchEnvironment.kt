/*
 * Staging-style branch environment for big-data sandbox work, with its own labels and headers.
 */
package com.cynovio.core.pref

class BigDataSandboxBranchEnvironment(name: String) : BranchEnvironment(name) {
    override fun getName(): String
        = "BigData Branch;$branchName"

    override fun getHumanReadableName(): String
        = "BigData Branch: $branchName"

    /**
     * Replaces the base headers rather than extending them, so slashes are rewritten here too:
     * "feat/x" becomes "feat-x". A fixed environment header is added alongside.
     */
    override fun getEnvironmentSpecificHeaders(): Map<String, String>
        = hashMapOf<String, String>().apply {
            put("branch", branchName.replace("/", "-"))
            put("X-Kohana-Env", "STAGING_BIG_DATA")
        }
}
