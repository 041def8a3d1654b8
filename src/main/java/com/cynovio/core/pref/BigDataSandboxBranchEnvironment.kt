package com.cynovio.core.pref

class BigDataSandboxBranchEnvironment(name: String) : BranchEnvironment(name) {
    override val name: String
        get() = "BigData Branch;$branchName"

    override val humanReadableName: String
        get() = "BigData Branch: $branchName"

    override val environmentSpecificHeaders: Map<String, String>
        get() = hashMapOf<String, String>().apply {
            // This replaces the base headers, so it adds the branch header again itself.
            put("branch", branchName.replace("/", "-"))
            put("X-Kohana-Env", "STAGING_BIG_DATA")
        }
}
