package com.valnotix.wiw.shiftbreaks

/**
 * Use cases of the break attestation screen. The presenter sends attestations through
 * TimesRepository itself, so this module adds no bindings to those of [BreakAttestationModule].
 */
class BreakAttestationUseCasesModule
