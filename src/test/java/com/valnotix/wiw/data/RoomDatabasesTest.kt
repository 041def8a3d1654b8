/*
 * Finds every Room database that a provider method on the two Dagger modules builds, forces it
 * open, and calls each abstract DAO query through reflection with arguments from plainArgument.
 * Reactive results are consumed so that lazy queries actually run. Failures are collected rather
 * than thrown, and the test asserts that none occurred and that more than 100 queries ran. A
 * second test round-trips one chat user with a null field through the workchat database's DAO.
 */
package com.valnotix.wiw.data

import androidx.room.RoomDatabase
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.chat.ChatUserEntity
import com.valnotix.wiw.di.ApplicationModule
import com.valnotix.wiw.di.DatabaseModule
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Every database that the app's Dagger modules build opens (Room creates and checks its tables), and every query of
 * its DAOs runs against it with plain arguments; methods that take entities are left to the journeys.
 */
@RunWith(RobolectricTestRunner::class)
class RoomDatabasesTest {

    @Test
    fun everyDatabaseOpensAndItsQueriesRun() {
        val app = AppJourney.app
        val modules = listOf(DatabaseModule(), ApplicationModule(app))
        val faults = mutableListOf<String>()
        var queries = 0
        // Room refuses queries on the main thread; the app runs them on its schedulers.
        Executors.newSingleThreadExecutor().submit {
            for (module in modules) for (provider in module.javaClass.methods) {
                // A provider counts only if it returns a RoomDatabase type and takes exactly one
                // parameter that accepts the application; all other module methods are skipped.
                if (!RoomDatabase::class.java.isAssignableFrom(provider.returnType) || provider.parameterTypes.singleOrNull()?.isInstance(app) != true) continue
                val db = provider.invoke(module, app) as RoomDatabase
                // Asking for the writable database makes Room create and check its tables. A
                // failure is recorded, and that database's DAOs are skipped.
                try { db.openHelper.writableDatabase } catch (e: Exception) { faults += "${provider.name}: $e"; continue }
                // DAO getters are the abstract, parameterless methods of the declared database
                // type; calling them on the built instance returns its DAO implementations.
                for (daoGetter in provider.returnType.methods.filter { Modifier.isAbstract(it.modifiers) && it.parameterCount == 0 }) {
                    val dao = daoGetter.invoke(db)
                    for (query in daoGetter.returnType.methods.filter { Modifier.isAbstract(it.modifiers) }) {
                        // Unit marks a parameter for which plainArgument has no value.
                        val args = query.parameterTypes.map { plainArgument(it) ?: Unit }
                        // For a suspend query the last parameter is the Continuation, which run
                        // supplies, so only that Unit is ignored. For example, (Long,
                        // Continuation) gives [1L, Unit] and runs. Any other Unit skips the query
                        // without counting it.
                        if (args.dropLast(if (query.isSuspend()) 1 else 0).any { it == Unit }) continue
                        queries++
                        val name = "${provider.returnType.simpleName}.${query.name}"
                        try {
                            // Plain results are already computed by the call. Rx and Flow results
                            // are lazy, so each is pulled once: Flow gets up to 60 s, and the
                            // other branches block without a limit.
                            when (val result = run(dao, query, args)) {
                                is Single<*> -> result.blockingGet()
                                is Maybe<*> -> result.blockingGet()
                                is Flowable<*> -> result.blockingFirst()
                                is Observable<*> -> result.blockingFirst()
                                is Completable -> result.blockingAwait()
                                is Flow<*> -> runBlocking { withTimeout(60_000) { result.first() } }
                            }
                        } catch (e: Throwable) {
                            // Reflection wraps the thrown error in InvocationTargetException, and
                            // a blocking Rx call can wrap it as a cause; this unwraps one level in
                            // either case.
                            val cause = (e as? InvocationTargetException)?.targetException ?: e.cause ?: e
                            // An empty table gives no row to a query that expects one; that is not a fault.
                            if ("empty" !in cause.toString().lowercase()) faults += "$name: $cause"
                        }
                    }
                }
            }
        }.get()
        // Comparing against an empty list makes a failure print every faulty query at once.
        assertEquals(emptyList<String>(), faults)
        // The lower bound catches discovery that silently finds few or no DAOs.
        check(queries > 100) { "only $queries queries ran" }
    }

    /** A chat user cached with no attributes reads back with none. */
    @Test
    fun aChatUserWithoutAttributesReadsBack() {
        // Builds the workchat database straight from the module, without Dagger.
        val dao = DatabaseModule().providesWorkchatDatabase(AppJourney.app).userDao()
        // The null second argument is the attribute value the test is about.
        val user = ChatUserEntity("Sam Chen", null, "42")
        // The insert and the read run on a worker thread because Room refuses main-thread queries.
        val read = Executors.newSingleThreadExecutor().submit<List<ChatUserEntity>> {
            dao.insert(user)
            runBlocking { dao.getUsersOnce() }
        }.get()
        // The read list must hold exactly the one inserted user, equal to the one written.
        assertEquals(listOf(user), read)
    }

    /**
     * Through Java reflection a suspend function takes a trailing Continuation parameter; that is
     * how suspend queries are told apart here.
     */
    private fun Method.isSuspend() = parameterTypes.lastOrNull() == Continuation::class.java

    /**
     * Ordinary methods are invoked directly. A suspend method is handed the current coroutine's
     * continuation, so its result is returned at once when it does not suspend; otherwise
     * runBlocking waits for it to resume.
     */
    private fun run(dao: Any, query: Method, args: List<Any>): Any? =
        if (!query.isSuspend()) query.invoke(dao, *args.toTypedArray())
        else runBlocking {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> query.invoke(dao, *args.dropLast(1).toTypedArray(), continuation) }
        }

    /**
     * Gives one fixed value per supported type: 1 for numbers, "1" for strings, epoch zero for
     * DateTime, empty lists and sets, a one-element LongArray, and an enum's first constant. Null
     * for any other type makes the caller skip the query.
     */
    private fun plainArgument(type: Class<*>): Any? = when (type) {
        java.lang.Long.TYPE, java.lang.Long::class.java -> 1L
        Integer.TYPE, Integer::class.java -> 1
        java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> true
        java.lang.Double.TYPE, java.lang.Double::class.java -> 1.0
        String::class.java -> "1"
        DateTime::class.java -> DateTime(0L)
        List::class.java, Collection::class.java -> emptyList<Any>()
        Set::class.java -> emptySet<Any>()
        LongArray::class.java -> longArrayOf(1L)
        else -> if (type.isEnum) type.enumConstants[0] else null
    }
}
