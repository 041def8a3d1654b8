/*
 * Sets a replaceable global log writer and gives any object a logger looked up by its class.
 */
package com.twilio.util

/**
 * Global log writer.
 */
public var logWriter: LogWriter = LogWriterImpl

public val Any.logger: TwilioLogger get() =
    TwilioLogger.getLogger(this::class)
