/*
 * Stateless singleton signal: every reference is the same single instance.
 */
package com.valnotix.wiw.clockin

object CloseEmployeeActivityBottomSheetEvent
