package data.rules

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The write statements of one table, over Room's adapters: [columns] start with the key column,
 * [bind] binds an entity's columns in that order from index 1. With [autoId] a key of 0 is stored as
 * NULL, so SQLite picks the next id.
 */
internal class EntityTable<T>(
    private val db: RoomDatabase,
    private val name: String,
    private val columns: List<String>,
    private val autoId: Boolean,
    private val key: (T) -> Long,
    private val bind: (SupportSQLiteStatement, T) -> Unit,
) {
    private val names = columns.joinToString(",") { "`$it`" }
    private val values = (if (autoId) "nullif(?, 0)" else "?") + ",?".repeat(columns.size - 1)

    private fun inserter(conflict: String) = object : EntityInsertionAdapter<T>(db) {
        override fun createQuery() = "INSERT OR $conflict INTO `$name` ($names) VALUES ($values)"
        override fun bind(statement: SupportSQLiteStatement, entity: T) = this@EntityTable.bind(statement, entity)
    }

    private val insertAdapter = inserter("ABORT")
    private val replaceAdapter = inserter("REPLACE")

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<T>(db) {
        override fun createQuery() =
            "UPDATE OR ABORT `$name` SET ${columns.joinToString(",") { "`$it` = ?" }} WHERE `${columns[0]}` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: T) {
            this@EntityTable.bind(statement, entity)
            statement.bindLong(columns.size + 1, key(entity))
        }
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<T>(db) {
        override fun createQuery() = "DELETE FROM `$name` WHERE `${columns[0]}` = ?"
        override fun bind(statement: SupportSQLiteStatement, entity: T) = statement.bindLong(1, key(entity))
    }

    fun insert(entities: Array<out T>) = db.write { insertAdapter.insert(entities) }

    fun replace(entities: Array<out T>) = db.write { replaceAdapter.insert(entities) }

    fun update(entities: Array<out T>) = db.write { updateAdapter.handleMultiple(entities) }

    fun delete(entities: Array<out T>) = db.write { deleteAdapter.handleMultiple(entities) }

    /** Deletes every row. */
    fun clear() = db.write { db.openHelper.writableDatabase.execSQL("DELETE FROM `$name`") }
}

/** Runs [block] in one transaction. */
internal fun RoomDatabase.write(block: () -> Unit) {
    assertNotSuspendingTransaction()
    runInTransaction(Runnable { block() })
}

/** Runs [sql] with [args] bound in order (String, Long, Int or Boolean) and reads each row. */
internal fun <R> RoomDatabase.queryList(sql: String, vararg args: Any?, read: (Cursor) -> R): ArrayList<R> {
    val query = RoomSQLiteQuery.acquire(sql, args.size)
    args.forEachIndexed { i, arg ->
        when (arg) {
            null -> query.bindNull(i + 1)
            is String -> query.bindString(i + 1, arg)
            is Boolean -> query.bindLong(i + 1, if (arg) 1 else 0)
            is Number -> query.bindLong(i + 1, arg.toLong())
            else -> throw IllegalArgumentException("Cannot bind $arg")
        }
    }
    assertNotSuspendingTransaction()
    val cursor = query(this, query, false, null)
    try {
        val list = ArrayList<R>(cursor.count)
        while (cursor.moveToNext()) list.add(read(cursor))
        return list
    } finally {
        cursor.close()
        query.release()
    }
}

/** The only row of a query that must find one. */
internal fun <R> RoomDatabase.queryOne(sql: String, vararg args: Any?, read: (Cursor) -> R): R =
    queryList(sql, *args, read = read).firstOrNull()
        ?: throw IllegalStateException("The query result was empty, but expected a single row: $sql")

/** A flow that runs [query] now and again after every change to [tables]. */
internal fun <R> RoomDatabase.observe(vararg tables: String, query: () -> R): Flow<R> =
    CoroutinesRoom.createFlow(this, true, arrayOf(*tables), Callable { runInTransaction(Callable { query() }) })

internal fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))

internal fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))

internal fun Cursor.bool(column: String) = getInt(getColumnIndexOrThrow(column)) != 0

internal fun Cursor.float(column: String) = getFloat(getColumnIndexOrThrow(column))

internal fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column))

internal fun Cursor.stringOrNull(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

internal fun SupportSQLiteStatement.bind(index: Int, value: Any?) = when (value) {
    null -> bindNull(index)
    is String -> bindString(index, value)
    is Boolean -> bindLong(index, if (value) 1 else 0)
    is Float -> bindDouble(index, value.toDouble())
    is Number -> bindLong(index, value.toLong())
    else -> throw IllegalArgumentException("Cannot bind $value")
}

/** Binds [values] from index 1 on. */
internal fun SupportSQLiteStatement.bindAll(vararg values: Any?) =
    values.forEachIndexed { i, value -> bind(i + 1, value) }
