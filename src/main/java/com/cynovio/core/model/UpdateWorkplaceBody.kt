/*
 * Holds the fields of a workplace update request and encodes them with its own serializer. When
 * the encoder is a JsonEncoder, serialize builds a JSON object by hand: nullable fields appear
 * only when set, while subdomain, ref_page and allow_duplicate_place are written every time. The
 * nested place and motivations values are encoded with the encoder's own Json instance. Other
 * encoders, and all decoding, are passed to defaultSerializer.
 */
package com.cynovio.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

@Serializable(with = UpdateWorkplaceBody.UpdateWorkplaceBodySerializer::class)
data class UpdateWorkplaceBody(
  val company: String? = null,

  val place: GooglePlaceDataModel? = null,

  val subdomain: String = "",

  val ref_employees: Int? = null,

  val ref_page: String = "app-signup-android",

  val industry_id: Long? = null,

  val timezone_id: String? = null,

  val referral_reason: String? = null,

  val allow_duplicate_place: Boolean = false,

  val start_of_week: Int? = null,

  val motivations: HashMap<String, String>? = null,

  val phone_number: String? = null,

  val default_schedule_name: String? = null
) {
  object UpdateWorkplaceBodySerializer : KSerializer<UpdateWorkplaceBody> {
    private val defaultSerializer = serializer()
    override val descriptor: SerialDescriptor = defaultSerializer.descriptor

    override fun serialize(encoder: Encoder, value: UpdateWorkplaceBody) {
      // The hand-built branch needs JsonEncoder's json property and encodeJsonElement, so any
      // other format goes to defaultSerializer unchanged.
      val jsonEncoder = encoder as? JsonEncoder
      if (jsonEncoder == null) {
        defaultSerializer.serialize(encoder, value)
        return
      }

      // Null fields are left out of the JSON object
      val jsonObject = buildJsonObject {
        value.company?.let { put("company", JsonPrimitive(it)) }
        value.place?.let {
          // Encoding through jsonEncoder.json applies the caller's Json configuration to the
          // nested place object as well.
          put("place", jsonEncoder.json.encodeToJsonElement(GooglePlaceDataModel.serializer(), it))
        }
        // subdomain is non-nullable, so its key is present even when the default is kept.
        put("subdomain", JsonPrimitive(value.subdomain))
        value.ref_employees?.let { put("ref_employees", JsonPrimitive(it)) }
        // ref_page is non-nullable, so this let always runs and the key is always sent.
        value.ref_page?.let { put("ref_page", JsonPrimitive(it)) }
        value.industry_id?.let { put("industry_id", JsonPrimitive(it)) }
        value.timezone_id?.let { put("timezone_id", JsonPrimitive(it)) }
        value.referral_reason?.let { put("referral_reason", JsonPrimitive(it)) }
        // Always written, so the output holds false unless the caller set it.
        put("allow_duplicate_place", JsonPrimitive(value.allow_duplicate_place))
        value.start_of_week?.let { put("start_of_week", JsonPrimitive(it)) }
        value.motivations?.let {
          // Encoded as a flat JSON object, e.g. a map of "a" to "b" becomes {"a":"b"}.
          put("motivations", jsonEncoder.json.encodeToJsonElement(MapSerializer(String.serializer(), String.serializer()), it))
        }
        value.phone_number?.let { put("phone_number", JsonPrimitive(it)) }
        value.default_schedule_name?.let { put("default_schedule_name", JsonPrimitive(it)) }
      }

      // The built object becomes the entire encoded value.
      jsonEncoder.encodeJsonElement(jsonObject)
    }

    override fun deserialize(decoder: Decoder): UpdateWorkplaceBody {
      // Decoding is not customised, so leaving out null fields affects only the encoded output.
      return defaultSerializer.deserialize(decoder)
    }
  }
}
