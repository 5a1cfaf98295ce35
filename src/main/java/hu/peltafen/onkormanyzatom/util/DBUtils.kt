package hu.peltafen.onkormanyzatom.util

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * All eight arguments are passed by position, so the call in the body matches the framework's own
 * eight-argument member query, not this extension. Callers can give only the table plus named
 * arguments, for example query(t, limit = "1").
 */
fun SQLiteDatabase.query(
        table: String,
        coloumns: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null) = query(table, coloumns, selection, selectionArgs, groupBy, having, orderBy, limit)

fun Cursor.getInt(columnName: String) = getInt(getColumnIndex(columnName))
fun Cursor.getLong(columnName: String) = getLong(getColumnIndex(columnName))
fun Cursor.getFloat(columnName: String) = getFloat(getColumnIndex(columnName))
fun Cursor.getDouble(columnName: String) = getDouble(getColumnIndex(columnName))
/**
 * Only a stored 1 reads as true: 0 and 2 both give false.
 */
fun Cursor.getBoolean(columnName: String) = getInt(getColumnIndex(columnName)) == 1
fun Cursor.getString(columnName: String) = getString(getColumnIndex(columnName))
fun Cursor.getShort(columnName: String) = getShort(getColumnIndex(columnName))

/**
 * Each OrNull variant checks isNull before reading, so a NULL cell comes back as Kotlin null and
 * not as the plain getter's result.
 */
fun Cursor.getIntOrNull(columnName: String) = if (isNull(getColumnIndex(columnName))) null else getInt(getColumnIndex(columnName))
fun Cursor.getLongOrNull(columnName: String) = if (isNull(getColumnIndex(columnName))) null else getLong(getColumnIndex(columnName))
fun Cursor.getFloatOrNull(columnName: String) = if (isNull(getColumnIndex(columnName))) null else getFloat(getColumnIndex(columnName))
fun Cursor.getDoubleOrNull(columnName: String) = if (isNull(getColumnIndex(columnName))) null else getDouble(getColumnIndex(columnName))
fun Cursor.getBooleanOrNull(columnName: String) = if (isNull(getColumnIndex(columnName))) null else getInt(getColumnIndex(columnName)) == 1
fun Cursor.getStringOrNull(columnName: String) = if (isNull(getColumnIndex(columnName))) null else getString(getColumnIndex(columnName))
fun Cursor.getShortOrNull(columnName: String) = if (isNull(getColumnIndex(columnName))) null else getShort(getColumnIndex(columnName))

/**
 * Pre-sizes the ContentValues to the pair count. If a key appears twice, the later pair overwrites
 * the earlier one.
 */
fun Collection<Pair<String, *>>.toContentValues(): ContentValues {
    val contentValues = ContentValues(this.size)

    forEach {
        contentValues.put(it)
    }

    return contentValues
}

fun Array<out Pair<String, *>>.toContentValues(): ContentValues {
    val contentValues = ContentValues(this.size)

    forEach {
        contentValues.put(it)
    }

    return contentValues
}

/**
 * Inside the when, the smart-cast value matches a ContentValues member put overload, and member
 * overloads win over extensions, so nothing recurses here. A value of any type not listed adds no
 * entry.
 */
fun ContentValues.put(key: String, value: Any?) {
    when (value) {
        null -> putNull(key)
        is Int -> put(key, value)
        is Long -> put(key, value)
        is Float -> put(key, value)
        is Double -> put(key, value)
        is Boolean -> put(key, value)
        is Byte -> put(key, value)
        is String -> put(key, value)
        is Short -> put(key, value)
        is ByteArray -> put(key, value)
    }
}

fun ContentValues.put(pair: Pair<String, *>) {
    put(pair.first, pair.second)
}

/**
 * Defaults to CONFLICT_REPLACE, so a row that clashes with a unique key replaces the existing row.
 * The result is the framework's row id, or -1 on error.
 */
fun SQLiteDatabase.insert(table: String, cv: ContentValues, onConflict: Int = SQLiteDatabase.CONFLICT_REPLACE) =
        insertWithOnConflict(table, null, cv, onConflict)

fun SQLiteDatabase.insert(table: String, cv: Collection<Pair<String, *>>, onConflict: Int = SQLiteDatabase.CONFLICT_REPLACE) =
        insertWithOnConflict(table, null, cv.toContentValues(), onConflict)

fun SQLiteDatabase.insert(table: String, onConflict: Int = SQLiteDatabase.CONFLICT_REPLACE, vararg cv: Pair<String, Any?>) =
        insertWithOnConflict(table, null, cv.toContentValues(), onConflict)

/**
 * Passes a null where-clause, so every row in the table gets these values.
 */
fun SQLiteDatabase.update(table: String, vararg pairs: Pair<String, *>) =
        update(table, pairs.toContentValues(), null, null)

fun SQLiteDatabase.update(table: String, whereClause: String, whereArgs: Array<String>, vararg pairs: Pair<String, *>) =
        update(table, pairs.toContentValues(), whereClause, whereArgs)

/**
 * Also updates every row, but applies the given conflict algorithm.
 */
fun SQLiteDatabase.update(table: String, conflictAlgorithm: Int = SQLiteDatabase.CONFLICT_REPLACE, vararg pairs: Pair<String, *>) =
        updateWithOnConflict(table, pairs.toContentValues(), null, null, conflictAlgorithm)

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Cursor.get(c: Int): T {
    val value: Any? = when (T::class) {
        Int::class -> getInt(c)
        Long::class -> getLong(c)
        Float::class -> getFloat(c)
        Double::class -> getDouble(c)
        Boolean::class -> getInt(c) == 1
        String::class -> getString(c)
        Short::class -> getShort(c)
        else -> throw IllegalArgumentException("not defined type: ${T::class.java.canonicalName} for column: ${getColumnName(c)}")
    }
    return value as T
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Cursor.get(key: String): T {
    // The column index is looked up once and reused, unlike the by-name getters above, which look
    // it up again for each call.
    val columnIndex = getColumnIndex(key)

    val value: Any? = when (T::class) {
        Int::class -> getInt(columnIndex)
        Long::class -> getLong(columnIndex)
        Float::class -> getFloat(columnIndex)
        Double::class -> getDouble(columnIndex)
        Boolean::class -> getInt(columnIndex) == 1
        String::class -> getString(columnIndex)
        Short::class -> getShort(columnIndex)
        else -> throw IllegalArgumentException("not defined type: ${T::class.java.canonicalName} for column: ${getColumnName(columnIndex)}")
    }
    return value as T
}

fun Cursor.isNull(columnName: String) = isNull(getColumnIndex(columnName))

/**
 * Starts from the first row whatever the cursor's current position, and leaves the cursor open. An
 * empty or closed cursor gives emptyList().
 */
fun <T : Any> Cursor.asList(transform: (cursor: Cursor) -> T): List<T> {
    if (isClosed || this.count == 0 || !moveToFirst())
        return emptyList()

    var holder: MutableList<T>? = null
    do {
        val i = transform(this)
        if (holder == null) {
            holder = ArrayList(this.count)
        }
        holder.add(i)
    } while (moveToNext())
    // The do-loop runs at least once after moveToFirst succeeds, so holder is set by this point.
    return holder!!
}

fun Cursor.useForEach(action: (cursor: Cursor) -> Unit) {
    // use is inline, so the early return leaves useForEach, and use still closes the cursor.
    use { cursor ->
        if (isClosed || count == 0 || !cursor.moveToFirst())
            return

        while (true) {
            action(cursor)
            if (!cursor.moveToNext()) break
        }
    }
}

fun <T : Any> Cursor.useAsList(transform: (cursor: Cursor) -> T) = use {
    asList(transform)
}

/**
 * Returns null for a closed or empty cursor. Otherwise it returns transform applied to the first
 * row only. The cursor is closed either way.
 */
fun <T> Cursor.forFirstRow(transform: (cursor: Cursor) -> T) = use { cursor ->
    when {
        isClosed || this.count == 0 || !moveToFirst() -> null
        else -> transform(cursor)
    }
}

// Rebuilds the table without the given columns, copying the remaining data over.
fun SQLiteDatabase.rawDropColumns(tableName: String, vararg columns: String) {
    // Steps: read the old schema, rename the table to name_old, create a table under the original
    // name with the kept columns, copy the kept columns across, then drop the old table. The
    // rename has to come first so the original name is free.
    if (columns.isEmpty())
        return

    val oldTableColumns = mutableListOf<String>()
    val newTableColumns = mutableListOf<String>()
    val cursor = rawQuery("PRAGMA table_info($tableName)", null)
    cursor.useForEach {
        val columnName = it.getString("name")

        if (columns.contains(columnName)) return@useForEach

        oldTableColumns.add(columnName)
        var newColumnCreate = "$columnName ${it.getString("type")}"

        if (it.getBoolean("notnull"))
            newColumnCreate += " NOT NULL"

        if (!it.isNull(it.getColumnIndex("dflt_value"))) {
            when (it.getType(it.getColumnIndex("dflt_value"))) {
                Cursor.FIELD_TYPE_INTEGER -> newColumnCreate += " DEFAULT ${it.getInt("dflt_value")}"
                Cursor.FIELD_TYPE_FLOAT -> newColumnCreate += " DEFAULT ${it.getFloat("dflt_value")}"
                // A BLOB default matches no branch, so no DEFAULT clause is added for it.
                Cursor.FIELD_TYPE_STRING -> newColumnCreate += " DEFAULT '${it.getString("dflt_value")}'"
            }
        }

        if (it.getBoolean("pk"))
            newColumnCreate += " PRIMARY KEY"

        // A string default already stored with its quotes, such as 'x', becomes ''x'' after the
        // wrapping above. This replace turns it back into 'x'.
        newTableColumns.add(newColumnCreate.replace("\'\'", "\'"))
    }

    val newColumnsString = oldTableColumns.joinToString(", ") { it }

    execSQL("ALTER TABLE $tableName RENAME TO ${tableName}_old")
    execSQL("CREATE TABLE $tableName (${newTableColumns.joinToString(", ") { it }})")
    execSQL("INSERT INTO $tableName ($newColumnsString) SELECT $newColumnsString FROM ${tableName}_old")
    execSQL("DROP TABLE ${tableName}_old")
}

// Rebuilds the table with renamed columns (old name -> new name), copying the data over.
fun SQLiteDatabase.rawRenameColumns(tableName: String, columns: Map<String, String>) {
    if (columns.isEmpty())
        return

    val oldTableColumns = mutableListOf<String>()
    val newTableColumns = mutableListOf<String>()
    val oldTableColumnsCreate = mutableListOf<String>()
    val cursor = rawQuery("PRAGMA table_info($tableName)", null)
    cursor.useForEach {
        val columnName = it.getString("name")
        // Columns missing from the map keep their name. With the map a to b, a table with columns
        // (a, c) is rebuilt as (b, c).
        val newColumnName = columns[columnName] ?: columnName

        oldTableColumns.add(columnName)
        newTableColumns.add(newColumnName)
        var newColumnCreate = "$newColumnName ${it.getString("type")}"

        if (it.getBoolean("notnull"))
            newColumnCreate += " NOT NULL"

        if (!it.isNull(it.getColumnIndex("dflt_value"))) {
            when (it.getType(it.getColumnIndex("dflt_value"))) {
                Cursor.FIELD_TYPE_INTEGER -> newColumnCreate += " DEFAULT ${it.getInt("dflt_value")}"
                Cursor.FIELD_TYPE_FLOAT -> newColumnCreate += " DEFAULT ${it.getFloat("dflt_value")}"
                Cursor.FIELD_TYPE_STRING -> newColumnCreate += " DEFAULT '${it.getString("dflt_value")}'"
            }
        }

        if (it.getBoolean("pk"))
            newColumnCreate += " PRIMARY KEY"

        oldTableColumnsCreate.add(newColumnCreate.replace("\'\'", "\'"))
    }

    val oldColumnsString = oldTableColumns.joinToString(", ") { it }
    val newColumnsString = newTableColumns.joinToString(", ") { it }

    execSQL("ALTER TABLE $tableName RENAME TO ${tableName}_old")
    execSQL("CREATE TABLE $tableName (${oldTableColumnsCreate.joinToString(", ") { it }})")
    execSQL("INSERT INTO $tableName ($newColumnsString) SELECT $oldColumnsString FROM ${tableName}_old")
    execSQL("DROP TABLE ${tableName}_old")
}

fun SQLiteDatabase.getColumnNames(tableName: String): List<String> {
    val cursor = rawQuery("PRAGMA table_info($tableName)", null)
    // Returns the names in table_info order. A table that does not exist gives an empty list.
    return cursor.useAsList { it.getString("name") }
}

fun SQLiteDatabase.getTableSchema(tableName: String): String? {
    val cursor = rawQuery("SELECT * FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(tableName))
    // The sql column holds the table's CREATE statement. The result is null when no table has that
    // name.
    return cursor.forFirstRow { it.getString("sql") }
}

fun SQLiteDatabase.hasColumn(tableName: String, columnName: String): Boolean {
    val cursor = query(tableName, limit = "1")
    // The check uses the cursor's column list, so it works on an empty table too.
    return cursor.use { it.getColumnIndex(columnName) != -1 }
}

fun SQLiteDatabase.hasTable(table: String): Boolean {
    val cursor = rawQuery(
            "SELECT DISTINCT tbl_name FROM sqlite_master" +
                    " WHERE UPPER(tbl_name) = ?" +
                    " LIMIT 1",
            arrayOf(table.uppercase()))
    // transform runs only when a row exists, so it always gives true there. When there is no row,
    // forFirstRow returns null, which becomes false. The name is compared in upper case, so the
    // match ignores case.
    return cursor.forFirstRow { it.count > 0 } ?: false
}
