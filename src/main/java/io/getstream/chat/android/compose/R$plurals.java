/*
 * Maps six plural-string names to int ids checked by @PluralsRes. A plurals id is resolved with a
 * quantity, as in Resources.getQuantityString(id, quantity, args), which picks the form for that
 * count. Like the other id holders, the values are inlined compile-time constants.
 */
package io.getstream.chat.android.compose;

import androidx.annotation.PluralsRes;

@SuppressWarnings("all")
public abstract class R$plurals {
  /**
   * The six ids here are consecutive, 2131951659 to 2131951664, but they still ascend only because
   * of name order, so do not depend on the spacing.
   */
  @PluralsRes
  public static final int stream_compose_member_count = 2131951659;

  @PluralsRes
  public static final int stream_compose_message_list_header_typing_users = 2131951660;

  @PluralsRes
  public static final int stream_compose_message_list_thread_footnote = 2131951661;

  @PluralsRes
  public static final int stream_compose_message_list_thread_separator = 2131951662;

  @PluralsRes
  public static final int stream_compose_message_reactions = 2131951663;

  @PluralsRes
  public static final int stream_compose_thread_list_new_threads = 2131951664;
}
