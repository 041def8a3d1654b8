/*
 * Base for branch environments: every request header map carries the branch, with slashes turned
 * to dashes, so "a/b" becomes "a-b".
 */
package com.cynovio.core.pref

abstract class BranchEnvironment(val branchName: String) : APIEnvironment() {
    override fun getEnvironmentSpecificHeaders(): Map<String, String>
        = hashMapOf<String, String>().apply { put("branch", branchName.replace("/", "-")) }
}
