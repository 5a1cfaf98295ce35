/*
 * Links each numeric module id to the title string and drawable resources used for its menu entry,
 * and finds a module from its id. The ids are not contiguous: 10, 11, 12 and 15 have no constant,
 * so looking up any of them gives null.
 */
package hu.peltafen.onkormanyzatom.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import hu.peltafen.onkormanyzatom.R

/**
 * Menu modules
 *
 * @param id module id
 * @param text title string resource id
 * @param image image resource id, 0 if none
 */
enum class MenuModule(val id: Int, @StringRes val text: Int, @DrawableRes val image: Int) {
    SETTINGS(id = 0, text = R.string.settings_title, image = R.drawable.module_img_settings),
    ARTICLES(id = 1, text = R.string.articles_title, image = R.drawable.module_img_articles),
    EVENTS(id = 2, text = R.string.events_title, image = R.drawable.module_img_events),
    QUESTIONNAIRES(id = 3, text = R.string.questionnaires_title, image = R.drawable.module_img_questionnaires),
    PROBLEMS(id = 4, text = R.string.problems_title, image = R.drawable.module_img_problems),
    SMART_MAP(id = 5, text = R.string.smart_map_title, image = R.drawable.module_img_smart_map),
    PUBLICATIONS(id = 6, text = R.string.publications_title, image = R.drawable.module_img_publications),
    INFORMATIONS(id = 7, text = R.string.informations_title, image = R.drawable.module_img_information),
    YOUTUBE(id = 8, text = R.string.youtube_title, image = R.drawable.module_img_youtube),
    /**
     * The only entry with image 0. Android never assigns 0 to a real resource, so this value
     * cannot be used as a drawable without checking for 0 first.
     */
    NOTIFICATIONS(id = 9, text = R.string.notifications_title, image = 0),

    MUNICIPALITY_TV(id = 13, text = R.string.municipality_tv_title, image = R.drawable.module_img_municipality_tv),
    /**
     * INFOLINK reuses the INFORMATIONS drawable, so the two entries show the same image.
     */
    INFOLINK(id = 14, text = R.string.infolink_title, image = R.drawable.module_img_information),
    SMART_BENCH(id = 16, text = R.string.smart_bench_title, image = R.drawable.module_img_smart_bench),
    PARKING(id = 17, text = R.string.parking_title, image = R.drawable.module_img_parking),
    AID(id = 18, text = R.string.aid_title, image = R.drawable.module_img_aid),
    CITY_CARD(id = 19, text = R.string.city_card_title, image = R.drawable.module_img_city_card),
    SCHEDULES(id = 20, text = R.string.schedules_title, image = R.drawable.module_img_schedules),
    TREASURE_HUNT(id = 21, text = R.string.treasure_hunt_title, image = R.drawable.module_img_treasure_hunt),
    MUNICIPALITY_INSTAGRAM(id = 22, text = R.string.municipality_instagram_title, image = R.drawable.module_img_municipality_instagram),
    GAMIFICATION(id = 23, text = R.string.gamification_title, image = R.drawable.module_img_gamification),
    LUNCH_DEPOSIT(id = 24, text = R.string.lunch_deposit_title, image = R.drawable.module_img_lunch_deposit),
    RADIO(id = 25, text = R.string.radio_title, image = R.drawable.module_img_radio),

    /**
     * GALLERIES reuses the EVENTS drawable, and the semicolon ends the constant list before the
     * companion object.
     */
    GALLERIES(id = 26, text = R.string.galleries_title, image = R.drawable.module_img_events);

    companion object {
        /**
         * Get the module belonging to an id
         */
        fun valueOf(id: Int): MenuModule? = if (id == -1) {
            null
        } else {
            // Scans a fresh values() array and returns the first match; ids are unique, so
            // valueOf(17) returns PARKING and valueOf(15) returns null.
            values().firstOrNull { it.id == id }
        }
    }
}
