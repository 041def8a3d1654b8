/*
 * Holds a ConfigurationRetainer given at construction and declares nothing else.
 */
package com.valnotix.wiw.mfa

import com.valnotix.wiw.ui.ConfigurationRetainer

class MfaOptionsModule constructor(
    private var configurationRetainer: ConfigurationRetainer
)
