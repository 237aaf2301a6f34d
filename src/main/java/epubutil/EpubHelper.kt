package epubutil

import org.w3c.dom.Element
import org.w3c.dom.Node

/** DOM and path helpers for reading an EPUB's NCX table of contents. */
object EpubHelper {

    /** The first descendant element with this namespace and local name, or null. */
    @JvmStatic
    fun getFirstElementByTagNameNS(parent: Element?, namespace: String, tagName: String): Element? {
        val nodes = parent?.getElementsByTagNameNS(namespace, tagName) ?: return null
        return if (nodes.length == 0) null else nodes.item(0) as Element
    }

    /** The text of the element's text children, or "" for null. */
    @JvmStatic
    fun getText(element: Element?): String {
        if (element == null) return ""
        val text = StringBuilder()
        val children = element.childNodes
        for (i in 0 until children.length) {
            val child = children.item(i)
            if (child.nodeType == Node.TEXT_NODE || child.nodeType == Node.CDATA_SECTION_NODE) text.append(child.nodeValue)
        }
        return text.toString().trim()
    }

    /** The attribute in this namespace, else the one without a namespace (as NCX writes src), else null. */
    @JvmStatic
    fun getAttribute(element: Element, namespace: String, name: String): String? {
        val value = element.getAttributeNS(namespace, name).ifEmpty { element.getAttribute(name) }
        return value.ifEmpty { null }
    }

    /** The text before the last [separator], or the whole text when there is none. */
    @JvmStatic
    fun substringBeforeLast(text: String, separator: Char): String = text.substringBeforeLast(separator)

    /** Resolves "." and ".." segments: "a/b/../c.html" gives "a/c.html". */
    @JvmStatic
    fun collapsePathDots(path: String): String {
        val parts = ArrayList<String>()
        for (part in path.split('/')) {
            when {
                part == "." -> {}
                part == ".." && parts.isNotEmpty() && parts.last() != ".." -> parts.removeAt(parts.size - 1)
                else -> parts.add(part)
            }
        }
        return parts.joinToString("/")
    }

    /** The href without its "#fragment". */
    @JvmStatic
    fun stripFragment(href: String): String = href.substringBefore('#')

    /** The fragment after "#", or null when there is none. */
    @JvmStatic
    fun fragmentOf(href: String): String? = href.substringAfter('#', "").ifEmpty { null }
}
