// Stand-in for Twilio Conversations (com.twilio:conversations-android): not served by the registry; holds only the members this project calls.
package com.twilio.util;

public class TwilioException extends Exception {
    private final ErrorInfo errorInfo;

    public TwilioException(ErrorInfo errorInfo) {
        super(errorInfo.getMessage());
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() { return errorInfo; }
}
