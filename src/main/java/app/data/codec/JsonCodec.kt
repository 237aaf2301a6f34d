package app.data.codec

import android.util.JsonReader
import android.util.JsonToken
import io.legado.app.utils.GSON

/** Reads one JSON value. */
fun interface JsonObjectParser {
    fun parse(jsonReader: JsonReader): Any
}

/** The JSON of reports: writes one, reads arrays of entries and plain values. */
object JsonCodec {
    val encoder = Encoder()

    class Encoder {
        fun encode(value: Any): String = GSON.toJson(value)
    }

    /** The array at the reader, each element read by [parser]. */
    fun readArray(jsonReader: JsonReader, parser: JsonObjectParser): List<Any> {
        val items = ArrayList<Any>()
        jsonReader.beginArray()
        while (jsonReader.hasNext()) items += parser.parse(jsonReader)
        jsonReader.endArray()
        return items
    }

    /** The value at the reader: a map for an object, a list for an array, else a string, number, boolean or Unit for null. */
    fun readEntry(jsonReader: JsonReader): Any = when (jsonReader.peek()) {
        JsonToken.BEGIN_OBJECT -> LinkedHashMap<String, Any>().apply {
            jsonReader.beginObject()
            while (jsonReader.hasNext()) put(jsonReader.nextName(), readEntry(jsonReader))
            jsonReader.endObject()
        }
        JsonToken.BEGIN_ARRAY -> readArray(jsonReader) { readEntry(it) }
        JsonToken.NUMBER -> jsonReader.nextString().let { it.toLongOrNull() ?: it.toDouble() }
        JsonToken.BOOLEAN -> jsonReader.nextBoolean()
        JsonToken.NULL -> jsonReader.nextNull().let { Unit }
        else -> jsonReader.nextString()
    }
}
