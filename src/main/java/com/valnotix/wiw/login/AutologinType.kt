package com.valnotix.wiw.login

/**
 * Lists the two kinds of auto-login the app distinguishes.
 */
enum class AutologinType {  XRay, Firebase }
