/*
 * Lists the app's components as a closed set of singleton objects, each carrying a name string,
 * and maps a name string back to its object.
 */
package com.valnotix.wiw.mercury

/**
 * Each object's name equals the string fromString matches, so a new object needs a matching branch
 * there or its name maps to Dashboard.
 */
sealed class AppComponent(val name: String) {
	
	object Dashboard : AppComponent("Dashboard")
	object UpgradeModal: AppComponent("UpgradeModal")
	object Scheduler: AppComponent("Scheduler")
	object MyHours: AppComponent("MyHours")
	object TimeSheets: AppComponent("TimeSheets")
	object Tasks: AppComponent("Tasks")
	object Onboarding: AppComponent("Onboarding")
	object DocumentStorage: AppComponent("DocumentStorage")
	object SwapsDrops: AppComponent("SwapsDrops")
	object Attendance: AppComponent("Attendance")
	object Referral: AppComponent("Referral")
	object Absences: AppComponent("Absences")
	object ShiftConfirmation: AppComponent("ShiftConfirmation")
	object ErrorHandling: AppComponent("ErrorHandling")
	object SignUp: AppComponent("SignUp")
	object Hire: AppComponent("Hire")
	
	
	// Unknown names fall back to Dashboard
	fun fromString(appComponent: String): AppComponent {
		/**
		 * Matching is exact and case-sensitive, so "scheduler" or an empty string gives Dashboard.
		 * Because fromString is a member rather than a companion function, it is called on an
		 * existing instance, for example Dashboard.fromString("Tasks").
		 */
		return when (appComponent) {
			"Dashboard" -> Dashboard
			"UpgradeModal" -> UpgradeModal
			"Scheduler" -> Scheduler
			"MyHours" -> MyHours
			"TimeSheets" -> TimeSheets
			"Tasks" -> Tasks
			"Onboarding" -> Onboarding
			"DocumentStorage" -> DocumentStorage
			"SwapsDrops" -> SwapsDrops
			"Attendance" -> Attendance
			"Referral" -> Referral
			"Absences" -> Absences
			"ShiftConfirmation" -> ShiftConfirmation
			"ErrorHandling" -> ErrorHandling
			"SignUp" -> SignUp
			"Hire" -> Hire
			else -> Dashboard
		}
	}
}
