/*
 * Extends ORMLite's BaseDaoImpl so that writes made through the entity-level DAO methods tell
 * registered observers that data changed. Each overridden write first runs the superclass
 * operation and then calls notifyObservers. create and createIfNotExists notify every time, while
 * update, updateId, the delete variants and createOrUpdate notify only when at least one row
 * changed. Prepared updates, prepared deletes and raw updates throw UnsupportedOperationException,
 * so those three write paths cannot change rows without notifying. One observer list is shared by
 * all these methods.
 */
package com.valnotix.wiw.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Represents an observable Dao
 *
 */

public class BaseObservableDaoImpl<T, ID> extends BaseDaoImpl<T, ID> implements ObservableDao<T, ID> {

    /**
     * Observers are kept in registration order. The list accepts duplicates, and a duplicate is
     * notified once for each entry.
     */
    protected List<Observer> observers = new LinkedList<Observer>();

    protected BaseObservableDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<T> tableConfig) throws SQLException {

        super(connectionSource, tableConfig);

    }

    protected BaseObservableDaoImpl(ConnectionSource connectionSource, Class<T> dataClass)
            throws SQLException {
        super(connectionSource, dataClass);
    }

    @Override
    public void registerObserver(Observer observer) {
        observers.add(observer);
    }

    @Override
    public void unRegisterObserver(Observer observer) {
        // LinkedList.remove drops only the first entry that is equal to the argument. An observer
        // that was never registered is ignored.
        observers.remove(observer);
    }

    @Override
    public int create(T data) throws SQLException {
        int ret = super.create(data);
        notifyObservers();
        return ret;
    }

    @Override
    public T createIfNotExists(T data) throws SQLException {
        // Observers are notified even when a matching row already existed and nothing was
        // inserted.
        T ret = super.createIfNotExists(data);
        notifyObservers();
        return ret;
    }

    @Override
    public CreateOrUpdateStatus createOrUpdate(T data) throws SQLException {
        CreateOrUpdateStatus ret = super.createOrUpdate(data);
        // getNumLinesChanged is 0 when nothing was written, and in that case observers are not
        // called.
        if (ret.getNumLinesChanged() > 0) {
            notifyObservers();
        }
        return ret;
    }

    @Override
    public int update(T data) throws SQLException {
        int ret = super.update(data);
        if (ret > 0) {
            notifyObservers();
        }
        return ret;
    }

    @Override
    public int updateId(T data, ID newId) throws SQLException {
        int ret = super.updateId(data, newId);
        if (ret > 0) {
            notifyObservers();
        }
        return ret;
    }

    @Override
    public int delete(T data) throws SQLException {
        int ret = super.delete(data);
        if (ret > 0) {
            notifyObservers();
        }
        return ret;
    }

    @Override
    public int delete(Collection<T> datas) throws SQLException {
        int ret = super.delete(datas);
        if (ret > 0) {
            notifyObservers();
        }
        return ret;
    }

    @Override
    public int deleteById(ID id) throws SQLException {
        int ret = super.deleteById(id);
        if (ret > 0) {
            notifyObservers();
        }
        return ret;
    }

    @Override
    public int deleteIds(Collection<ID> ids) throws SQLException {
        int ret = super.deleteIds(ids);
        if (ret > 0) {
            notifyObservers();
        }
        return ret;
    }

    @Override
    public int update(PreparedUpdate<T> preparedUpdate) throws SQLException {
        throw new UnsupportedOperationException("Cannot use prepared updates on observable daos");
    }

    @Override
    public int delete(PreparedDelete<T> preparedDelete) throws SQLException {
        throw new UnsupportedOperationException("Cannot use prepared deletes on observable daos");
    }

    @Override
    public int updateRaw(String statement, String... arguments) throws SQLException {
        throw new UnsupportedOperationException("Cannot use update raw on observable daos");
    }

    /**
     * Calls onChange directly on the thread that did the write, one observer after another. An
     * exception from an observer reaches the caller after the row has already changed, and later
     * observers are skipped.
     */
    protected void notifyObservers() {
        for (Observer observer : observers) {
            observer.onChange();
        }
    }
}
