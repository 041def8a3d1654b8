/*
 * Room data access for the user table, where each row holds a name, a JSON attributes object
 * stored as text, and an identity. Writes run through two statement adapters built once in the
 * constructor, on a writable connection inside a transaction, and block the caller. Reads map rows
 * back to ChatUserEntity, either as a Flow that re-runs the query when the table changes or as one
 * suspending read. The insert binding and both read paths use the same JSONConverters instance, so
 * attributes go through one conversion in both directions.
 */
package com.valnotix.wiw.chat;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.JSONConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.json.JSONObject;

public final class ChatUserDao_Impl implements ChatUserDao {
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertAdapterOfChatUserEntity;
   private final EntityDeleteOrUpdateAdapter __deleteAdapterOfChatUserEntity;
   private final JSONConverters __jSONConverters = new JSONConverters();

   public ChatUserDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      // Binds name, attributes and identity to placeholders 1 to 3 in the column order of the
      // INSERT; every null value is bound as SQL NULL.
      this.__insertAdapterOfChatUserEntity = new EntityInsertAdapter() {
         @Override
         protected void bind(SQLiteStatement statement, Object entity) {
            bind(statement, (ChatUserEntity) entity);
         }

         @Override
         protected String createQuery() {
            // OR REPLACE makes an insert that hits a uniqueness conflict replace the existing row
            // instead of failing.
            return "INSERT OR REPLACE INTO `user` (`name`,`attributes`,`identity`) VALUES (?,?,?)";
         }

         protected void bind(SQLiteStatement statement, ChatUserEntity entity) {
            if (entity.getName() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, entity.getName());
            }

            // Attributes are stored in the converter's string form; a null result binds NULL.
            String _tmp = ChatUserDao_Impl.this.__jSONConverters.fromJsonObjectToString(entity.getAttributes());
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, _tmp);
            }

            if (entity.getIdentity() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getIdentity());
            }
         }
      };
      this.__deleteAdapterOfChatUserEntity = new EntityDeleteOrUpdateAdapter() {
         @Override
         protected void bind(SQLiteStatement statement, Object entity) {
            bind(statement, (ChatUserEntity) entity);
         }

         @Override
         protected String createQuery() {
            // Rows match on identity only; a null identity binds NULL, and NULL = NULL is not true
            // in SQL, so such a delete removes nothing.
            return "DELETE FROM `user` WHERE `identity` = ?";
         }

         protected void bind(SQLiteStatement statement, ChatUserEntity entity) {
            if (entity.getIdentity() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, entity.getIdentity());
            }

         }
      };
   }

   public void insert(final ChatUserEntity chatUser) {
      // The flags mean not read-only and in a transaction, so the insert uses a writable
      // connection and blocks the caller until it commits.
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         this.__insertAdapterOfChatUserEntity.insert(_connection, chatUser);
         return null;
      });
   }

   public void insert(final List<ChatUserEntity> chatUsers) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         // The whole list is written in one transaction, so an exception partway through rolls
         // back the batch.
         this.__insertAdapterOfChatUserEntity.insert(_connection, chatUsers);
         return null;
      });
   }

   public void delete(final ChatUserEntity users) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         this.__deleteAdapterOfChatUserEntity.handle(_connection, users);
         return null;
      });
   }

   public Flow getUsers() {
      // Naming the user table registers the Flow with Room's invalidation tracking, so each change
      // to that table re-runs the query and emits a new list.
      return FlowUtil.createFlow(this.__db, false, new String[]{"user"}, (_connection) -> {
         String _sql = "select * from user";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         ArrayList _result;
         try {
            // Column indexes are looked up by name once per query; a missing column throws before
            // any row is read.
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
            int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
            _result = new ArrayList();

            while (_stmt.step()) {
               String _tmpName;
               if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.getText(_columnIndexOfName);
               }

               String _tmpAttributes;
               if (_stmt.isNull(_columnIndexOfAttributes)) {
                  _tmpAttributes = null;
               } else {
                  _tmpAttributes = _stmt.getText(_columnIndexOfAttributes);
               }

               // Called even when the column is NULL, so the converter decides what a null
               // attributes string becomes.
               JSONObject _tmpAttributesToJson = this.__jSONConverters.fromStringToJsonObject(_tmpAttributes);
               String _tmpIdentity;
               if (_stmt.isNull(_columnIndexOfIdentity)) {
                  _tmpIdentity = null;
               } else {
                  _tmpIdentity = _stmt.getText(_columnIndexOfIdentity);
               }

               ChatUserEntity _item = new ChatUserEntity(_tmpName, _tmpAttributesToJson, _tmpIdentity);
               _result.add(_item);
            }
         } finally {
            // The statement is released even if a lookup or conversion throws.
            _stmt.close();
         }

         return _result;
      });
   }

   public Object getUsersOnce(final Continuation<? super List<ChatUserEntity>> $completion) {
      // Read-only and outside a transaction; uses the same row mapping as getUsers but returns one
      // snapshot through the continuation.
      return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
         String _sql = "select * from user";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         List<ChatUserEntity> _result;
         try {
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
            int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
            _result = new ArrayList();

            while (_stmt.step()) {
               String _tmpName;
               if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.getText(_columnIndexOfName);
               }

               String _tmpAttributes;
               if (_stmt.isNull(_columnIndexOfAttributes)) {
                  _tmpAttributes = null;
               } else {
                  _tmpAttributes = _stmt.getText(_columnIndexOfAttributes);
               }

               JSONObject _tmpAttributesToJson = this.__jSONConverters.fromStringToJsonObject(_tmpAttributes);
               String _tmpIdentity;
               if (_stmt.isNull(_columnIndexOfIdentity)) {
                  _tmpIdentity = null;
               } else {
                  _tmpIdentity = _stmt.getText(_columnIndexOfIdentity);
               }

               ChatUserEntity _item = new ChatUserEntity(_tmpName, _tmpAttributesToJson, _tmpIdentity);
               _result.add(_item);
            }
         } finally {
            _stmt.close();
         }

         return _result;
      }, $completion);
   }

   public static List<Class<?>> getRequiredConverters() {
      // No externally supplied converters are needed, because this class creates its own
      // JSONConverters.
      return Collections.emptyList();
   }
}
