/*
 * Production and staging addresses for the help center, ticket submission and video tutorials. The
 * help center addresses carry a platform query parameter that HelpCenterHelper keeps when it
 * appends more.
 */
package com.valnotix.wiw.util

val HELP_CENTER_BASE_URL_PRODUCTION = "https://help.vendor.example/?ht_kb_platform=android"
val HELP_CENTER_BASE_URL_STAGING = "https://help.vendor-staging.example/?ht_kb_platform=android"
val SUBMIT_TICKET_URL_PRODUCTION = "https://help.vendor.example/submit-a-ticket/"
val SUBMIT_TICKET_URL_STAGING = "https://help.vendor-staging.example/submit-a-ticket/"
val VIDEO_TUTORIAL_URL_PRODUCTION = "https://help.vendor.example/videos"
val VIDEO_TUTORIAL_URL_STAGING = "https://help.vendor-staging.example/videos"
