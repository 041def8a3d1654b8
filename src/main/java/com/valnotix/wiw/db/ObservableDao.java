/*
 * Defines a DAO that accepts observers. Its Observer base class delivers change callbacks either
 * directly or on a Handler's thread.
 */
package com.valnotix.wiw.db;

import android.os.Handler;

import com.j256.ormlite.dao.Dao;

/**
 * Interface used for allowing a dao to be observable
 *
 */
public interface ObservableDao<T, ID> extends Dao<T, ID> {

    abstract class Observer {
        /**
         * When set, callbacks run on the thread that owns this Handler. When null, they run on the
         * caller's thread.
         */
        protected final Handler handler;

        public Observer() {
            this.handler = null;
        }

        public Observer(Handler handler) {
            this.handler = handler;
        }

        /**
         * Called when the data of the observed dao has changed.
         */
        public abstract void onChange();

        /**
         * Package-private. With a Handler, the call is queued and returns before onChange runs.
         */
        void dispatchChange() {
            if (handler == null) {
                onChange();
            } else {
                handler.post(new NotificationRunnable());
            }
        }

        protected final class NotificationRunnable implements Runnable {
            @Override
            public void run() {
                onChange();
            }
        }
    }

    void registerObserver(Observer observer);
    void unRegisterObserver(Observer observer);
}
