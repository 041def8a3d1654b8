/*
 * Helpers that hand an Input and a progress callback to ListenableInput and split concatenated PEM
 * certificates into separate blocks.
 */
package com.twilio.conversations.util

import io.ktor.utils.io.core.Input

internal fun Input.toListenableInput(onProgress: (Int) -> Unit): Input = ListenableInput(this, onProgress)

internal fun splitCertificates(certificatesString: String): Array<String> {
    // Splitting on the end marker leaves an empty trailing piece, which is filtered out.
    return certificatesString
        .trim()
        .split(END_CERT)
        .map { it.substringAfter(BEGIN_CERT) }
        .filter { it.isNotEmpty() }
        .map { "$BEGIN_CERT$it$END_CERT" }
        .toTypedArray()
}

private const val BEGIN_CERT = "-----BEGIN CERTIFICATE-----"
private const val END_CERT = "-----END CERTIFICATE-----"
