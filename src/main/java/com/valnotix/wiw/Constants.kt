/*
 * Groups fixed web addresses as compile-time constants on the companion object, so callers read
 * them as Constants.URL_TERMS without creating an instance.
 */
package com.valnotix.wiw

/**
 * URLs for help articles, legal pages and feature splash pages.
 */
class Constants {
  companion object {

    const val URL_TERMS = "https://company.example/terms"
    const val URL_PRIVACY_POLICY = "https://company.example/privacy"

    /**
     * These three splash addresses are format templates: the %s in each host must be filled, for
     * example with String.format, before use.
     */
    const val URL_SPLASH_WORKCHAT = "https://appx.%s/workchat/setup"
    const val URL_SPLASH_PAYROLL = "https://appx.%s/payroll"
    const val URL_SPLASH_ATTENDANCE = "https://appx.%s/attendance/get-started"

    const val URL_LEARN_MORE_TAGS = "https://help.company.example/articles/creating-and-managing-tags-android/"
    const val URL_LEARN_MORE_TASK_LISTS = "https://help.company.example/articles/how-tasks-work-computer/"
    const val URL_LEARN_MORE_SCHEDULES_AND_SITES = "https://help.company.example/articles/when-to-use-schedules-and-job-sites/"
    const val URL_LEARN_DOCUMENTS = "https://help.company.example/articles/managing-documents-computer/"
  }

}
