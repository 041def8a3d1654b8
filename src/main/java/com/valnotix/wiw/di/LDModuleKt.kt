package com.valnotix.wiw.di

/**
 * Environment key for Launch Darkly
 */

const val LD_STAGING = "ld-staging"

/**
 * These strings are only used as keys of the mobile key map built in LDModule.
 */
const val LD_ACCEPTANCE = "ld-acceptance"

const val LD_LOCAL = "ld-local"

const val LD_PROD = "ld-prod"
