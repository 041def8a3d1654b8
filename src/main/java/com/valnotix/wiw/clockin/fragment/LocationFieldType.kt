/*
 * Marks whether the location field refers to a schedule or a job site.
 */
package com.valnotix.wiw.clockin.fragment

enum class LocationFieldType {
  SCHEDULE,
  JOB_SITE
}
