/*
 * Room row for a step-up token; the one-argument constructor fixes the primary key at 1.
 */
package com.valnotix.wiw.login.stepuptoken

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class StepUpTokenEntity(
    @PrimaryKey val id:Int,
    val token:String
) {
    constructor(token:String):this(1, token)
}
