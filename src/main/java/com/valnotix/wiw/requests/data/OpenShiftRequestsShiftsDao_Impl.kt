package com.valnotix.wiw.requests.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.getColumnIndexOrThrow;
import androidx.room.util.performBlocking;
import androidx.room.util.performSuspending;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.`data`.DateTimeConverters;
import com.valnotix.wiw.`data`.ListConverters;

import javax.`annotation`.processing.Generated;

import org.joda.time.DateTime;

@Generated("androidx.room.RoomProcessor")
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
class OpenShiftRequestsShiftsDao_Impl(
  __db: RoomDatabase,
) : OpenShiftRequestsShiftsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfOpenShiftRequestShiftEntity: EntityInsertAdapter<OpenShiftRequestShiftEntity>

  private val __listConverters: ListConverters = ListConverters()

  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()
  init {
    this.__db = __db
    this.__insertAdapterOfOpenShiftRequestShiftEntity = object : EntityInsertAdapter<OpenShiftRequestShiftEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `openshift_requests_shifts` (`id`,`accountId`,`userId`,`linkedUsers`,`locationId`,`positionId`,`siteId`,`startTime`,`endTime`,`breakTime`,`color`,`notes`,`instances`,`requiresApproval`,`published`,`publishedDate`,`notifiedAt`,`createdAt`,`updatedAt`,`acknowledged`,`acknowledgedAt`,`isTrimmed`,`originalStartTime`,`originalEndTime`,`creatorId`,`isOpen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OpenShiftRequestShiftEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.accountId)
        statement.bindLong(3, entity.userId)
        val _tmpLinkedUsers: String? = __listConverters.fromLongList(entity.linkedUsers)
        if (_tmpLinkedUsers == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLinkedUsers)
        }
        statement.bindLong(5, entity.locationId)
        statement.bindLong(6, entity.positionId)
        statement.bindLong(7, entity.siteId)
        val _tmpStartTime: String? = __dateTimeConverters.fromDateTime(entity.startTime)
        if (_tmpStartTime == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStartTime)
        }
        val _tmpEndTime: String? = __dateTimeConverters.fromDateTime(entity.endTime)
        if (_tmpEndTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEndTime)
        }
        statement.bindDouble(10, entity.breakTime.toDouble())
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpColor)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpNotes)
        }
        statement.bindLong(13, entity.instances.toLong())
        statement.bindLong(14, if (entity.requiresApproval) 1L else 0L)
        statement.bindLong(15, if (entity.published) 1L else 0L)
        val _tmpPublishedDate: String? = __dateTimeConverters.fromDateTime(entity.publishedDate)
        if (_tmpPublishedDate == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpPublishedDate)
        }
        val _tmpNotifiedAt: String? = __dateTimeConverters.fromDateTime(entity.notifiedAt)
        if (_tmpNotifiedAt == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpNotifiedAt)
        }
        val _tmpCreatedAt: String? = __dateTimeConverters.fromDateTime(entity.createdAt)
        if (_tmpCreatedAt == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpCreatedAt)
        }
        val _tmpUpdatedAt: String? = __dateTimeConverters.fromDateTime(entity.updatedAt)
        if (_tmpUpdatedAt == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpUpdatedAt)
        }
        statement.bindLong(20, entity.acknowledged.toLong())
        val _tmpAcknowledgedAt: String? = __dateTimeConverters.fromDateTime(entity.acknowledgedAt)
        if (_tmpAcknowledgedAt == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpAcknowledgedAt)
        }
        statement.bindLong(22, if (entity.isTrimmed) 1L else 0L)
        val _tmpOriginalStartTime: String? = __dateTimeConverters.fromDateTime(entity.originalStartTime)
        if (_tmpOriginalStartTime == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpOriginalStartTime)
        }
        val _tmpOriginalEndTime: String? = __dateTimeConverters.fromDateTime(entity.originalEndTime)
        if (_tmpOriginalEndTime == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpOriginalEndTime)
        }
        statement.bindLong(25, entity.creatorId)
        statement.bindLong(26, if (entity.isOpen) 1L else 0L)
      }
    }
  }

  public override fun insert(shift: OpenShiftRequestShiftEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfOpenShiftRequestShiftEntity.insert(_connection, shift)
  }

  public override fun insert(shifts: List<OpenShiftRequestShiftEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfOpenShiftRequestShiftEntity.insert(_connection, shifts)
  }

  public override suspend fun getShift(id: Long): OpenShiftRequestShiftEntity? {
    val _sql: String = "select * from openshift_requests_shifts where id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfLinkedUsers: Int = getColumnIndexOrThrow(_stmt, "linkedUsers")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfPositionId: Int = getColumnIndexOrThrow(_stmt, "positionId")
        val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_stmt, "siteId")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfBreakTime: Int = getColumnIndexOrThrow(_stmt, "breakTime")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfInstances: Int = getColumnIndexOrThrow(_stmt, "instances")
        val _columnIndexOfRequiresApproval: Int = getColumnIndexOrThrow(_stmt, "requiresApproval")
        val _columnIndexOfPublished: Int = getColumnIndexOrThrow(_stmt, "published")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "publishedDate")
        val _columnIndexOfNotifiedAt: Int = getColumnIndexOrThrow(_stmt, "notifiedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfAcknowledged: Int = getColumnIndexOrThrow(_stmt, "acknowledged")
        val _columnIndexOfAcknowledgedAt: Int = getColumnIndexOrThrow(_stmt, "acknowledgedAt")
        val _columnIndexOfIsTrimmed: Int = getColumnIndexOrThrow(_stmt, "isTrimmed")
        val _columnIndexOfOriginalStartTime: Int = getColumnIndexOrThrow(_stmt, "originalStartTime")
        val _columnIndexOfOriginalEndTime: Int = getColumnIndexOrThrow(_stmt, "originalEndTime")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
        val _columnIndexOfIsOpen: Int = getColumnIndexOrThrow(_stmt, "isOpen")
        val _result: OpenShiftRequestShiftEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpUserId: Long
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
          val _tmpLinkedUsers: List<Long>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLinkedUsers)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLinkedUsers)
          }
          _tmpLinkedUsers = __listConverters.toLongList(_tmp)
          val _tmpLocationId: Long
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId)
          val _tmpPositionId: Long
          _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId)
          val _tmpSiteId: Long
          _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId)
          val _tmpStartTime: DateTime?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfStartTime)
          }
          _tmpStartTime = __dateTimeConverters.toDateTime(_tmp_1)
          val _tmpEndTime: DateTime?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEndTime)
          }
          _tmpEndTime = __dateTimeConverters.toDateTime(_tmp_2)
          val _tmpBreakTime: Float
          _tmpBreakTime = _stmt.getDouble(_columnIndexOfBreakTime).toFloat()
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpInstances: Int
          _tmpInstances = _stmt.getLong(_columnIndexOfInstances).toInt()
          val _tmpRequiresApproval: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfRequiresApproval).toInt()
          _tmpRequiresApproval = _tmp_3 != 0
          val _tmpPublished: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfPublished).toInt()
          _tmpPublished = _tmp_4 != 0
          val _tmpPublishedDate: DateTime?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPublishedDate)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPublishedDate)
          }
          _tmpPublishedDate = __dateTimeConverters.toDateTime(_tmp_5)
          val _tmpNotifiedAt: DateTime?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfNotifiedAt)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfNotifiedAt)
          }
          _tmpNotifiedAt = __dateTimeConverters.toDateTime(_tmp_6)
          val _tmpCreatedAt: DateTime?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_7)
          val _tmpUpdatedAt: DateTime?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_8)
          val _tmpAcknowledged: Int
          _tmpAcknowledged = _stmt.getLong(_columnIndexOfAcknowledged).toInt()
          val _tmpAcknowledgedAt: DateTime?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfAcknowledgedAt)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfAcknowledgedAt)
          }
          _tmpAcknowledgedAt = __dateTimeConverters.toDateTime(_tmp_9)
          val _tmpIsTrimmed: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsTrimmed).toInt()
          _tmpIsTrimmed = _tmp_10 != 0
          val _tmpOriginalStartTime: DateTime?
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfOriginalStartTime)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfOriginalStartTime)
          }
          _tmpOriginalStartTime = __dateTimeConverters.toDateTime(_tmp_11)
          val _tmpOriginalEndTime: DateTime?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfOriginalEndTime)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfOriginalEndTime)
          }
          _tmpOriginalEndTime = __dateTimeConverters.toDateTime(_tmp_12)
          val _tmpCreatorId: Long
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId)
          val _tmpIsOpen: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsOpen).toInt()
          _tmpIsOpen = _tmp_13 != 0
          _result = OpenShiftRequestShiftEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpLinkedUsers,_tmpLocationId,_tmpPositionId,_tmpSiteId,_tmpStartTime!!,_tmpEndTime!!,_tmpBreakTime,_tmpColor!!,_tmpNotes!!,_tmpInstances,_tmpRequiresApproval,_tmpPublished,_tmpPublishedDate,_tmpNotifiedAt,_tmpCreatedAt!!,_tmpUpdatedAt!!,_tmpAcknowledged,_tmpAcknowledgedAt,_tmpIsTrimmed,_tmpOriginalStartTime,_tmpOriginalEndTime,_tmpCreatorId,_tmpIsOpen)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<OpenShiftRequestShiftEntity> {
    val _sql: String = "select * from openshift_requests_shifts"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfLinkedUsers: Int = getColumnIndexOrThrow(_stmt, "linkedUsers")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfPositionId: Int = getColumnIndexOrThrow(_stmt, "positionId")
        val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_stmt, "siteId")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfBreakTime: Int = getColumnIndexOrThrow(_stmt, "breakTime")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfInstances: Int = getColumnIndexOrThrow(_stmt, "instances")
        val _columnIndexOfRequiresApproval: Int = getColumnIndexOrThrow(_stmt, "requiresApproval")
        val _columnIndexOfPublished: Int = getColumnIndexOrThrow(_stmt, "published")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "publishedDate")
        val _columnIndexOfNotifiedAt: Int = getColumnIndexOrThrow(_stmt, "notifiedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfAcknowledged: Int = getColumnIndexOrThrow(_stmt, "acknowledged")
        val _columnIndexOfAcknowledgedAt: Int = getColumnIndexOrThrow(_stmt, "acknowledgedAt")
        val _columnIndexOfIsTrimmed: Int = getColumnIndexOrThrow(_stmt, "isTrimmed")
        val _columnIndexOfOriginalStartTime: Int = getColumnIndexOrThrow(_stmt, "originalStartTime")
        val _columnIndexOfOriginalEndTime: Int = getColumnIndexOrThrow(_stmt, "originalEndTime")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
        val _columnIndexOfIsOpen: Int = getColumnIndexOrThrow(_stmt, "isOpen")
        val _result: MutableList<OpenShiftRequestShiftEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OpenShiftRequestShiftEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpUserId: Long
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
          val _tmpLinkedUsers: List<Long>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLinkedUsers)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLinkedUsers)
          }
          _tmpLinkedUsers = __listConverters.toLongList(_tmp)
          val _tmpLocationId: Long
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId)
          val _tmpPositionId: Long
          _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId)
          val _tmpSiteId: Long
          _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId)
          val _tmpStartTime: DateTime?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfStartTime)
          }
          _tmpStartTime = __dateTimeConverters.toDateTime(_tmp_1)
          val _tmpEndTime: DateTime?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEndTime)
          }
          _tmpEndTime = __dateTimeConverters.toDateTime(_tmp_2)
          val _tmpBreakTime: Float
          _tmpBreakTime = _stmt.getDouble(_columnIndexOfBreakTime).toFloat()
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpInstances: Int
          _tmpInstances = _stmt.getLong(_columnIndexOfInstances).toInt()
          val _tmpRequiresApproval: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfRequiresApproval).toInt()
          _tmpRequiresApproval = _tmp_3 != 0
          val _tmpPublished: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfPublished).toInt()
          _tmpPublished = _tmp_4 != 0
          val _tmpPublishedDate: DateTime?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPublishedDate)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPublishedDate)
          }
          _tmpPublishedDate = __dateTimeConverters.toDateTime(_tmp_5)
          val _tmpNotifiedAt: DateTime?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfNotifiedAt)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfNotifiedAt)
          }
          _tmpNotifiedAt = __dateTimeConverters.toDateTime(_tmp_6)
          val _tmpCreatedAt: DateTime?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_7)
          val _tmpUpdatedAt: DateTime?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_8)
          val _tmpAcknowledged: Int
          _tmpAcknowledged = _stmt.getLong(_columnIndexOfAcknowledged).toInt()
          val _tmpAcknowledgedAt: DateTime?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfAcknowledgedAt)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfAcknowledgedAt)
          }
          _tmpAcknowledgedAt = __dateTimeConverters.toDateTime(_tmp_9)
          val _tmpIsTrimmed: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsTrimmed).toInt()
          _tmpIsTrimmed = _tmp_10 != 0
          val _tmpOriginalStartTime: DateTime?
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfOriginalStartTime)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfOriginalStartTime)
          }
          _tmpOriginalStartTime = __dateTimeConverters.toDateTime(_tmp_11)
          val _tmpOriginalEndTime: DateTime?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfOriginalEndTime)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfOriginalEndTime)
          }
          _tmpOriginalEndTime = __dateTimeConverters.toDateTime(_tmp_12)
          val _tmpCreatorId: Long
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId)
          val _tmpIsOpen: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsOpen).toInt()
          _tmpIsOpen = _tmp_13 != 0
          _item = OpenShiftRequestShiftEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpLinkedUsers,_tmpLocationId,_tmpPositionId,_tmpSiteId,_tmpStartTime!!,_tmpEndTime!!,_tmpBreakTime,_tmpColor!!,_tmpNotes!!,_tmpInstances,_tmpRequiresApproval,_tmpPublished,_tmpPublishedDate,_tmpNotifiedAt,_tmpCreatedAt!!,_tmpUpdatedAt!!,_tmpAcknowledged,_tmpAcknowledgedAt,_tmpIsTrimmed,_tmpOriginalStartTime,_tmpOriginalEndTime,_tmpCreatorId,_tmpIsOpen)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll(): Unit {
    val _sql: String = "delete from openshift_requests_shifts"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
