/*
 * Payload-free singleton used as a signal to refresh employee data.
 */
package com.valnotix.wiw.employee

object RefreshEmployee
