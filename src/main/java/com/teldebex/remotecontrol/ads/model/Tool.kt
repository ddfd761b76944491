/*
 * Holds a flat set of integer settings keyed by ad placement and feature name, each defaulting to
 * 0 or 1, so a Tool built with no arguments already carries a complete configuration. As a data
 * class it gets value equality and copy(), which lets a caller override single fields by name
 * while the rest keep their defaults. Most fields are read-only, but four banner fields are
 * declared var and can change after construction, so a shared instance may not keep the values it
 * was created with.
 */
package com.teldebex.remotecontrol.ads.model

/**
 * Every full_ field comes as a _start and _loop pair, both defaulting to 0, while the banner and
 * native fields default to a mix of 0 and 1. For example, Tool(enable_iap = 1).copy(banner_home =
 * 1) differs from Tool() in exactly those two fields. The empty class body adds nothing beyond the
 * members the data class generates.
 */
data class Tool (

    val banner_home : Int = 0,
    val banner_room : Int = 0,
    val banner_search : Int = 0,
    val banner_choose_ir : Int = 0,
    val banner_detail_room : Int = 0,

    val banner_mirror_screen: Int = 1,
    val banner_add_device_to_room: Int = 1,
    val banner_choose_device: Int = 1,
    var banner_cast_photo : Int = 1,
    var banner_choose_connect : Int = 1,
    var banner_detail_photo : Int = 1,
    var banner_detail_album : Int = 1,

    val collapsible_admob : Int = 1,
    val native_detail_remote : Int = 1,
    val native_chrome_cast : Int = 0,
    val native_pick_photo : Int = 0,
    val native_pick_video : Int = 1,
    val native_pick_audio : Int = 1,
    val native_item_photo : Int = 0,
    val native_item_audio : Int = 0,
    val native_item_video : Int = 0,
    val banner_mediaplayer :  Int = 1,

    val enable_rating : Int = 0,
    val enable_iap : Int = 0,

    val full_open_app_start : Int = 0,
    val full_open_app_loop : Int = 0,

    val full_add_remote_start : Int = 0,
    val full_add_remote_loop : Int = 0,

    val full_add_open_remote_start : Int = 0,
    val full_add_open_remote_loop : Int = 0,

    val full_back_remote_start : Int = 0,
    val full_back_remote_loop : Int = 0,

    val full_click_search_cast_start : Int = 0,
    val full_click_search_cast_loop : Int = 0,

    val full_click_photo_loop : Int = 0,
    val full_click_photo_start : Int = 0,

    val full_click_video_loop : Int = 0,
    val full_click_video_start : Int = 0,

    val full_click_audio_loop : Int = 0,
    val full_click_audio_start : Int = 0,

    val full_click_mirror_screen_loop : Int = 0,
    val full_click_mirror_screen_start : Int = 0,

    val full_click_detail_room_loop : Int = 0,
    val full_click_detail_room_start : Int = 0,

    val full_click_youtube_loop : Int = 0,
    val full_click_youtube_start : Int = 0,

    val full_click_tiktok_loop : Int = 0,
    val full_click_tiktok_start : Int = 0,

    val full_back_youtube_loop : Int = 0,
    val full_back_youtube_start : Int = 0,

    val full_back_tiktok_loop : Int = 0,
    val full_back_tiktok_start : Int = 0,

    val full_back_photo_loop : Int = 0,
    val full_back_photo_start : Int = 0,

    val full_back_audio_loop : Int = 0,
    val full_back_audio_start : Int = 0,

    val full_back_video_loop : Int = 0,
    val full_back_video_start : Int = 0,

    val full_back_mirrorscreen_loop : Int = 0,
    val full_back_mirrorscreen_start : Int = 0,

    val full_back_web_loop : Int = 0,
    val full_back_web_start : Int = 0,
) {

}
