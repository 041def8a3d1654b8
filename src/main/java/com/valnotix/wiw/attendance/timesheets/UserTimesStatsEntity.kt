/*
 * Stores one set of time statistics per id in Room's time_stats table: start and optional end
 * time, the user and optional position, location and site ids, regular and overtime amounts, break
 * time and optional pay rates.
 */
package com.valnotix.wiw.attendance.timesheets

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.myhours.HourStatsDataModel

import org.joda.time.DateTime

@Entity(tableName = "time_stats")
data class UserTimesStatsEntity(
  @PrimaryKey
  val id: Long,
  val start: DateTime,
  val end: DateTime?,
  val userId: Long,
  val positionId: Long?,
  val locationId: Long?,
  val siteId: Long?,
  val regular: Double,
  val dailyOt: Double,
  val weeklyOt: Double,
  val dailyDoubleOt: Double,
  val breakTime: Int,
  val hourlyRate: Double?,
  val otRate: Double?,
  val doubleOtRate: Double?
) {
  /**
   * Builds the row from a HourStatsDataModel by copying each field in the primary constructor's
   * order, so nulls in the model stay null in the row.
   */
  constructor(dataModel: HourStatsDataModel) : this(
    dataModel.id,
    dataModel.start,
    dataModel.end,
    dataModel.userId,
    dataModel.positionId,
    dataModel.locationId,
    dataModel.siteId,
    dataModel.regular,
    dataModel.dailyOt,
    dataModel.weeklyOt,
    dataModel.dailyDoubleOt,
    dataModel.breakTime,
    dataModel.hourlyRate,
    dataModel.otRate,
    dataModel.doubleOtRate
  )
}
