/*
 * Wraps a message being sent so whoever learns the outcome can mark it SENT or FAILED, changing
 * the shared PendingMessage directly.
 */
package com.valnotix.wiw.chat;

public class MessageSendEvent {
  private PendingMessage pendingMessage;

  public MessageSendEvent(PendingMessage pendingMessage) {
    this.pendingMessage = pendingMessage;
  }

  public PendingMessage getPendingMessage() {
    return pendingMessage;
  }

  public void setSent() {
    pendingMessage.setStatus(PendingMessage.DeliveryStatus.SENT);
  }

  public void setFailed() {
    pendingMessage.setStatus(PendingMessage.DeliveryStatus.FAILED);
  }
}
