/*
 * Injection entry point that fills the editable employee detail fragment's dependencies.
 */
package com.valnotix.wiw.employee

import com.valnotix.wiw.employee.management.EmployeeDetailEditableFragment

interface EmployeeDetailEditableComponent {
  fun inject(fragment: EmployeeDetailEditableFragment)
}
