/*
 * Reads and writes task lists and their tasks in a Room-managed SQLite database. Writes go through
 * three adapters built once in the constructor. Their bind methods copy entity fields into
 * numbered statement slots, running converters for the list type, the lists and the DateTime
 * values. Reads parse rows with the two private row converters. The two ...WithTasks queries first
 * collect parent ids from the TaskListEntity rows, load all matching tasks with one IN query, then
 * rewind and step the parent rows again to pair each list with its tasks. Each query and write
 * method runs its work inside a DBUtil perform block on the held database.
 */
package com.valnotix.wiw.tasks.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.cynovio.core.model.tasks.TaskListType;
import com.valnotix.wiw.data.DateTimeConverters;
import com.valnotix.wiw.data.ListConverters;
import com.valnotix.wiw.data.TaskListTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Room access to the tables `TaskListEntity`, `TaskEntity`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TasksDao_Impl extends TasksDao {
  // Database whose connections every DBUtil call below borrows; it is set once by the constructor.
  private final RoomDatabase __db;

  // Because the adapter uses INSERT OR ABORT, inserting a task list whose id already exists raises
  // a constraint error instead of overwriting the stored row.
  private final EntityInsertAdapter<TaskListEntity> __insertAdapterOfTaskListEntity_0;

  // Because the adapter uses INSERT OR REPLACE, a task whose id already exists replaces the stored
  // row.
  private final EntityInsertAdapter<TaskEntity> __insertAdapterOfTaskEntity_1;

  // Deletes a task list by its id alone; the other fields of the passed entity play no part.
  private final EntityDeleteOrUpdateAdapter<TaskListEntity> __deleteAdapterOfTaskListEntity;

  // These converter instances are shared by the insert binding and the row parser, so each value
  // is written and read back through the same converter pair.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  private final ListConverters __listConverters = new ListConverters();

  private final TaskListTypeConverters __taskListTypeConverters = new TaskListTypeConverters();

  public TasksDao_Impl(@NonNull final RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertAdapterOfTaskListEntity_0 = new EntityInsertAdapter<TaskListEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the slot numbers used in bind: accountId is slot 1, type
        // slot 2, and so on through locations at slot 9.
        return "INSERT OR ABORT INTO `TaskListEntity` (`accountId`,`type`,`shiftTemplates`,`createdAt`,`id`,`name`,`updatedAt`,`rrule`,`locations`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TaskListEntity entity) {
        // bindText takes a non-null value, so each nullable field branches to bindNull instead.
        if (entity.getAccountId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAccountId());
        }
        // fromTaskType returns a primitive int, so slot 2 never receives null, which matches the
        // NOT NULL type column.
        final int _tmp = __taskListTypeConverters.fromTaskType(entity.getType());
        statement.bindLong(2, _tmp);
        // Lists and DateTimes become text through the converters, and a null converter result is
        // stored as SQL NULL.
        final String _tmp_1 = __listConverters.fromIntList(entity.getShiftTemplates());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final String _tmp_2 = __dateTimeConverters.fromDateTime(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        // id and name are bound without null checks because they fill NOT NULL columns, with id as
        // the primary key.
        statement.bindText(5, entity.getId());
        statement.bindText(6, entity.getName());
        final String _tmp_3 = __dateTimeConverters.fromDateTime(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        if (entity.getRrule() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getRrule());
        }
        final String _tmp_4 = __listConverters.fromStringList(entity.getLocations());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_4);
        }
      }
    };
    this.__insertAdapterOfTaskEntity_1 = new EntityInsertAdapter<TaskEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Re-inserting a task with an existing id overwrites its name, order and taskListId.
        return "INSERT OR REPLACE INTO `TaskEntity` (`id`,`name`,`order`,`taskListId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TaskEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getName());
        // order is stored as a long and later read back as a long cast to int.
        statement.bindLong(3, entity.getOrder());
        statement.bindText(4, entity.getTaskListId());
      }
    };
    this.__deleteAdapterOfTaskListEntity = new EntityDeleteOrUpdateAdapter<TaskListEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // handle runs this statement once per entity, binding only that entity's id.
        return "DELETE FROM `TaskListEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TaskListEntity entity) {
        statement.bindText(1, entity.getId());
      }
    };
  }

  // Returns every task list with its tasks, running both queries in one read-only transaction so
  // they see the same data.
  @Override
  public List<TaskListWithTasks> getTaskListWithTasks() {
    final String _sql = "SELECT * FROM TaskListEntity";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Keys are parent ids, and each key gets an empty list up front. Tasks can then be
        // appended in place, and a list with no tasks still ends up with an empty list.
        final Map<String, List<TaskEntity>> _collection = new HashMap<String, List<TaskEntity>>();
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        while (_stmt.step()) {
          final String _tmpKey = _stmt.getText(_columnIndexOfKey);
          if (!_collection.containsKey(_tmpKey)) {
            _collection.put(_tmpKey, new ArrayList<TaskEntity>());
          }
        }
        // Rewinds the parent query so the same rows can be stepped again after the tasks are
        // loaded.
        _stmt.reset();
        // Fills the lists in _collection in place. For example, ids A and B with tasks t1 and t2
        // in A leave A holding [t1, t2] and B empty.
        __fetchRelationshipTaskEntity(_connection, _collection);
        final List<TaskListWithTasks> _result = new ArrayList<TaskListWithTasks>();
        while (_stmt.step()) {
          final TaskListEntity _tmpParent = __entityStatementConverter_TaskListEntity(_stmt);
          final List<TaskEntity> _tmpChildren = _collection.get(_tmpParent.getId());
          // The null check is only a fallback, since the first pass put every parent id into the
          // map.
          final TaskListWithTasks _item = new TaskListWithTasks(_tmpParent, _tmpChildren == null ? new ArrayList<TaskEntity>() : _tmpChildren);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Uses the same two-pass scheme as getTaskListWithTasks with the id bound. The first pass
  // collects ids from every matching row, but only the first row becomes the result.
  @Override
  public TaskListWithTasks getTaskListWithTasksById(final String id) {
    final String _sql = "SELECT * FROM TaskListEntity WHERE id LIKE ?";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, id);
        final Map<String, List<TaskEntity>> _collection = new HashMap<String, List<TaskEntity>>();
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        while (_stmt.step()) {
          final String _tmpKey = _stmt.getText(_columnIndexOfKey);
          if (!_collection.containsKey(_tmpKey)) {
            _collection.put(_tmpKey, new ArrayList<TaskEntity>());
          }
        }
        // reset keeps the bound id, so the second pass repeats the same filtered query.
        _stmt.reset();
        __fetchRelationshipTaskEntity(_connection, _collection);
        // Stays null when no row matches, so callers receive null rather than an empty wrapper.
        TaskListWithTasks _result = null;
        if (_stmt.step()) {
          final TaskListEntity _tmpParent = __entityStatementConverter_TaskListEntity(_stmt);
          final List<TaskEntity> _tmpChildren = _collection.get(_tmpParent.getId());
          final TaskListWithTasks _item = new TaskListWithTasks(_tmpParent, _tmpChildren == null ? new ArrayList<TaskEntity>() : _tmpChildren);
          _result = _item;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Suspending lookup of one task list without its tasks, giving null when no row matches. The
  // Object return follows the Kotlin suspend convention, with the value delivered through
  // $completion if the call suspends.
  @Override
  public Object getTaskListById(final String id, final Continuation<? super TaskListEntity> $completion) {
    final String _sql = "SELECT * FROM TaskListEntity WHERE id LIKE ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, id);
        final TaskListEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_TaskListEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Suspending read of all task lists without their tasks; an empty table gives an empty list.
  @Override
  public Object getAllTaskLists(final Continuation<? super List<TaskListEntity>> $completion) {
    final String _sql = "SELECT * FROM TaskListEntity";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<TaskListEntity> _result = new ArrayList<TaskListEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_TaskListEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction. With INSERT OR ABORT, a duplicate id throws, the
  // transaction rolls back, and none of the batch is kept.
  @Override
  public void insert(final List<TaskListEntity> tasksLists) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTaskListEntity_0.insert(_connection, tasksLists);
      return null;
    });
  }

  // Inserts one task list; a duplicate id throws a constraint error.
  @Override
  public void insert(final TaskListEntity shift) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTaskListEntity_0.insert(_connection, shift);
      return null;
    });
  }

  // Inserts one task, replacing any stored task with the same id.
  @Override
  public void insert(final TaskEntity task) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTaskEntity_1.insert(_connection, task);
      return null;
    });
  }

  // Deletes the row whose id equals the entity's id; nothing happens if no such row exists.
  @Override
  public void delete(final TaskListEntity shift) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTaskListEntity.handle(_connection, shift);
      return null;
    });
  }

  // Only TaskListEntity is touched; rows in TaskEntity are left as they are.
  @Override
  public void delete(final String taskListId) {
    final String _sql = "DELETE FROM TaskListEntity WHERE id LIKE ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, taskListId);
        // A single step runs the DELETE, which returns no rows to read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Empties TaskListEntity only; TaskEntity rows are kept.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM TaskListEntity";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list because this DAO builds its own converter instances rather than asking
  // the database for provided ones.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a TaskListEntity from the statement's current row. Column indexes are looked up by name
  // on every call, so any column order works, but a column missing from the query throws.
  private TaskListEntity __entityStatementConverter_TaskListEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountId");
    final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
    final int _columnIndexOfShiftTemplates = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shiftTemplates");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
    final int _columnIndexOfRrule = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rrule");
    final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "locations");
    final String _tmpAccountId;
    if (statement.isNull(_columnIndexOfAccountId)) {
      _tmpAccountId = null;
    } else {
      _tmpAccountId = statement.getText(_columnIndexOfAccountId);
    }
    final TaskListType _tmpType;
    final int _tmp;
    // type is read as a long and narrowed to int, the reverse of the bind step, before the
    // converter maps it to a TaskListType.
    _tmp = (int) (statement.getLong(_columnIndexOfType));
    _tmpType = __taskListTypeConverters.toTaskType(_tmp);
    final List<Integer> _tmpShiftTemplates;
    final String _tmp_1;
    if (statement.isNull(_columnIndexOfShiftTemplates)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = statement.getText(_columnIndexOfShiftTemplates);
    }
    // A NULL column reaches the converter as null, and the converter decides what that becomes.
    _tmpShiftTemplates = __listConverters.toIntList(_tmp_1);
    final DateTime _tmpCreatedAt;
    final String _tmp_2;
    if (statement.isNull(_columnIndexOfCreatedAt)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = statement.getText(_columnIndexOfCreatedAt);
    }
    _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_2);
    final String _tmpId;
    // id and name come from NOT NULL columns, so they are read without a null check.
    _tmpId = statement.getText(_columnIndexOfId);
    final String _tmpName;
    _tmpName = statement.getText(_columnIndexOfName);
    final DateTime _tmpUpdatedAt;
    final String _tmp_3;
    if (statement.isNull(_columnIndexOfUpdatedAt)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = statement.getText(_columnIndexOfUpdatedAt);
    }
    _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_3);
    final String _tmpRrule;
    if (statement.isNull(_columnIndexOfRrule)) {
      _tmpRrule = null;
    } else {
      _tmpRrule = statement.getText(_columnIndexOfRrule);
    }
    final List<String> _tmpLocations;
    final String _tmp_4;
    if (statement.isNull(_columnIndexOfLocations)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = statement.getText(_columnIndexOfLocations);
    }
    _tmpLocations = __listConverters.toStringList(_tmp_4);
    return new TaskListEntity(_tmpAccountId,_tmpType,_tmpShiftTemplates,_tmpCreatedAt,_tmpId,_tmpName,_tmpUpdatedAt,_tmpRrule,_tmpLocations);
  }

  // Builds a TaskEntity from the current row. All four columns are NOT NULL, so none needs a null
  // check.
  private TaskEntity __entityStatementConverter_TaskEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
    final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order");
    final int _columnIndexOfTaskListId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "taskListId");
    final String _tmpId;
    _tmpId = statement.getText(_columnIndexOfId);
    final String _tmpName;
    _tmpName = statement.getText(_columnIndexOfName);
    final int _tmpOrder;
    _tmpOrder = (int) (statement.getLong(_columnIndexOfOrder));
    final String _tmpTaskListId;
    _tmpTaskListId = statement.getText(_columnIndexOfTaskListId);
    return new TaskEntity(_tmpId,_tmpName,_tmpOrder,_tmpTaskListId);
  }

  // Loads every task whose taskListId is a key of _map and appends it to that key's list. For
  // example, keys A and B build "... IN (?,?)" and bind A then B.
  private void __fetchRelationshipTaskEntity(@NonNull final SQLiteConnection _connection,
      @NonNull final Map<String, List<TaskEntity>> _map) {
    // Returning early for an empty map avoids preparing a query with an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`order`,`taskListId` FROM `TaskEntity` WHERE `taskListId` IN (");
    // Adds one placeholder per key; the binding loop walks the same keySet, so the count and order
    // of bound values match.
    StringUtil.appendPlaceholders(_stringBuilder, _map.size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    try {
      int _argIndex = 1;
      for (String _item : _map.keySet()) {
        _stmt.bindText(_argIndex, _item);
        _argIndex++;
      }
      // There is no ORDER BY, so tasks are appended in whatever order SQLite returns them; the
      // order column is carried along but not used for sorting.
      while (_stmt.step()) {
        final TaskEntity _item_1 = __entityStatementConverter_TaskEntity(_stmt);
        final List<TaskEntity> _tmpRelation = _map.get(_item_1.getTaskListId());
        // Rows whose list id is not a map key are dropped instead of causing an error.
        if (_tmpRelation != null) {
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
