/*
 * Builds the dashboard menu: a row height derived from the screen width, an ordered module list
 * from the Modules flags and build settings, a per-module enabled check, and the modules kept out
 * of the menu.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Modules

/**
 * Screen width minus three dp_16 margins, divided by 2.25, times two thirds: 1080 px with 48 px
 * margins gives (1080 - 144) / 2.25 * 0.667 ≈ 277 px.
 */
fun getMenuHeight(resources: Resources, windowManager: WindowManager): Float =
    (windowManager.getDefaultDisplaySize().x - resources.getDimensionPixelSize(R.dimen.dp_16) * 3) / 2.25f * 0.666666666666f

fun WindowManager.getDefaultDisplaySize(): Point {
    val displaySize = Point()
    defaultDisplay.getSize(displaySize)
    return displaySize
}

/**
 * Insertion order is menu order. LUNCH_DEPOSIT and RADIO depend only on BuildConfig.CITY_NAME,
 * YOUTUBE on the city or the flag, and GALLERIES only on a debug build.
 */
fun Modules.getAsMenuItems() = mutableListOf<MenuModule>().also { items ->
    if (articles) items += MenuModule.ARTICLES
    if (publications) items += MenuModule.PUBLICATIONS
    if (questionnaires) items += MenuModule.QUESTIONNAIRES
    if (events) items += MenuModule.EVENTS
    if (problems) items += MenuModule.PROBLEMS
    if (BuildConfig.CITY_NAME == "pilisvorosvar"
        || BuildConfig.CITY_NAME == "kispest") {
        items += MenuModule.LUNCH_DEPOSIT
    }
    if (cityCards) items += MenuModule.SMART_MAP
    if (BuildConfig.CITY_NAME == "tatabanya" || youtubeChannel) items += MenuModule.YOUTUBE
    if (municipalityTv) items += MenuModule.MUNICIPALITY_TV
    if (infoPage) items += MenuModule.INFORMATIONS
    if (BuildConfig.CITY_NAME == "oroszlany") items += MenuModule.RADIO

    if (BuildConfig.BUILD_TYPE == "debug") items += MenuModule.GALLERIES
}

/**
 * The when covers every MenuModule without an else, so a new enum value will not compile until it
 * gets a branch here. INFOLINK follows the same infoPage flag as INFORMATIONS.
 */
fun Modules.isModuleEnabled(menuModule: MenuModule) = when (menuModule) {
    MenuModule.ARTICLES -> articles
    MenuModule.PUBLICATIONS -> publications
    MenuModule.QUESTIONNAIRES -> questionnaires
    MenuModule.EVENTS -> events
    MenuModule.PROBLEMS -> problems
    MenuModule.SMART_MAP -> cityCards
    MenuModule.INFORMATIONS -> infoPage
    MenuModule.YOUTUBE -> youtubeChannel
    MenuModule.MUNICIPALITY_TV -> municipalityTv
    MenuModule.INFOLINK -> infoPage
    MenuModule.NOTIFICATIONS -> notifications

    MenuModule.SETTINGS,
    MenuModule.LUNCH_DEPOSIT -> true

    MenuModule.SCHEDULES,
    MenuModule.SMART_BENCH,
    MenuModule.CITY_CARD,
    MenuModule.PARKING,
    MenuModule.AID,
    MenuModule.MUNICIPALITY_INSTAGRAM,
    MenuModule.RADIO,
    MenuModule.GAMIFICATION,
    MenuModule.TREASURE_HUNT -> false

    MenuModule.GALLERIES -> BuildConfig.BUILD_TYPE == "debug"
}


/**
 * GALLERIES counts as hidden only outside debug builds, in line with getAsMenuItems, which adds it
 * only in debug.
 */
fun getNotAppearingModules () = mutableListOf<MenuModule>().also {
    it.add(MenuModule.SETTINGS)
    it.add(MenuModule.NOTIFICATIONS)
    it.add(MenuModule.INFOLINK)
    if (BuildConfig.BUILD_TYPE != "debug") it.add(MenuModule.GALLERIES)
}
