/*
 * Maps each color name to a fixed int id, for code that needs an int color resource id. Each field
 * is a static final int with a constant initializer, so Java copies the number into every class
 * that reads it, and a changed value only reaches code that is recompiled. The values ascend in
 * the same order as the names sort, but they are not consecutive, so no id may be computed from
 * another by adding an offset. Most names come as a base name and a partner ending in _dark.
 */
package io.getstream.chat.android.compose;

import androidx.annotation.ColorRes;

@SuppressWarnings("all")
public abstract class R$color {
  @ColorRes
  public static final int stream_compose_app_background = 2131101296;

  /**
   * Paired by name with stream_compose_app_background just above. Its id is one higher, but other
   * pairs differ in the same way only by chance of ordering, so match them by name, not by
   * arithmetic.
   */
  @ColorRes
  public static final int stream_compose_app_background_dark = 2131101297;

  @ColorRes
  public static final int stream_compose_bars_background = 2131101304;

  @ColorRes
  public static final int stream_compose_bars_background_dark = 2131101305;

  /**
   * One of the two names here with a numeric suffix and no _dark partner; the other is
   * stream_compose_white_85 at the end.
   */
  @ColorRes
  public static final int stream_compose_black_85 = 2131101308;

  @ColorRes
  public static final int stream_compose_borders = 2131101310;

  @ColorRes
  public static final int stream_compose_borders_dark = 2131101311;

  @ColorRes
  public static final int stream_compose_disabled = 2131101312;

  @ColorRes
  public static final int stream_compose_disabled_dark = 2131101313;

  @ColorRes
  public static final int stream_compose_error_accent = 2131101314;

  @ColorRes
  public static final int stream_compose_error_accent_dark = 2131101315;

  /**
   * Another name with no _dark partner beside it, so code that picks a variant by adding _dark to
   * a name would find no field for it.
   */
  @ColorRes
  public static final int stream_compose_grey_gainsboro = 2131101317;

  @ColorRes
  public static final int stream_compose_highlight = 2131101319;

  @ColorRes
  public static final int stream_compose_highlight_dark = 2131101320;

  @ColorRes
  public static final int stream_compose_info_accent = 2131101321;

  @ColorRes
  public static final int stream_compose_info_accent_dark = 2131101322;

  @ColorRes
  public static final int stream_compose_input_background = 2131101323;

  @ColorRes
  public static final int stream_compose_input_background_dark = 2131101324;

  @ColorRes
  public static final int stream_compose_link_background = 2131101325;

  @ColorRes
  public static final int stream_compose_link_background_dark = 2131101326;

  /**
   * Here the partner name ends in _dark_dark, because the base name already ends in _dark.
   */
  @ColorRes
  public static final int stream_compose_overlay_dark = 2131101327;

  @ColorRes
  public static final int stream_compose_overlay_dark_dark = 2131101328;

  @ColorRes
  public static final int stream_compose_overlay_regular = 2131101329;

  @ColorRes
  public static final int stream_compose_overlay_regular_dark = 2131101330;

  @ColorRes
  public static final int stream_compose_primary_accent = 2131101331;

  @ColorRes
  public static final int stream_compose_primary_accent_dark = 2131101332;

  /**
   * The show_more colors come as two base names, each with its own _dark partner.
   */
  @ColorRes
  public static final int stream_compose_show_more_overlay = 2131101333;

  @ColorRes
  public static final int stream_compose_show_more_overlay_dark = 2131101334;

  @ColorRes
  public static final int stream_compose_show_more_text = 2131101335;

  @ColorRes
  public static final int stream_compose_show_more_text_dark = 2131101336;

  @ColorRes
  public static final int stream_compose_text_high_emphasis = 2131101337;

  @ColorRes
  public static final int stream_compose_text_high_emphasis_dark = 2131101338;

  /**
   * The inverse variants follow the high-emphasis pair and carry their own _dark partner, making
   * four names that share the text_high_emphasis stem.
   */
  @ColorRes
  public static final int stream_compose_text_high_emphasis_inverse = 2131101339;

  @ColorRes
  public static final int stream_compose_text_high_emphasis_inverse_dark = 2131101340;

  @ColorRes
  public static final int stream_compose_text_low_emphasis = 2131101341;

  @ColorRes
  public static final int stream_compose_text_low_emphasis_dark = 2131101342;

  /**
   * Last and highest id in this class; a field added after it keeps the ascending order only if
   * its name also sorts last.
   */
  @ColorRes
  public static final int stream_compose_white_85 = 2131101344;
}
