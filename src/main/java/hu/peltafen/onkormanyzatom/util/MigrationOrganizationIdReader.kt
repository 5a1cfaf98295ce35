/*
 * Maps the current cursor row to its integer "id" column value.
 */
package hu.peltafen.onkormanyzatom.util

import android.database.Cursor

object MigrationOrganizationIdReader: (Cursor) -> Int by { it.getInt("id") }
