/*
 * Bundles several unrelated callbacks behind one class, and the runtimeName passed to the
 * constructor picks which branch each method runs. The branches encode or unwrap values, read
 * transport rows from a Cursor, build registry components, parse JSON objects into report models,
 * and rewrite media URIs. Beyond a single call, the only state this class touches is the
 * SharedRegistry singleton and the default request headers on MediaSources.okHttpFactory. Each
 * branch casts its argument without checking, so a caller must pair a method with the runtimeName
 * that matches its input. Parsing nests instances: frames are read by a separate ValueAdapter(4).
 */
package app.data.codec

import android.database.Cursor
import android.net.Uri
import android.util.Base64
import android.util.JsonReader
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import app.util.EpubUtils
import binding.ListenerBinding
import cn.hutool.core.lang.func.Supplier1
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.crashlytics.internal.model.f2_2
import com.google.firebase.crashlytics.internal.model.i0
import com.google.firebase.crashlytics.internal.model.q0_2
import com.google.firebase.crashlytics.internal.model.t0_2
import com.google.firebase.crashlytics.internal.model.z0_2
import com.google.firebase.datatransport.TransportRegistrar
import function.ValueFunction
import holders.ValueHolder
import io.legado.app.utils.AppUtils
import java.io.IOException
import java.nio.charset.Charset
import player.MediaSources
import priorities.PriorityCodec
import records.RecordBuilder
import registry.RegistryEntry
import registry.RegistryView
import registry.SharedRegistry
import results.ResultTransform
import shape.Corner
import shape.CornerMapper
import shape.FixedCorner
import shape.LimitedCorner
import tasks.AsyncResult
import tasks.ResultContinuation
import transform.ValueTransform
import transport.TransportEntry

/**
 * runtimeName is fixed at construction. apply reads 5, 7 and 8, create reads 10 and 12, and parse
 * reads 0 to 3; any other value falls to that method's default branch. map, get, then and
 * resolveDataSpec ignore it.
 */
class ValueAdapter(@JvmField val runtimeName:Int) :
    JsonObjectParser,
    ValueTransform,
    Supplier1<Any, Any?>, ValueFunction,
    ResultTransform, CornerMapper, ResolvingDataSource.Resolver, ResultContinuation {
    /**
     * Swaps a FixedCorner for a LimitedCorner of the same size; any other corner is returned as it
     * is.
     */
    override fun map(corner: Corner): Corner {
        return if (corner is FixedCorner) LimitedCorner(corner.size) else corner
    }
    /**
     * Each branch casts t to the type it expects, so passing another type throws
     * ClassCastException.
     */
    override fun apply(t: Any?): Any {
        return if (runtimeName == 5){
            val report=t as f2_2
            // Serialises the report with the shared JsonCodec encoder and returns the JSON text as
            // UTF-8 bytes.
            val json= JsonCodec.encoder.encode(report)
            json.toByteArray(Charset.forName("UTF-8"))
        }else if (runtimeName==7){
            val r = t as ValueHolder
            r.value()
        }else if (runtimeName==8){
            val cursor = t as Cursor
            val entries: MutableList<Any?> = ArrayList()
            // Reads from the cursor's current position to the end, building one TransportEntry per
            // row: column 1 is the backend name, column 2 the priority code and column 3 the
            // Base64 extras.
            while (cursor.moveToNext()) {
                val builder = TransportEntry.builder()
                // A row with a null backend name aborts the whole read with NullPointerException,
                // and entries already built are not returned.
                val transportBackendName = cursor.getString(1) ?: throw NullPointerException("Null backendName")
                builder.backendName = transportBackendName
                val priority = PriorityCodec.fromValue(cursor.getInt(2))
                builder.priority = priority
                val blob: String? = cursor.getString(3)
                var bytes: ByteArray? = null
                if (blob != null) {
                    // A null column leaves extras null.
                    bytes = Base64.decode(blob, Base64.DEFAULT)
                }
                builder.extras = bytes
                entries.add(builder.build())
            }
            entries
        } else{
            // Any other runtimeName treats t as a Cursor and only reports whether it has rows: a
            // count of 1 gives true, 0 gives false.
            val cursor = t as Cursor
            cursor.count > 0
        }
    }
    /**
     * Ignores runtimeName and wraps the given Exception as the cause of a new RuntimeException,
     * which is returned rather than thrown.
     */
    override fun get(t: Any?): Any {
        val exception = t as Exception
        return RuntimeException(exception)
    }
    /**
     * 10 and the default branch delegate to TransportRegistrar.a and AbtRegistrar.a, while 12
     * builds a RegistryView.
     */
    override fun create(componentContainer: ListenerBinding): Any {
        return when(runtimeName){
            10->{
                TransportRegistrar.a(componentContainer)
            }
            12->{
                val registryEntries = componentContainer.getAll(RegistryEntry::class.java)
                // lazily create the shared registry with double-checked locking
                var sharedInstance = SharedRegistry.instance
                if (sharedInstance == null) {
                    synchronized(SharedRegistry::class.java) {
                        sharedInstance = SharedRegistry.instance
                        if (sharedInstance == null) {
                            sharedInstance = SharedRegistry(0)
                            SharedRegistry.instance = sharedInstance
                        }
                    }
                }
                // Every view built here gets the same SharedRegistry, together with all
                // RegistryEntry instances the container holds at that moment.
                RegistryView(registryEntries, sharedInstance)
            }else->{
                AbtRegistrar.a(componentContainer)
            }
        }
    }

    /**
     * Reads one JSON object. Branches 0 to 3 collect the keys they know and skip the rest with
     * skipValue; 0, 2 and 3 throw IllegalStateException after endObject, listing each required key
     * that was absent.
     */
    @Throws(IOException::class)
    override fun parse(jsonReader: JsonReader): Any {
        when(runtimeName){
            0->{
                var contents:ByteArray?=null
                var filename:String?=null
                jsonReader.beginObject()
                while (jsonReader.hasNext()){
                    val nextName=jsonReader.nextName()
                    if (nextName=="filename"){
                        filename=jsonReader.nextString()?:throw NullPointerException("Null filename")
                    }else if (nextName=="contents"){
                        // contents arrive as Base64 without line wraps and are stored decoded.
                        contents=Base64.decode(jsonReader.nextString(),Base64.NO_WRAP)?:throw NullPointerException("Null contents")
                    }else{
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                var missingProperties:String = ""
                if (filename==null){
                    missingProperties+=" filename"
                }
                if (contents==null){
                    missingProperties+=" contents"
                }
                // For an object holding neither key, the message reads "Missing required
                // properties: filename contents".
                if (!missingProperties.isEmpty()){ throw IllegalStateException("Missing required properties:$missingProperties")}
                return i0(filename!!,contents!!)
            }
            1->{
                // Fields go onto the builder as they appear, and this branch runs no missing-key
                // check of its own before build.
                val builder = RecordBuilder(8, false)
                jsonReader.beginObject()
                while (jsonReader.hasNext()){
                    when(jsonReader.nextName()){
                        "parameterKey"->{
                            builder.key=jsonReader.nextString()?:throw NullPointerException("Null parameterKey")
                        }
                        "parameterValue"->{
                            builder.value=jsonReader.nextString()?:throw NullPointerException("Null parameterValue")
                        }
                        "rolloutVariant"->{
                            // rolloutVariant is a nested object in which rolloutId and variantId
                            // are both required; if only variantId is absent, the list reads "
                            // variantId".
                            var rolloutVariantId:String?=null
                            var rolloutVariantVariantId:String?=null
                            jsonReader.beginObject()
                            while (jsonReader.hasNext()){
                                val key:String=jsonReader.nextName()
                                when(key){
                                    "rolloutId"->{
                                        rolloutVariantId=jsonReader.nextString()?:throw NullPointerException("Null rolloutId")
                                    }
                                    "variantId"->{
                                        rolloutVariantVariantId=jsonReader.nextString()?:throw NullPointerException("Null variantId")
                                    }
                                    else->{
                                        jsonReader.skipValue()
                                    }
                                }
                            }
                            jsonReader.endObject()
                            var missingProperties=""
                            if (rolloutVariantId==null) missingProperties+=" rolloutId"
                            if (rolloutVariantVariantId==null) missingProperties+=" variantId"
                            if (!missingProperties.isEmpty()) throw IllegalStateException("Missing required properties:$missingProperties")
                            builder.variant=z0_2(rolloutVariantId!!,rolloutVariantVariantId!!)
                        }
                        "templateVersion"->{
                            // templateVersion is read as a long, so a non-numeric value makes
                            // nextLong throw.
                            builder.version=jsonReader.nextLong()
                        }
                        else->{
                            jsonReader.skipValue()
                        }
                    }
                }
                jsonReader.endObject()
                return builder.build()
            }
            2->{
                var frames: List<*>?=null
                var importance:Int?=null
                var name:String?=null
                jsonReader.beginObject()
                while (jsonReader.hasNext()){
                    val key:String=jsonReader.nextName()
                    when(key){
                        "name"->{
                            name=jsonReader.nextString()?:throw NullPointerException("Null name")
                        }
                        "importance"->{
                            importance=jsonReader.nextInt()
                        }
                        "frames"->{
                            // Each array element is parsed by a ValueAdapter(4), which falls to
                            // the default branch and returns JsonCodec.readEntry for that element.
                            frames=JsonCodec.readArray(jsonReader, ValueAdapter(4))
                                ?: throw NullPointerException("Null frames")
                        }
                        else->{
                            jsonReader.skipValue()
                        }
                    }
                }
                jsonReader.endObject()
                // name, importance and frames are all required; an object holding only name yields
                // the list " importance frames".
                var missingProperties:String = ""
                if (name==null) missingProperties = " name"
                if (importance==null) missingProperties += " importance"
                if (frames==null) missingProperties = missingProperties + " frames"
                if (missingProperties.isNotEmpty()) throw IllegalStateException("Missing required properties:$missingProperties")
                return t0_2(name!!,importance!!,frames!!)
            }
            3->{
                var name:String?=null
                var size:Long?=null
                var uuid:String?=null
                var baseAddress:Long?=null
                jsonReader.beginObject()
                while (jsonReader.hasNext()){
                    val key:String=jsonReader.nextName()
                    when(key){
                        "size"->{
                            size=jsonReader.nextLong()
                        }
                        "name"->{
                            name=jsonReader.nextString()?:throw NullPointerException("Null name")
                        }
                        "uuid"->{
                            // uuid is optional. Its Base64 text is decoded and turned back into a
                            // String using the charset held in f2_2.a.
                            uuid=jsonReader.nextString().let {
                                Base64.decode(it, Base64.NO_WRAP)
                            }.let {
                                String(it, f2_2.a)
                            }
                        }
                        "baseAddress"->{
                            baseAddress=jsonReader.nextLong()
                        }
                        else->{
                            jsonReader.skipValue()
                        }
                    }
                }
                jsonReader.endObject()
                // baseAddress, size and name are required but uuid is not; with all four absent,
                // the list reads " baseAddress size name".
                var missingProperties = ""
                if (baseAddress==null) missingProperties= " baseAddress"
                if (size==null) missingProperties += " size"
                if (name==null) missingProperties= missingProperties + " name"
                if (missingProperties.isNotEmpty()) throw IllegalStateException("Missing required properties:$missingProperties")
                // uuid is still null here when its key was absent.
                return q0_2(name,uuid,baseAddress,size)
            }else ->{
                // Any runtimeName outside 0 to 3 hands the reader straight to JsonCodec.readEntry.
                return JsonCodec.readEntry(jsonReader)
            }
        }
    }

    /**
     * Ignores its input and returns a task already completed with a null result.
     */
    override fun then(t: Any?): AsyncResult {
        return EpubUtils.completedTask(null)
    }


    /**
     * Handles URIs made of an address, the marker character and a JSON header map. The part before
     * the marker becomes the new URI, and the JSON object becomes the default request headers of
     * the shared OkHttp factory.
     */
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val url = dataSpec.uri.toString()
        if (url.contains("\uD83D\uDEA7")) {
            val urlSplit =
                dataSpec.uri.toString().split("\uD83D\uDEA7")
            // Only the first two pieces are used, so any text after a second marker is dropped.
            val newDataSpec = dataSpec.withUri(Uri.parse(urlSplit[0]))
            try {
                // If the headers fail to parse, the exception is swallowed: the factory keeps its
                // earlier defaults and the stripped URI is still returned.
                val headerMap: Map<String, String> = AppUtils.gson()
                    .fromJson<Map<String, String>>(urlSplit[1], MediaSources.headerMapType.value)
                MediaSources.okHttpFactory.value.setDefaultRequestProperties(headerMap)
            } catch (_: Exception) {
            }
            return newDataSpec
        }
        // URIs without the marker pass through unchanged.
        return dataSpec
    }


}
