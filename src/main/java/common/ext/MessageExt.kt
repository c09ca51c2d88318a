package common.ext

import app.util.voiceKey
import com.google.protobuf.MessageLite

/** A protobuf message for the log: its class and fields. */
fun MessageLite.toDebugString(): String = "${javaClass.simpleName}{${toString().trim()}}"

/** This id as a part of a storage key. */
fun String.toStorageKey(): String = voiceKey(this)
