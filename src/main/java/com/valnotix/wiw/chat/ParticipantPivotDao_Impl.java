/*
 * Reads and writes rows of the `twilio_participants` table, each linking a sid to a wiwId and a
 * lastReadIndex, through the RoomDatabase passed to the constructor. Writes reuse two adapters
 * built once per DAO: the insert adapter binds all three columns and replaces any row that has the
 * same sid, and the delete adapter binds only the sid. Writes run through blocking calls, while
 * reads run through suspending calls or a Flow. Each read prepares its own statement, finds column
 * positions by name, copies every row into a ParticipantPivot and closes the statement in a
 * finally block.
 */
package com.valnotix.wiw.chat;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ParticipantPivotDao_Impl implements ParticipantPivotDao {
    private final RoomDatabase __db;
    /**
     * INSERT OR REPLACE turns a primary-key clash into an overwrite rather than an error, so
     * insert also acts as an update. For example, inserting ("s1","u1",5) and then ("s1","u1",9)
     * leaves one row whose lastReadIndex is 9.
     */
    private final EntityInsertAdapter<ParticipantPivot> __insertAdapterOfParticipantPivot = new EntityInsertAdapter<ParticipantPivot>() {
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `twilio_participants` (`sid`,`wiwId`,`lastReadIndex`) VALUES (?,?,?)";
        }

        // Parameter positions 1 to 3 follow the column order in the INSERT text. Nullable strings
        // are bound as SQL NULL instead of being passed to bindText, and lastReadIndex is a
        // primitive, so it is always bound as a long.
        protected void bind(SQLiteStatement statement, ParticipantPivot entity) {
            if (entity.getSid() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, entity.getSid());
            }
            if (entity.getWiwId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, entity.getWiwId());
            }
            statement.bindLong(3, entity.getLastReadIndex());
        }
    };
    private final EntityDeleteOrUpdateAdapter<ParticipantPivot> __deleteAdapterOfParticipantPivot = new EntityDeleteOrUpdateAdapter<ParticipantPivot>() {
        protected String createQuery() {
            return "DELETE FROM `twilio_participants` WHERE `sid` = ?";
        }

        // Only the primary key is bound, so the delete removes the row with this entity's sid
        // whatever its wiwId and lastReadIndex hold.
        protected void bind(SQLiteStatement statement, ParticipantPivot entity) {
            if (entity.getSid() == null) {
                statement.bindNull(1);
                return;
            }
            statement.bindText(1, entity.getSid());
        }
    };

    /**
     * Every column maps straight to a String or a long, so no type converters are listed;
     * WorkChatDatabase_Impl collects this list under ParticipantPivotDao.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public ParticipantPivotDao_Impl(RoomDatabase database) {
        this.__db = database;
    }

    public void insert(ParticipantPivot participantPivot) {
        // The flags ask for a writable connection inside a transaction, and the caller's thread
        // waits until the row is written.
        DBUtil.performBlocking(this.__db, false, true, _connection -> {
            this.__insertAdapterOfParticipantPivot.insert(_connection, participantPivot);
            return null;
        });
    }

    /**
     * The whole list is written inside the one transaction opened by this call, and each element
     * follows the same replace-on-sid rule. Duplicate sids within the list therefore collapse to
     * the last one inserted.
     */
    public void insert(List<ParticipantPivot> list) {
        DBUtil.performBlocking(this.__db, false, true, _connection -> {
            this.__insertAdapterOfParticipantPivot.insert(_connection, list);
            return null;
        });
    }

    public void delete(ParticipantPivot participantPivot) {
        DBUtil.performBlocking(this.__db, false, true, _connection -> {
            // handle runs the DELETE for this single entity; if no row has this sid, nothing is
            // deleted and no error is raised.
            this.__deleteAdapterOfParticipantPivot.handle(_connection, participantPivot);
            return null;
        });
    }

    /**
     * The suspend result reaches the caller through the continuation, which is why the declared
     * return type is Object. The flags ask for a read-only connection with no transaction, and an
     * empty table yields an empty list, not null.
     */
    public Object getParticipantsPivot(Continuation<? super List<ParticipantPivot>> continuation) {
        String _sql = "SELECT * FROM twilio_participants";
        return DBUtil.performSuspending(this.__db, true, false, _connection -> {
            int _columnIndexOfSid;
            int _columnIndexOfWiwId;
            int _columnIndexOfLastReadIndex;
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Positions are resolved by name because SELECT * follows the table's column
                // order; a missing column throws here, before any row is read.
                _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
                _columnIndexOfWiwId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wiwId");
                _columnIndexOfLastReadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadIndex");
                List<ParticipantPivot> _result = new ArrayList<>();
                while (_stmt.step()) {
                    String tmpSid = _stmt.isNull(_columnIndexOfSid) ? null : _stmt.getText(_columnIndexOfSid);
                    String tmpWiwId = _stmt.isNull(_columnIndexOfWiwId) ? null : _stmt.getText(_columnIndexOfWiwId);
                    long tmpLastReadIndex = _stmt.getLong(_columnIndexOfLastReadIndex);
                    _result.add(new ParticipantPivot(tmpSid, tmpWiwId, tmpLastReadIndex));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    /**
     * sid is the table's primary key, so at most one row can match. A single step therefore
     * suffices, and the method returns null when no row has this sid.
     */
    public Object getParticipantPivotBySid(String sid, Continuation<? super ParticipantPivot> continuation) {
        String _sql = "SELECT * FROM twilio_participants WHERE sid = ?";
        return DBUtil.performSuspending(this.__db, true, false, _connection -> {
            int _columnIndexOfSid;
            int _columnIndexOfWiwId;
            int _columnIndexOfLastReadIndex;
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                if (sid == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, sid);
                }
                _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
                _columnIndexOfWiwId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wiwId");
                _columnIndexOfLastReadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadIndex");
                ParticipantPivot participantPivot = null;
                if (_stmt.step()) {
                    String tmpSid = _stmt.isNull(_columnIndexOfSid) ? null : _stmt.getText(_columnIndexOfSid);
                    String tmpWiwId = _stmt.isNull(_columnIndexOfWiwId) ? null : _stmt.getText(_columnIndexOfWiwId);
                    long tmpLastReadIndex = _stmt.getLong(_columnIndexOfLastReadIndex);
                    participantPivot = new ParticipantPivot(tmpSid, tmpWiwId, tmpLastReadIndex);
                }
                return participantPivot;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    public Flow<List<ParticipantPivot>> getParticipantPivotsFlowBySids(List<String> list) {
        // The SQL is rebuilt on every call with one placeholder per list element. For example,
        // three sids give "SELECT * FROM twilio_participants WHERE sid IN (?,?,?)".
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM twilio_participants WHERE sid IN (");
        StringUtil.appendPlaceholders(_stringBuilder, list.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        RoomDatabase roomDatabase = this.__db;
        // The Flow reruns this block whenever `twilio_participants` is reported as changed, so
        // subscribers receive a fresh list after every insert or delete made through this DAO.
        return FlowUtil.createFlow(roomDatabase, false, new String[]{"twilio_participants"}, _connection -> {
            int _columnIndexOfSid;
            int _columnIndexOfWiwId;
            int _columnIndexOfLastReadIndex;
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // SQLite parameter indexes start at 1 and advance in list order, so each sid fills
                // its own placeholder. A null element binds NULL, which never equals a sid under
                // IN, so it matches no row.
                int _argIndex = 1;
                for (String _item : list) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
                _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
                _columnIndexOfWiwId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wiwId");
                _columnIndexOfLastReadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadIndex");
                List<ParticipantPivot> _result = new ArrayList<>();
                while (_stmt.step()) {
                    String tmpSid = _stmt.isNull(_columnIndexOfSid) ? null : _stmt.getText(_columnIndexOfSid);
                    String tmpWiwId = _stmt.isNull(_columnIndexOfWiwId) ? null : _stmt.getText(_columnIndexOfWiwId);
                    long tmpLastReadIndex = _stmt.getLong(_columnIndexOfLastReadIndex);
                    _result.add(new ParticipantPivot(tmpSid, tmpWiwId, tmpLastReadIndex));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }
}
