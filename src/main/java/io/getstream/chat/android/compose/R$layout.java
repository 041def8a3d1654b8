/*
 * Holds the integer id of one layout resource, checked by @LayoutRes.
 */
package io.getstream.chat.android.compose;

import androidx.annotation.LayoutRes;

@SuppressWarnings("all")
public abstract class R$layout {
  @LayoutRes
  public static final int stream_compose_player_view = 2131624681;
}
