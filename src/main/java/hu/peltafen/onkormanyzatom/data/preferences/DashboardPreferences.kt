/*
 * Persists dashboard state in one private SharedPreferences file: the number of pinned slots,
 * which module id sits in each slot, per-module click counts and a premium flag. Slots are stored
 * as separate integer keys built from a numbered format, so lookups by module scan every stored
 * key that has the slot prefix. setPinnedModule keeps a module in a single slot by swapping it
 * with the slot's current occupant. logout clears only the slots and click counts. A deprecated
 * migration moves the older two-key layout into slots 0 and 1.
 */
package hu.peltafen.onkormanyzatom.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import hu.peltafen.onkormanyzatom.data.model.MenuModule

object DashboardPreferences {

    private const val PREFERENCES_NAME = "dashboard_preferences"

    private fun prefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    // We can store and persist pinned modules.
    private const val PINNED_MODULE_COUNT = "pinned_module_count"
    private const val PINNED_MODULE_POSITION_FORMAT = "pinned_module_position_%d"
    /**
     * Builds a slot key: position 3 gives "pinned_module_position_3".
     */
    fun getPositionKey(position: Int): String = PINNED_MODULE_POSITION_FORMAT.format(position)
    private fun SharedPreferences.getPinnedModule(position: Int): MenuModule? {
        // A slot that was never stored is read as -1 before conversion.
        return MenuModule.Companion.valueOf(getInt(getPositionKey(position), -1))
    }

    fun getPinnedModuleCount(context: Context): Int {
        // Without a stored value there are two slots.
        return prefs(context).getInt(PINNED_MODULE_COUNT, 2)
    }

    fun setPinnedModuleCount(context: Context, count: Int) {
        // Only even counts of at least two are accepted: 2 and 4 pass, while 0 and 3 throw.
        if (count < 2 || count % 2 != 0) throw IllegalArgumentException("$count < 2 || count%2 != 0$")
        prefs(context).edit { putInt(PINNED_MODULE_COUNT, count) }
    }

    fun getPinnedModule(context: Context, position: Int) : MenuModule? {
        return prefs(context).getPinnedModule(position)
    }

    /**
     * Returns the slot number parsed from the matching key's last underscore segment, or null if
     * no slot holds this module's id.
     */
    fun getPinnedModulePosition(context: Context, module: MenuModule) : Int? {
        return prefs(context)
            .all.filter { it.key.startsWith("pinned_module_position") }
            .entries.find { it.value as? Int == module.id }
            ?.run { key.substringAfterLast("_").toInt() }
    }

    /// Replace or Swap the current module with the given position with the given one
    /// If the module is already in an other position, that one will get swaped as well.
    fun setPinnedModule(context: Context,
                                  position: Int,
                                  module: MenuModule,
                                  allowSwap: Boolean = true) {
        val pref = prefs(context)
        val targetPositionKey = getPositionKey(position)

        // Find if the given module is actually in an other position, if yes put that key here
        val existingPositionKey = pref
            .all.filter { it.key.startsWith("pinned_module_position", true) }
            .entries.findLast { it.value as? Int == module.id }?.key

        // Worked swap: module A sits in slot 3 and slot 0 holds B. Calling with position 0 writes
        // B to slot 3 and A to slot 0. If slot 0 is empty, slot 3 is removed instead. With
        // allowSwap false, any earlier slot of the module is left in place.
        if (allowSwap && existingPositionKey!=null) {
            // get the module currently at the target position
            val currentModule = pref.getPinnedModule(position)

            prefs(context).edit {
                if (currentModule!=null) {
                    putInt(existingPositionKey, currentModule.id)
                } else {
                    remove(existingPositionKey)
                }
                putInt(targetPositionKey, module.id)
            }
        } else {
            // Simple replace.
            pref.edit { putInt(targetPositionKey, module.id) }
        }
    }

    fun getPinnedModules(context: Context): List<MenuModule?> {
        return prefs(context).run {
            // Unset slots come back as null entries, so the list length always equals the count.
            val count = getInt(PINNED_MODULE_COUNT, 2)
            (0 until count).map { getPinnedModule(it) }
        }
    }

    private const val MODULE_CLICK_COUNT_FORMAT = "module_click_count_%d"
    fun getClickCount(context: Context, module: MenuModule): Int {
        // Ids of zero or below are not tracked and always report 0.
        return if (module.id>0) {
            prefs(context).getInt(MODULE_CLICK_COUNT_FORMAT.format(module.id), 0)
        } else {
            0
        }
    }

    fun onModuleClicked(context: Context, module: MenuModule) {
        increaseClickCount(context, module)
    }

    private fun increaseClickCount(context: Context, module: MenuModule) {
        // Reads the current value and then writes it plus one in a separate edit, so a first click
        // stores 1.
        if (module.id >= 1) {
            val clickCount = getClickCount(context, module)
            prefs(context).edit {
                putInt(MODULE_CLICK_COUNT_FORMAT.format(module.id), clickCount + 1)
            }
        }
    }

    /**
     * The slot count and the premium flag are kept. Keys are removed in one edit that is applied
     * when the block finishes.
     */
    fun logout(context: Context) = with (prefs(context)) {
        edit {
            // Remove the pinned modules
            all.filter { it.key.startsWith("pinned_module_position_", true) }
                .entries.forEach { remove(it.key) }

            // Remove clickcounts
            MenuModule.values().forEach {
                remove(MODULE_CLICK_COUNT_FORMAT.format(it.id))
            }
        }
    }

    private const val PREMIUM_ENABLED = "premium_enabled"

    fun getIsPremiumEnabled(context: Context): Boolean? {
        return with (prefs(context)) {
            // Returns null when the flag was never written, so callers can tell "unset" apart from
            // false.
            if (contains(PREMIUM_ENABLED)) getBoolean(PREMIUM_ENABLED, true) else null
        }
    }

    fun setIsPremiumEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit { putBoolean(PREMIUM_ENABLED, enabled) }
    }

    @Deprecated("")
    fun addMorePinnedModulesIfNeeded(context: Context) {
        with(prefs(context)) {
            // If the old left/right modules are present, move them to positions 0 and 1 and remove them
            if (contains("left_module") || contains("right_module")) {
                // If only one old key exists, the other slot is still written, with the value -1.
                val leftModule = getInt("left_module", -1)
                val rightModule = getInt("right_module", -1)
                edit {
                    putInt(getPositionKey(0), leftModule)
                    putInt(getPositionKey(1), rightModule)
                    remove("left_module")
                    remove("right_module")
                }
            }
        }
    }
}
