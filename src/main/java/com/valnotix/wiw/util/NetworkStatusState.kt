/*
 * Three connectivity outcomes, compared by identity as singleton objects.
 */
package com.valnotix.wiw.util

sealed class NetworkStatusState {
    object NetworkStatusAvailable: NetworkStatusState()
    object NetworkStatusLost: NetworkStatusState()
    object NetworkStatusUnavailable: NetworkStatusState()
}
