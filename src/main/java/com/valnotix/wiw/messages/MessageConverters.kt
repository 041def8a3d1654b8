/*
 * Stores the message and actor enums in Room as their constant names and turns those names back
 * into constants.
 */
package com.valnotix.wiw.messages

import androidx.room.TypeConverter
import com.cynovio.core.model.Message

/*
 * Room db convertors
 */
class MessageConverters {

  @TypeConverter
  fun fromMessageType(type: Message.MessageType): String {
    return type.name
  }

  @TypeConverter
  fun toMessageType(typeString: String): Message.MessageType {
    // Throws if the stored name no longer matches a constant.
    return Message.MessageType.valueOf(typeString)
  }

  @TypeConverter
  fun fromActorType(actorType: Message.ActorType): String {
    return actorType.name
  }

  @TypeConverter
  fun toActorType(typeString: String): Message.ActorType {
    return Message.ActorType.valueOf(typeString)
  }
}
