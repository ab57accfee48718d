/*
 * Runs a suspending block inside a Room write transaction, through useWriterConnection when mode
 * is zero and through explicit begin and end transaction calls otherwise.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.useWriterConnection

class TransactionRunner(private val mode: Byte, private val block: suspend () -> Any?, private val database: RoomDatabase) {

    suspend fun run(): Any? {
        if (mode.toInt() == 0) {
            return database.useWriterConnection { block() }
        }
        database.beginTransaction()
        val result = try {
            val value = block()
            database.setTransactionSuccessful()
            value
        } catch (t: Throwable) {
            database.endTransaction()
            throw t
        }
        database.endTransaction()
        return result
    }
}
