/*
 * Declares an activity with no members beyond those of AppCompatActivity.
 */
package com.valnotix.wiw.ui.dashboard

import androidx.appcompat.app.AppCompatActivity

class ClockInButtonSheet : AppCompatActivity() {
}
