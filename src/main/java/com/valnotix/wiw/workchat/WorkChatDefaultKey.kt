package com.valnotix.wiw.workchat

// Default content type for lazy list items: none.
object WorkChatDefaultKey : (Any) -> Any? {
  /**
   * Every value maps to null, so all items share one content type.
   */
  override fun invoke(value: Any): Any? = null
}
