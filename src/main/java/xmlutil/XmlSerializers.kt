package xmlutil

import android.util.Xml
import org.xmlpull.v1.XmlSerializer
import java.io.OutputStream

object XmlSerializers {
    /** A serializer that writes UTF-8 XML to [out]. */
    @JvmStatic
    fun create(out: OutputStream): XmlSerializer = Xml.newSerializer().apply { setOutput(out, "UTF-8") }
}
