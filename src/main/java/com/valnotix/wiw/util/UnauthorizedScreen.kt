package com.valnotix.wiw.util

/**
 * Marker interface for screens that don't require authentication.
 */
interface UnauthorizedScreen
