/*
 * Maps each string name to a fixed int id, for code that needs an int string resource id. Every
 * field is a static final int with a constant initializer, so the number is copied into each class
 * that reads it, and code that is not recompiled keeps the old value. The ids ascend in the same
 * order as the names sort, with frequent gaps, so a string must be reached through its field name
 * and never by adding to another id. The names fall into two prefixes: stream_compose_ holds
 * everything up to stream_compose_waiting_for_network, and stream_ui_ follows it. Within each
 * prefix, names sharing a stem such as message_composer or poll_option sit together.
 */
package io.getstream.chat.android.compose;

import androidx.annotation.StringRes;

@SuppressWarnings("all")
public abstract class R$string {
  @StringRes
  public static final int stream_compose_add_answer = 2132085026;

  @StringRes
  public static final int stream_compose_also_sent_to_channel = 2132085027;

  @StringRes
  public static final int stream_compose_attachment_gallery_share = 2132085028;

  @StringRes
  public static final int stream_compose_attachments = 2132085029;

  @StringRes
  public static final int stream_compose_audio_recording_preview = 2132085030;

  @StringRes
  public static final int stream_compose_cancel = 2132085032;

  @StringRes
  public static final int stream_compose_cannot_send_messages_label = 2132085033;

  @StringRes
  public static final int stream_compose_capture_option = 2132085034;

  /**
   * The five stream_compose_cd_ names sit together here. Their ids, 2132085035 to 2132085039, are
   * consecutive only because the names sort next to each other.
   */
  @StringRes
  public static final int stream_compose_cd_channel_item = 2132085035;

  @StringRes
  public static final int stream_compose_cd_message_input = 2132085036;

  @StringRes
  public static final int stream_compose_cd_message_item = 2132085037;

  @StringRes
  public static final int stream_compose_cd_play_button = 2132085038;

  @StringRes
  public static final int stream_compose_cd_record_audio_message = 2132085039;

  @StringRes
  public static final int stream_compose_cd_send_button = 2132085040;

  /**
   * The channel_list names run to stream_compose_channel_list_you. The next id jumps from
   * stream_compose_confirm, 2132085046, to stream_compose_disconnected, 2132085051. Gaps like this
   * one mean the id range is not a complete index of this class.
   */
  @StringRes
  public static final int stream_compose_channel_list_draft = 2132085041;

  @StringRes
  public static final int stream_compose_channel_list_empty_channels = 2132085042;

  @StringRes
  public static final int stream_compose_channel_list_empty_search_results = 2132085043;

  @StringRes
  public static final int stream_compose_channel_list_header_new_chat = 2132085044;

  @StringRes
  public static final int stream_compose_channel_list_you = 2132085045;

  @StringRes
  public static final int stream_compose_confirm = 2132085046;

  @StringRes
  public static final int stream_compose_disconnected = 2132085051;

  @StringRes
  public static final int stream_compose_dismiss = 2132085052;

  @StringRes
  public static final int stream_compose_download = 2132085053;

  @StringRes
  public static final int stream_compose_edit_answer = 2132085054;

  @StringRes
  public static final int stream_compose_edit_message = 2132085055;

  @StringRes
  public static final int stream_compose_files_option = 2132085056;

  @StringRes
  public static final int stream_compose_grant_permission = 2132085061;

  @StringRes
  public static final int stream_compose_image_options = 2132085062;

  @StringRes
  public static final int stream_compose_image_order = 2132085063;

  @StringRes
  public static final int stream_compose_image_preview_photos = 2132085065;

  @StringRes
  public static final int stream_compose_image_preview_share = 2132085068;

  @StringRes
  public static final int stream_compose_images_option = 2132085070;

  @StringRes
  public static final int stream_compose_in = 2132085071;

  /**
   * Media-gallery names follow. Two separate groups share the media_gallery stem: the _preview_
   * names and the _share_large_file_prompt_ pair. Both have to be searched for when gathering all
   * names with that stem.
   */
  @StringRes
  public static final int stream_compose_media_gallery_preview_could_not_share_attachment = 2132085073;

  @StringRes
  public static final int stream_compose_media_gallery_preview_delete = 2132085074;

  @StringRes
  public static final int stream_compose_media_gallery_preview_preparing = 2132085077;

  @StringRes
  public static final int stream_compose_media_gallery_preview_reply = 2132085078;

  @StringRes
  public static final int stream_compose_media_gallery_preview_save_image = 2132085079;

  @StringRes
  public static final int stream_compose_media_gallery_preview_show_in_chat = 2132085081;

  /**
   * The two large-file prompt names differ only in their _message and _title endings. Their ids,
   * 2132085082 and 2132085083, are adjacent because those endings sort together.
   */
  @StringRes
  public static final int stream_compose_media_gallery_share_large_file_prompt_message = 2132085082;

  @StringRes
  public static final int stream_compose_media_gallery_share_large_file_prompt_title = 2132085083;

  @StringRes
  public static final int stream_compose_member_count_online = 2132085084;

  /**
   * The stream_compose_message_composer_ names run to slide_to_cancel. Four of them start with
   * error_, for attachment count, file size, message length and links.
   */
  @StringRes
  public static final int stream_compose_message_composer_command_template = 2132085085;

  @StringRes
  public static final int stream_compose_message_composer_error_attachment_count = 2132085086;

  @StringRes
  public static final int stream_compose_message_composer_error_file_size = 2132085087;

  @StringRes
  public static final int stream_compose_message_composer_error_message_length = 2132085088;

  @StringRes
  public static final int stream_compose_message_composer_error_sending_links_not_allowed = 2132085089;

  @StringRes
  public static final int stream_compose_message_composer_file_not_supported = 2132085090;

  @StringRes
  public static final int stream_compose_message_composer_hold_to_record = 2132085091;

  @StringRes
  public static final int stream_compose_message_composer_instant_commands = 2132085092;

  @StringRes
  public static final int stream_compose_message_composer_show_in_channel = 2132085093;

  @StringRes
  public static final int stream_compose_message_composer_slide_to_cancel = 2132085094;

  @StringRes
  public static final int stream_compose_message_deleted = 2132085095;

  @StringRes
  public static final int stream_compose_message_label = 2132085096;

  /**
   * The stream_compose_message_list_ names run from here to message_list_you. The show_original
   * and show_translation pair is followed by message_list_translated, whose id skips ahead to
   * 2132085108.
   */
  @StringRes
  public static final int stream_compose_message_list_empty_messages = 2132085097;

  @StringRes
  public static final int stream_compose_message_list_error_cannot_open_link = 2132085098;

  @StringRes
  public static final int stream_compose_message_list_footnote_edited = 2132085099;

  @StringRes
  public static final int stream_compose_message_list_giphy_cancel = 2132085100;

  @StringRes
  public static final int stream_compose_message_list_giphy_send = 2132085101;

  @StringRes
  public static final int stream_compose_message_list_giphy_shuffle = 2132085102;

  @StringRes
  public static final int stream_compose_message_list_giphy_title = 2132085103;

  @StringRes
  public static final int stream_compose_message_list_show_original = 2132085104;

  @StringRes
  public static final int stream_compose_message_list_show_translation = 2132085105;

  @StringRes
  public static final int stream_compose_message_list_translated = 2132085108;

  @StringRes
  public static final int stream_compose_message_list_unread_separator = 2132085109;

  @StringRes
  public static final int stream_compose_message_list_unsupported_attachment = 2132085110;

  @StringRes
  public static final int stream_compose_message_list_you = 2132085111;

  @StringRes
  public static final int stream_compose_message_moderated = 2132085112;

  /**
   * stream_compose_message_preview_sender is followed by stream_compose_ok at 2132085116, another
   * jump in the sequence.
   */
  @StringRes
  public static final int stream_compose_message_preview_sender = 2132085113;

  @StringRes
  public static final int stream_compose_ok = 2132085116;

  @StringRes
  public static final int stream_compose_only_visible_to_you = 2132085117;

  @StringRes
  public static final int stream_compose_pinned_message_list_empty_description = 2132085120;

  @StringRes
  public static final int stream_compose_pinned_message_list_empty_title = 2132085121;

  @StringRes
  public static final int stream_compose_pinned_to_channel_by = 2132085123;

  /**
   * The poll names begin here. The poll_option_ group includes a four-name set sharing
   * poll_option_discard_dialog_ (cancel, confirm, description, title), two error_ names and four
   * switch_ names. Those switch_ names are for adding a comment, anonymous polls, multiple answers
   * and suggesting an option.
   */
  @StringRes
  public static final int stream_compose_poll_closed_preview = 2132085125;

  @StringRes
  public static final int stream_compose_poll_created_preview = 2132085126;

  @StringRes
  public static final int stream_compose_poll_end_vote = 2132085127;

  @StringRes
  public static final int stream_compose_poll_option = 2132085128;

  @StringRes
  public static final int stream_compose_poll_option_description = 2132085129;

  @StringRes
  public static final int stream_compose_poll_option_discard_dialog_cancel = 2132085130;

  @StringRes
  public static final int stream_compose_poll_option_discard_dialog_confirm = 2132085131;

  @StringRes
  public static final int stream_compose_poll_option_discard_dialog_description = 2132085132;

  @StringRes
  public static final int stream_compose_poll_option_discard_dialog_title = 2132085133;

  /**
   * Worked example of name order deciding ids: poll_option_error_duplicated is 2132085134 and
   * poll_option_error_exceed is 2132085135, because "d" sorts before "e".
   */
  @StringRes
  public static final int stream_compose_poll_option_error_duplicated = 2132085134;

  @StringRes
  public static final int stream_compose_poll_option_error_exceed = 2132085135;

  @StringRes
  public static final int stream_compose_poll_option_hint = 2132085136;

  @StringRes
  public static final int stream_compose_poll_option_max_number_of_answers_hint = 2132085137;

  @StringRes
  public static final int stream_compose_poll_option_switch_add_comment = 2132085138;

  @StringRes
  public static final int stream_compose_poll_option_switch_anonymous_poll = 2132085139;

  @StringRes
  public static final int stream_compose_poll_option_switch_multiple_answers = 2132085140;

  @StringRes
  public static final int stream_compose_poll_option_switch_suggest_option = 2132085141;

  @StringRes
  public static final int stream_compose_poll_option_title = 2132085142;

  @StringRes
  public static final int stream_compose_poll_questions_description = 2132085144;

  @StringRes
  public static final int stream_compose_poll_questions_title = 2132085145;

  @StringRes
  public static final int stream_compose_poll_see_more_options = 2132085147;

  /**
   * stream_compose_poll_suggest_option and stream_compose_suggest_an_option further down are
   * distinct names with distinct ids.
   */
  @StringRes
  public static final int stream_compose_poll_suggest_option = 2132085148;

  @StringRes
  public static final int stream_compose_poll_title = 2132085149;

  @StringRes
  public static final int stream_compose_poll_view_result = 2132085150;

  /**
   * The four stream_compose_quoted_message_ names have consecutive ids, 2132085152 to 2132085155.
   * The last of them, quoted_message_poll, drops the _tag ending the others share.
   */
  @StringRes
  public static final int stream_compose_quoted_message_file_tag = 2132085152;

  @StringRes
  public static final int stream_compose_quoted_message_giphy_tag = 2132085153;

  @StringRes
  public static final int stream_compose_quoted_message_image_tag = 2132085154;

  @StringRes
  public static final int stream_compose_quoted_message_poll = 2132085155;

  @StringRes
  public static final int stream_compose_recent_files = 2132085156;

  @StringRes
  public static final int stream_compose_record_audio_message = 2132085157;

  @StringRes
  public static final int stream_compose_remaining_media_attachments_count = 2132085159;

  /**
   * replied_to and replied_to_thread are separate names, and stream_compose_reply_to_message is a
   * third id. Choosing among them must be done by exact name.
   */
  @StringRes
  public static final int stream_compose_replied_to = 2132085160;

  @StringRes
  public static final int stream_compose_replied_to_thread = 2132085161;

  @StringRes
  public static final int stream_compose_reply_to_message = 2132085163;

  @StringRes
  public static final int stream_compose_scroll_to_bottom = 2132085165;

  @StringRes
  public static final int stream_compose_search_input_cancel = 2132085166;

  @StringRes
  public static final int stream_compose_search_input_hint = 2132085167;

  /**
   * The nine stream_compose_selected_channel_menu_ names run to view_info. Their ids skip from
   * dismiss at 2132085172 to leave_group at 2132085173 and then to mute_channel at 2132085176.
   */
  @StringRes
  public static final int stream_compose_selected_channel_menu_archive_channel = 2132085168;

  @StringRes
  public static final int stream_compose_selected_channel_menu_delete_conversation = 2132085169;

  @StringRes
  public static final int stream_compose_selected_channel_menu_dismiss = 2132085172;

  @StringRes
  public static final int stream_compose_selected_channel_menu_leave_group = 2132085173;

  @StringRes
  public static final int stream_compose_selected_channel_menu_mute_channel = 2132085176;

  @StringRes
  public static final int stream_compose_selected_channel_menu_pin_channel = 2132085177;

  @StringRes
  public static final int stream_compose_selected_channel_menu_unarchive_channel = 2132085178;

  @StringRes
  public static final int stream_compose_selected_channel_menu_unmute_channel = 2132085179;

  @StringRes
  public static final int stream_compose_selected_channel_menu_unpin_channel = 2132085180;

  @StringRes
  public static final int stream_compose_selected_channel_menu_view_info = 2132085181;

  @StringRes
  public static final int stream_compose_send_attachment = 2132085182;

  @StringRes
  public static final int stream_compose_send_message = 2132085183;

  @StringRes
  public static final int stream_compose_show_more_reactions = 2132085185;

  @StringRes
  public static final int stream_compose_suggest_an_option = 2132085187;

  /**
   * Thread names: thread_list_empty_title, thread_reply, thread_subtitle and thread_title. A
   * plural for new threads lives with the plurals ids, not here.
   */
  @StringRes
  public static final int stream_compose_thread_list_empty_title = 2132085188;

  @StringRes
  public static final int stream_compose_thread_reply = 2132085189;

  @StringRes
  public static final int stream_compose_thread_subtitle = 2132085190;

  @StringRes
  public static final int stream_compose_thread_title = 2132085191;

  @StringRes
  public static final int stream_compose_upload_file_count = 2132085196;

  @StringRes
  public static final int stream_compose_upload_progress = 2132085197;

  /**
   * The three stream_compose_user_status_ names end the run of user-facing status strings.
   * last_seen and last_seen_just_now are separate ids.
   */
  @StringRes
  public static final int stream_compose_user_status_last_seen = 2132085198;

  @StringRes
  public static final int stream_compose_user_status_last_seen_just_now = 2132085199;

  @StringRes
  public static final int stream_compose_user_status_online = 2132085200;

  @StringRes
  public static final int stream_compose_view_answers = 2132085201;

  /**
   * Last stream_compose_ id. The stream_ui_ names that follow start at 2132085211, so nothing
   * between the two prefixes is defined in this class.
   */
  @StringRes
  public static final int stream_compose_waiting_for_network = 2132085202;

  /**
   * The stream_ui_channel_info_ names run from here to option_pinned_messages. They include paired
   * _conversation and _group variants for the delete, hide, leave and mute options, and the same
   * variants for the modal messages.
   */
  @StringRes
  public static final int stream_ui_channel_info_copy_user_handle = 2132085211;

  @StringRes
  public static final int stream_ui_channel_info_delete_conversation_modal_message = 2132085213;

  @StringRes
  public static final int stream_ui_channel_info_delete_group_modal_message = 2132085215;

  @StringRes
  public static final int stream_ui_channel_info_expand_button = 2132085216;

  /**
   * Each hide modal has a _clear_history name next to its _message name, for both the conversation
   * and the group variant.
   */
  @StringRes
  public static final int stream_ui_channel_info_hide_conversation_modal_clear_history = 2132085219;

  @StringRes
  public static final int stream_ui_channel_info_hide_conversation_modal_message = 2132085220;

  @StringRes
  public static final int stream_ui_channel_info_hide_group_modal_clear_history = 2132085222;

  @StringRes
  public static final int stream_ui_channel_info_hide_group_modal_message = 2132085223;

  @StringRes
  public static final int stream_ui_channel_info_leave_conversation_modal_message = 2132085225;

  @StringRes
  public static final int stream_ui_channel_info_leave_group_modal_message = 2132085227;

  @StringRes
  public static final int stream_ui_channel_info_member_add_button = 2132085228;

  /**
   * The member_modal_ names group three ban_ strings (expired, expires_at, no_expiration) and four
   * option_ strings. Those options are ban, message, remove and unban.
   */
  @StringRes
  public static final int stream_ui_channel_info_member_modal_ban_expired = 2132085229;

  @StringRes
  public static final int stream_ui_channel_info_member_modal_ban_expires_at = 2132085230;

  @StringRes
  public static final int stream_ui_channel_info_member_modal_ban_no_expiration = 2132085231;

  @StringRes
  public static final int stream_ui_channel_info_member_modal_option_ban_member = 2132085232;

  @StringRes
  public static final int stream_ui_channel_info_member_modal_option_message_member = 2132085233;

  @StringRes
  public static final int stream_ui_channel_info_member_modal_option_remove_member = 2132085234;

  @StringRes
  public static final int stream_ui_channel_info_member_modal_option_unban_member = 2132085235;

  /**
   * member_moderator and member_owner are adjacent ids, 2132085236 and 2132085237.
   */
  @StringRes
  public static final int stream_ui_channel_info_member_moderator = 2132085236;

  @StringRes
  public static final int stream_ui_channel_info_member_owner = 2132085237;

  @StringRes
  public static final int stream_ui_channel_info_name_field_label = 2132085240;

  @StringRes
  public static final int stream_ui_channel_info_name_field_placeholder = 2132085241;

  @StringRes
  public static final int stream_ui_channel_info_option_delete_conversation = 2132085242;

  @StringRes
  public static final int stream_ui_channel_info_option_delete_group = 2132085243;

  @StringRes
  public static final int stream_ui_channel_info_option_hide_conversation = 2132085244;

  @StringRes
  public static final int stream_ui_channel_info_option_hide_group = 2132085245;

  @StringRes
  public static final int stream_ui_channel_info_option_leave_conversation = 2132085246;

  @StringRes
  public static final int stream_ui_channel_info_option_leave_group = 2132085247;

  @StringRes
  public static final int stream_ui_channel_info_option_mute_conversation = 2132085248;

  @StringRes
  public static final int stream_ui_channel_info_option_mute_group = 2132085249;

  @StringRes
  public static final int stream_ui_channel_info_option_pinned_messages = 2132085250;

  /**
   * The stream_ui_message_composer_ names run to permissions_visual_media_add_more. The singular
   * permission_ names, paired as _message and _title per kind, sort before the plural permissions_
   * names. That is why the two spellings land in separate blocks of ids.
   */
  @StringRes
  public static final int stream_ui_message_composer_capture_media_take_photo = 2132085264;

  @StringRes
  public static final int stream_ui_message_composer_permission_audio_record_message = 2132085266;

  @StringRes
  public static final int stream_ui_message_composer_permission_audio_record_title = 2132085267;

  @StringRes
  public static final int stream_ui_message_composer_permission_camera_message = 2132085268;

  @StringRes
  public static final int stream_ui_message_composer_permission_camera_title = 2132085269;

  @StringRes
  public static final int stream_ui_message_composer_permission_setting_message = 2132085270;

  @StringRes
  public static final int stream_ui_message_composer_permission_storage_message = 2132085271;

  @StringRes
  public static final int stream_ui_message_composer_permission_storage_title = 2132085272;

  @StringRes
  public static final int stream_ui_message_composer_permissions_files_allow_audio_access = 2132085273;

  @StringRes
  public static final int stream_ui_message_composer_permissions_files_allow_more_visual_media = 2132085274;

  @StringRes
  public static final int stream_ui_message_composer_permissions_files_allow_visual_media_access = 2132085275;

  @StringRes
  public static final int stream_ui_message_composer_permissions_setting_button = 2132085276;

  @StringRes
  public static final int stream_ui_message_composer_permissions_visual_media_add_more = 2132085277;

  /**
   * The last four names carry the stream_ui_message_list_ prefix. message_list_message_deleted
   * here and stream_compose_message_deleted above are separate ids.
   */
  @StringRes
  public static final int stream_ui_message_list_attachment_display_error = 2132085279;

  @StringRes
  public static final int stream_ui_message_list_attachment_load_failed = 2132085282;

  @StringRes
  public static final int stream_ui_message_list_message_deleted = 2132085285;

  @StringRes
  public static final int stream_ui_message_list_video_display_error = 2132085286;
}
