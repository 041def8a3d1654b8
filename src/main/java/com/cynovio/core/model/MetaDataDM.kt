/*
 * Reads user metadata from serialized input with hand-written kotlinx serializers.
 * MetaDataDMSerializer walks a structure whose one element, user, it decodes with the serializer
 * UserMetaData provides, and it writes nothing when encoding. UserMetaDataSerializer stores four
 * optional fields as string elements. On the way back it strips double quotes from the string
 * fields and turns the boolean texts into nullable booleans.
 */
package com.cynovio.core.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Encoding and decoding go through the nested MetaDataDMSerializer rather than a generated
 * serializer.
 */
@Serializable(with = MetaDataDM.MetaDataDMSerializer::class)
data class MetaDataDM(
    val user: UserMetaData,
) {
    class MetaDataDMSerializer : KSerializer<MetaDataDM> {
        /**
         * The element "user" gets index 0, the index that deserialize matches on.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("MetaDataDM") {
                element("user", UserMetaData.serializer().descriptor)
            }

        /**
         * Serialization is not supported; nothing is written.
         */
        override fun serialize(
            encoder: Encoder,
            value: MetaDataDM,
        ) {
            // nothing
        }

        /**
         * Any index other than 0 throws through error.
         */
        override fun deserialize(decoder: Decoder): MetaDataDM {
            var user: UserMetaData? = null
            return decoder.decodeStructure(descriptor) {
                // Asks the decoder for element indices until it reports DECODE_DONE, so an absent
                // element is never visited.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> {
                            break@loop
                        }
                        0 -> {
                            user = decodeSerializableElement(descriptor, index, UserMetaData.serializer())
                        }
                        else -> error("Unexpected index: $index")
                    }
                }
                // If the input had no user element, user is still null here and the !! throws
                // NullPointerException.
                MetaDataDM(user = user!!)
            }
        }
    }

    object UserMetaDataSerializer : KSerializer<UserMetaData> {
        /**
         * Declaration order fixes the indices used below: 0 is the display date, 1 the prompt
         * type, 2 welcome shown, and 3 tags heads-up.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("UserMetaData") {
                element("feedbackLastDisplayedDate", String.serializer().nullable.descriptor)
                element("feedbackLastPromptType", String.serializer().nullable.descriptor)
                element("workChatWelcomeShown", Boolean.serializer().nullable.descriptor)
                element("tagsHeadsUpPrompt", Boolean.serializer().nullable.descriptor)
            }

        override fun serialize(
            encoder: Encoder,
            value: UserMetaData,
        ) {
            encoder.encodeStructure(descriptor) {
                // A null string is written as an empty string, so it reads back as "" rather than
                // null.
                encodeStringElement(descriptor, 0, value.feedbackLastDisplayedDate ?: "")
                encodeStringElement(descriptor, 1, value.feedbackLastPromptType ?: "")
                // Booleans are written as text: true becomes "true", and null becomes "null",
                // which deserialize maps back to null.
                encodeStringElement(descriptor, 2, value.workChatWelcomeShown.toString())
                encodeStringElement(descriptor, 3, value.tagHeadsUpShown.toString())
            }
        }

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): UserMetaData {
            var feedbackLastDisplayedDate: String? = null
            var feedbackLastPromptType: String? = null
            var workChatWelcomeShown: Boolean? = null
            var tagsHeadsUpPrompt: Boolean? = null
            decoder.decodeStructure(descriptor) {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> {
                            break@loop
                        }
                        0 -> {
                            // Every double-quote character is removed wherever it sits, so the
                            // text "abc" with its quotes decodes to abc.
                            feedbackLastDisplayedDate = decodeStringElement(descriptor, index).replace("\"", "")
                        }
                        1 -> {
                            feedbackLastPromptType = decodeStringElement(descriptor, index).replace("\"", "")
                        }
                        2 -> {
                            // Only the exact text "null" yields null. Otherwise toBoolean gives
                            // true for "true" in any letter case and false for anything else, so
                            // "yes" or "" become false.
                            workChatWelcomeShown = decodeStringElement(descriptor, index).let {
                                if (it == "null") {
                                    null
                                } else {
                                    it.toBoolean()
                                }
                            }
                        }
                        3 -> {
                            // Uses the same text-to-boolean rule as index 2.
                            tagsHeadsUpPrompt = decodeStringElement(descriptor, index).let {
                                if (it == "null") {
                                    null
                                } else {
                                    it.toBoolean()
                                }
                            }
                        }
                        else -> error("Unexpected index: $index")
                    }
                }
            }
            // Fields never seen in the input stay null, and the local tagsHeadsUpPrompt fills
            // tagHeadsUpShown.
            return UserMetaData(
                feedbackLastDisplayedDate = feedbackLastDisplayedDate,
                feedbackLastPromptType = feedbackLastPromptType,
                workChatWelcomeShown = workChatWelcomeShown,
                tagHeadsUpShown = tagsHeadsUpPrompt,
            )
        }
    }
}
