/*
 * Holds the integer id of one array resource, checked by @ArrayRes.
 */
package io.getstream.chat.android.compose;

import androidx.annotation.ArrayRes;

@SuppressWarnings("all")
public abstract class R$array {
  @ArrayRes
  public static final int stream_compose_avatar_gradient_colors = 2130903060;
}
