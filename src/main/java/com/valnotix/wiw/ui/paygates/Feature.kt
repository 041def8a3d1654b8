/*
 * Pairs each gated feature with the string value that newInstance stores in the dialog arguments.
 */
package com.valnotix.wiw.ui.paygates

enum class Feature(val value: String) {
  TAGS("tags"),
  SCHEDULES("locations"),
  JOB_SITES("job_sites"),
  TASK_LISTS("task_lists"),
  DOCUMENTS("documents")
}
