package com.valnotix.wiw.permissions

object AllowPermissionAccessKeys {
    const val PREFIX = "com.valnotix.wiw.allowAccess"

    /**
     * Expands to "com.valnotix.wiw.allowAccess.args.type", scoped under PREFIX.
     */
    const val ARG_TYPE = "$PREFIX.args.type"
}
