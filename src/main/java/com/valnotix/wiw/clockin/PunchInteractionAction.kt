/*
 * Pairs each punch interaction with a string equal to its constant name with the first letter
 * lowered, e.g. ClickedClockIn gives "clickedClockIn".
 */
package com.valnotix.wiw.clockin

enum class PunchInteractionAction(val action: String) {
    ClickedClockIn("clickedClockIn"),
    ClickedClockOut("clickedClockOut"),
    ClickedEndBreak("clickedEndBreak"),
    ClickedStartBreak("clickedStartBreak"),
    Dismissed("dismissed"),
}
