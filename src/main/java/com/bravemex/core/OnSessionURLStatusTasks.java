/*
 * Keeps callbacks that receive the session URL status. Each added task runs at once with the
 * current status and runs again on every later setSessionURLStatus call. An empty status means
 * none is known yet, so run substitutes a message that depends on whether a core instance exists.
 */
package com.bravemex.core;

import android.util.Log;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maintains a set of tasks that want to take action on the current session URL
 * <p>
 * The observable value is the current session URL status
 * <p>
 * New tasks are run immediately with the current status
 */
@Keep
class OnSessionURLStatusTasks {

    private final static int MAX_QUEUE_SIZE = 64;
    private final static AtomicReference<String> sessionURLStatus = new AtomicReference<>("");
    /**
     * Copy-on-write so setSessionURLStatus can iterate while add appends; volatile because reset
     * replaces the list instead of clearing it.
     */
    private static volatile List<Task> tasks = new CopyOnWriteArrayList<>();
    private final static AtomicBoolean hasWarned = new AtomicBoolean(false);

    /**
     * Tasks beyond the 64-entry cap still run once with the current status but are not kept for
     * later updates.
     */
    static void add(Task task) {
        run(task);

        // Prevent queue from infinitely growing
        if(tasks.size() < MAX_QUEUE_SIZE) {
            tasks.add(task);
        } else if (hasWarned.compareAndSet(false, true)) {
            Log.w("BraveMex", "Session URL status task queue has reached maximum size.");
        }
    }

    static void reset(){
        tasks = new CopyOnWriteArrayList<>();
        sessionURLStatus.set("");
    }

    private static void run(Task task) {
        try {
            String status = sessionURLStatus.get();
            if (status.isEmpty()){
                BraveMexCore core = BraveMexCore.maybeGetInstance(true);
                if(core == null){
                    task.onSessionURL("BraveMex has not been initialized");
                }else {
                    task.onSessionURL("Session URL is not yet available");
                }
            } else {
                task.onSessionURL(status);
            }
        } catch (Throwable t) {
            Log.e("BraveMex", "Failed to run post initialization task", t);
        }
    }

    /**
     * A null status is ignored; stored tasks rerun before the core is told.
     */
    static void setSessionURLStatus(String status){
        if(status != null) {
            sessionURLStatus.set(status);
            for (Task task : tasks) {
                run(task);
            }
            BraveMexCore core = BraveMexCore.maybeGetInstance(true);
            if(core != null){
                core.broadcastSessionURLStatus(status);
            }
        }
    }
    interface Task {
        void onSessionURL(String status);
    }
}
