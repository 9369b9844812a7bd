// Stand-in for room-ktx's androidx.room.CoroutinesRoom (the two members the generated DAOs call):
// room-ktx 2.4.2 builds its createFlow on kotlinx-coroutines 1.4+ (Channel with BufferOverflow),
// while this build is on coroutines 1.3.5 (Kotlin 1.3.72), and no room-ktx for coroutines 1.3 is
// served. It shadows the library class on the class path.
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class CoroutinesRoom private constructor() {
    companion object {
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) return callable.call()
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            return withContext(executor.asCoroutineDispatcher()) { callable.call() }
        }

        /** Emits the query's result now and again after each change to one of the tables. */
        @JvmStatic
        fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> = flow {
            val changes = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: MutableSet<String>) {
                    changes.offer(Unit)
                }
            }
            changes.offer(Unit)
            db.invalidationTracker.addObserver(observer)
            try {
                for (change in changes) {
                    emit(execute(db, inTransaction, callable))
                }
            } finally {
                db.invalidationTracker.removeObserver(observer)
            }
        }
    }
}
