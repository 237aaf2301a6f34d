/* Stand-in for the epublib library (package me.ag2s.epublib, not served by a registry): reads a
   resource's bytes as a namespace-aware DOM document, as app/util/EpubUtils.kt needs for the NCX. */
package me.ag2s.epublib.util;

import java.io.ByteArrayInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import me.ag2s.epublib.domain.Resource;
import org.w3c.dom.Document;

public final class ResourceUtil {
    private ResourceUtil() {}

    public static Document getAsDocument(Resource resource) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(resource.getData()));
    }
}
