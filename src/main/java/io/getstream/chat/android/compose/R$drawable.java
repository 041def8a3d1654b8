/*
 * Maps each drawable name to a fixed int id, for code that needs an int drawable resource id.
 * Every field is a static final int with a constant initializer, so Java inlines the number into
 * each class that reads it, and a changed value only takes effect in code that is recompiled. The
 * values ascend in the same order as the names sort, with gaps between some neighbours, so ids
 * cannot be derived from one another by counting. Related names form families by prefix:
 * stream_compose_ic_file_*, stream_compose_ic_mic*, the stream_compose_ic_reaction_* names with
 * their _selected partners, and three names that start with stream_ic_ instead of stream_compose_.
 */
package io.getstream.chat.android.compose;

import androidx.annotation.DrawableRes;

@SuppressWarnings("all")
public abstract class R$drawable {
  @DrawableRes
  public static final int stream_compose_empty_channels = 2131231781;

  @DrawableRes
  public static final int stream_compose_empty_search_results = 2131231782;

  @DrawableRes
  public static final int stream_compose_giphy_label = 2131231783;

  /**
   * The stream_compose_ic_ names begin here and run to stream_compose_ic_visible_to_you. Their ids
   * ascend with the name order but skip numbers, for example 2131231788 to 2131231790, so code
   * must look ids up by name and never step through them numerically.
   */
  @DrawableRes
  public static final int stream_compose_ic_add = 2131231784;

  @DrawableRes
  public static final int stream_compose_ic_archive = 2131231785;

  @DrawableRes
  public static final int stream_compose_ic_arrow_back = 2131231786;

  @DrawableRes
  public static final int stream_compose_ic_arrow_down = 2131231787;

  @DrawableRes
  public static final int stream_compose_ic_arrow_left_black = 2131231788;

  @DrawableRes
  public static final int stream_compose_ic_attachments = 2131231790;

  @DrawableRes
  public static final int stream_compose_ic_check_circle = 2131231792;

  @DrawableRes
  public static final int stream_compose_ic_checkmark = 2131231793;

  @DrawableRes
  public static final int stream_compose_ic_clear = 2131231796;

  @DrawableRes
  public static final int stream_compose_ic_clock = 2131231797;

  @DrawableRes
  public static final int stream_compose_ic_close = 2131231798;

  @DrawableRes
  public static final int stream_compose_ic_command = 2131231799;

  @DrawableRes
  public static final int stream_compose_ic_copy = 2131231800;

  @DrawableRes
  public static final int stream_compose_ic_delete = 2131231801;

  @DrawableRes
  public static final int stream_compose_ic_download = 2131231803;

  @DrawableRes
  public static final int stream_compose_ic_drag_handle = 2131231804;

  @DrawableRes
  public static final int stream_compose_ic_edit = 2131231805;

  @DrawableRes
  public static final int stream_compose_ic_error = 2131231806;

  /**
   * The ic_file_ names run from here to ic_file_zip in sorted name order. Worked example: file_7z
   * is 2131231807 and file_aac is 2131231808, but file_aac to file_audio_generic jumps to
   * 2131231810, so a loop from the first id to the last would hit numbers that match no field
   * here.
   */
  @DrawableRes
  public static final int stream_compose_ic_file_7z = 2131231807;

  @DrawableRes
  public static final int stream_compose_ic_file_aac = 2131231808;

  @DrawableRes
  public static final int stream_compose_ic_file_audio_generic = 2131231810;

  @DrawableRes
  public static final int stream_compose_ic_file_csv = 2131231811;

  @DrawableRes
  public static final int stream_compose_ic_file_doc = 2131231812;

  @DrawableRes
  public static final int stream_compose_ic_file_docx = 2131231813;

  /**
   * This and ic_file_picker share the ic_file_ prefix with the per-type names around them. A
   * lookup that builds a name from a file extension could therefore match them too if the
   * extension were "download" or "picker".
   */
  @DrawableRes
  public static final int stream_compose_ic_file_download = 2131231814;

  /**
   * The two names ending in _generic, here and at ic_file_audio_generic and ic_file_video_generic,
   * are the only ic_file_ entries not named after a single extension.
   */
  @DrawableRes
  public static final int stream_compose_ic_file_generic = 2131231815;

  @DrawableRes
  public static final int stream_compose_ic_file_html = 2131231816;

  /**
   * Uppercase or mixed-case extensions do not match these names, since every field name here is
   * lowercase.
   */
  @DrawableRes
  public static final int stream_compose_ic_file_m4a = 2131231817;

  @DrawableRes
  public static final int stream_compose_ic_file_md = 2131231818;

  @DrawableRes
  public static final int stream_compose_ic_file_mov = 2131231819;

  @DrawableRes
  public static final int stream_compose_ic_file_mp3 = 2131231820;

  @DrawableRes
  public static final int stream_compose_ic_file_mp4 = 2131231821;

  @DrawableRes
  public static final int stream_compose_ic_file_odt = 2131231822;

  @DrawableRes
  public static final int stream_compose_ic_file_pdf = 2131231823;

  @DrawableRes
  public static final int stream_compose_ic_file_picker = 2131231824;

  @DrawableRes
  public static final int stream_compose_ic_file_ppt = 2131231825;

  @DrawableRes
  public static final int stream_compose_ic_file_pptx = 2131231826;

  @DrawableRes
  public static final int stream_compose_ic_file_rar = 2131231827;

  @DrawableRes
  public static final int stream_compose_ic_file_rtf = 2131231828;

  @DrawableRes
  public static final int stream_compose_ic_file_tar = 2131231829;

  @DrawableRes
  public static final int stream_compose_ic_file_txt = 2131231831;

  @DrawableRes
  public static final int stream_compose_ic_file_video_generic = 2131231832;

  @DrawableRes
  public static final int stream_compose_ic_file_xls = 2131231833;

  @DrawableRes
  public static final int stream_compose_ic_file_xlsx = 2131231834;

  @DrawableRes
  public static final int stream_compose_ic_file_zip = 2131231835;

  @DrawableRes
  public static final int stream_compose_ic_gallery = 2131231837;

  @DrawableRes
  public static final int stream_compose_ic_giphy = 2131231838;

  @DrawableRes
  public static final int stream_compose_ic_image_picker = 2131231839;

  @DrawableRes
  public static final int stream_compose_ic_left = 2131231840;

  @DrawableRes
  public static final int stream_compose_ic_media_picker = 2131231842;

  @DrawableRes
  public static final int stream_compose_ic_mentions = 2131231843;

  @DrawableRes
  public static final int stream_compose_ic_menu_vertical = 2131231844;

  @DrawableRes
  public static final int stream_compose_ic_message_pinned = 2131231845;

  /**
   * Four mic names share this stem: ic_mic, ic_mic_active, ic_mic_lock and ic_mic_locked. They
   * have ids 2131231846 to 2131231849, consecutive only because their names sort next to each
   * other.
   */
  @DrawableRes
  public static final int stream_compose_ic_mic = 2131231846;

  @DrawableRes
  public static final int stream_compose_ic_mic_active = 2131231847;

  @DrawableRes
  public static final int stream_compose_ic_mic_lock = 2131231848;

  @DrawableRes
  public static final int stream_compose_ic_mic_locked = 2131231849;

  @DrawableRes
  public static final int stream_compose_ic_more = 2131231850;

  @DrawableRes
  public static final int stream_compose_ic_more_files = 2131231851;

  /**
   * ic_mute and ic_muted are separate names with separate ids, and so are ic_unmute further down.
   * A lookup by name has to use the exact spelling.
   */
  @DrawableRes
  public static final int stream_compose_ic_mute = 2131231852;

  @DrawableRes
  public static final int stream_compose_ic_muted = 2131231853;

  @DrawableRes
  public static final int stream_compose_ic_new_chat = 2131231854;

  @DrawableRes
  public static final int stream_compose_ic_pause = 2131231855;

  @DrawableRes
  public static final int stream_compose_ic_person = 2131231856;

  @DrawableRes
  public static final int stream_compose_ic_person_remove = 2131231857;

  @DrawableRes
  public static final int stream_compose_ic_pin = 2131231858;

  @DrawableRes
  public static final int stream_compose_ic_pinned_messages_empty = 2131231859;

  @DrawableRes
  public static final int stream_compose_ic_play = 2131231860;

  @DrawableRes
  public static final int stream_compose_ic_poll = 2131231861;

  /**
   * Five reaction names each come with a partner ending in _selected: lol, love, thumbs_down,
   * thumbs_up and wut. In every pair the _selected id is the base id plus one, as with 2131231862
   * and 2131231863 here. That follows from the sort order, not from any rule in this class, so
   * code should still choose the partner by name.
   */
  @DrawableRes
  public static final int stream_compose_ic_reaction_lol = 2131231862;

  @DrawableRes
  public static final int stream_compose_ic_reaction_lol_selected = 2131231863;

  @DrawableRes
  public static final int stream_compose_ic_reaction_love = 2131231864;

  @DrawableRes
  public static final int stream_compose_ic_reaction_love_selected = 2131231865;

  @DrawableRes
  public static final int stream_compose_ic_reaction_thumbs_down = 2131231866;

  @DrawableRes
  public static final int stream_compose_ic_reaction_thumbs_down_selected = 2131231867;

  @DrawableRes
  public static final int stream_compose_ic_reaction_thumbs_up = 2131231868;

  @DrawableRes
  public static final int stream_compose_ic_reaction_thumbs_up_selected = 2131231869;

  @DrawableRes
  public static final int stream_compose_ic_reaction_wut = 2131231870;

  @DrawableRes
  public static final int stream_compose_ic_reaction_wut_selected = 2131231871;

  @DrawableRes
  public static final int stream_compose_ic_reply = 2131231872;

  @DrawableRes
  public static final int stream_compose_ic_search = 2131231874;

  @DrawableRes
  public static final int stream_compose_ic_send = 2131231875;

  @DrawableRes
  public static final int stream_compose_ic_share = 2131231876;

  @DrawableRes
  public static final int stream_compose_ic_show_in_chat = 2131231877;

  @DrawableRes
  public static final int stream_compose_ic_stop_circle = 2131231878;

  /**
   * ic_thread and ic_threads_empty are different names with different ids.
   */
  @DrawableRes
  public static final int stream_compose_ic_thread = 2131231879;

  @DrawableRes
  public static final int stream_compose_ic_threads_empty = 2131231880;

  /**
   * ic_unarchive and ic_unpin sit next to the ic_archive and ic_pin names only by meaning. Their
   * ids are far apart because the names sort differently.
   */
  @DrawableRes
  public static final int stream_compose_ic_unarchive = 2131231881;

  @DrawableRes
  public static final int stream_compose_ic_union = 2131231882;

  @DrawableRes
  public static final int stream_compose_ic_unmute = 2131231883;

  @DrawableRes
  public static final int stream_compose_ic_unpin = 2131231884;

  @DrawableRes
  public static final int stream_compose_ic_video = 2131231885;

  @DrawableRes
  public static final int stream_compose_ic_visible_to_you = 2131231886;

  /**
   * These two names lack the ic_ segment, so a search for stream_compose_ic_ names will not find
   * them.
   */
  @DrawableRes
  public static final int stream_compose_message_seen = 2131231887;

  @DrawableRes
  public static final int stream_compose_message_sent = 2131231888;

  /**
   * The last three fields start with stream_ic_ rather than stream_compose_. Because that prefix
   * sorts after stream_compose_, they hold the highest ids in the class, from 2131231889 to
   * 2131231891.
   */
  @DrawableRes
  public static final int stream_ic_ban = 2131231889;

  @DrawableRes
  public static final int stream_ic_hide = 2131231890;

  @DrawableRes
  public static final int stream_ic_member_add = 2131231891;
}
