/*
 * Names the query parameters, URI path fragments and referrer key that DeepLinkRouter reads. Paths
 * are matched by substring against the URI path in the router's fixed order, so the first fragment
 * found wins.
 */
package com.valnotix.wiw.launch

object DeepLinkKeys {
    // Query parameters
    const val QUERY_PARAM_AUTH_TOKEN = "al"
    /**
     * Only its presence matters: any value marks the invite as coming from SMS.
     */
    const val QUERY_PARAM_INVITE_SOURCE = "utm_source"
    const val QUERY_PARAM_XRAY_LOGIN = "autologin"
    const val QUERY_PARAM_SUPPORT = "role"
    const val QUERY_PARAM_ENV = "env"
    const val QUERY_PARAM_BRANCH = "branch"
    const val QUERY_PARAM_PASSWORD_RESET_TOKEN = "token"

    // URL paths
    const val LINK_RESET_PASSWORD = "login/reset"
    const val LINK_ACCEPT_INVITE = "invite/accept"
    const val LINK_WORKCHAT_PREFERENCES = "workchat_preferences"
    const val LINK_WORKPLACES_LIST = "workplaces_list"
    const val LINK_AVAILABILITY = "availability"
    const val LINK_EMPLOYEES = "employees"
    const val LINK_PAYROLL = "payroll"
    const val LINK_SCHEDULER = "scheduler"
    const val LINK_REQUESTS = "requests"
    const val LINK_PROFILE = "profile"
    const val LINK_MY_SCHEDULE = "myschedule"

    // General
    const val FULL_URL_HTTP = "http"
    const val FULL_URL_HTTPS = "https"
    /**
     * The referrer text after the first "deep_link=" is taken as the whole deferred link.
     */
    const val DEEP_LINK_KEY = "deep_link"
}
