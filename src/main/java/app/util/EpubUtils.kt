/*
 * Provides static helpers for several unrelated jobs: reading and writing EPUB NCX tables of
 * contents, rewriting Kotlin reflection-internal types and descriptors, combining and blocking on
 * TaskImpl tasks, and working with Android contexts. NCX reading runs from loadTableOfContents
 * into the recursive parseNavPoints, which builds a TOCReference tree. NCX writing runs from
 * buildNcxResource through writeMeta and the recursive writeNavPoints, which passes a playOrder
 * counter down and back up. The task helpers build on completedTask, whenAllList and getResult,
 * and both await overloads block a worker thread until a task settles. Shared mutable state lives
 * in the companion fields: resolveClassLoader fills classLoader and dynamiteThread lazily, and
 * requireAppContext throws until appContext has been set.
 */
package app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.app.Service
import android.app.backup.BackupAgent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewAnimationUtils

import com.google.android.material.circularreveal.CircularRevealWidget
import com.google.android.material.circularreveal.CircularRevealWidget.CircularRevealEvaluator as RevealEvaluator
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo
import com.google.android.material.circularreveal.CircularRevealWidget.CircularRevealProperty as RevealProperty

import com.caverock.androidsvg.c2_2
import me.ag2s.epublib.util.ResourceUtil

import androidx.core.content.ContextCompat
import com.google.firebase.components.Component
import continuations.ListResultsContinuation
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import epubutil.EpubHelper

import io.legado.app.lib.permission.PermissionManager
import io.legado.app.lib.permission.PermissionRequester
import io.legado.app.ui.ibrowser.utils.UrlHelper

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.util.AbstractCollection
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter as JavaErrorReporter
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl

import me.ag2s.epublib.domain.Book
import me.ag2s.epublib.domain.MediaTypes
import me.ag2s.epublib.domain.Resource
import me.ag2s.epublib.domain.TOCReference
import me.ag2s.epublib.domain.TableOfContents

import kotlin.reflect.jvm.internal.impl.name.Name

import org.w3c.dom.Element
import org.w3c.dom.NodeList
import org.xmlpull.v1.XmlSerializer

import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.android.gms.common.internal.Preconditions
import tasks.AwaitListener
import tasks.Task
import tasks.TaskExecutors
import tasks.TaskImpl
import tasks.WhenAllListener
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
import xmlutil.XmlSerializers
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

public abstract class EpubUtils {
    /**
     * Default hook that accepts every node by returning true; subclasses may override it to
     * filter.
     */
    public open fun onReceive(node: c2_2): Boolean {
        return true
    }

    /**
     * Subclasses must implement this to handle each incoming message string.
     */
    public abstract fun onMessageReceived(message: String)

    companion object {

        // Loader cached by resolveClassLoader. While it stays null, each call to
        // resolveClassLoader repeats the lookup.
        @JvmField
        var classLoader: ClassLoader? = null

        // Thread found or started by resolveClassLoader. It is kept even when no loader could be
        // read from it, so later lookups skip the thread-group search.
        @JvmField
        var dynamiteThread: Thread? = null

        // Application context read by requireAppContext, which throws a descriptive
        // IllegalStateException while this is null.
        @JvmField
        var appContext: Context? = null

        // Marked volatile so that a write from one thread is seen by reads on other threads
        // without extra locking.
        @Volatile
        @JvmField
        var permissionManager: PermissionManager? = null

        @Volatile
        @JvmField
        var permissionRequester: PermissionRequester? = null

        @JvmField
        var cachedContext: Context? = null

        // Consumes the iterator and places the separator only between elements, because hasNext is
        // checked again after each append. For example, 1, 2, 3 with ", " gives "1, 2, 3", and an
        // exhausted iterator gives "".
        @JvmStatic
        public fun Iterator<*>.join(separator: String): String {
            val buf = StringBuilder()
            while (this.hasNext()) {
                buf.append(this.next())
                if (this.hasNext()) {
                    buf.append(separator)
                }
            }
            return buf.toString()
        }

        // Parses the spine's TOC resource as an NCX document, replaces this book's tableOfContents
        // with the parsed tree, and returns that resource. It returns null when the spine has no
        // TOC resource or the document has no navMap element in the NCX namespace.
        @JvmStatic
        public fun Book.loadTableOfContents(): Resource? {
            val tocResource = this.spine.getTocResource()
            var ncxResource: Resource? = null
            if (tocResource == null) {
                return null
            }
            // Any exception from parsing is caught here. The table of contents then stays
            // unchanged, and the resource fetched so far is still returned.
            try {
                ncxResource = this.spine.getTocResource()
                if (ncxResource == null) {
                    return null
                }
                ncxResource.href
                // The navMap is searched for in the NCX namespace under the document root. Its
                // absence ends the method with null before tableOfContents is touched.
                val navMapElement = EpubHelper.getFirstElementByTagNameNS(
                    ResourceUtil.getAsDocument(ncxResource).documentElement,
                    "http://www.daisy.org/z3986/2005/ncx/",
                    "navMap"
                ) ?: return null
                // Only the top-level navPoints of navMap go into the new TableOfContents. Deeper
                // levels arrive as children through the recursion in parseNavPoints.
                this.tableOfContents = TableOfContents(parseNavPoints(navMapElement.childNodes, this))
            } catch (e: Exception) {
                e.message
            }
            return ncxResource
        }

        // Builds one TOCReference for each direct navPoint child and recurses into that navPoint's
        // own children, which yields a tree that mirrors the NCX nesting. A null list gives an
        // empty result. Children that are not navPoint elements, such as navLabel and content, are
        // skipped.
        @JvmStatic
        public fun parseNavPoints(nodlist: NodeList?, book: Book): ArrayList<TOCReference> {
            if (nodlist == null) return ArrayList()
            val navmaplist = ArrayList<TOCReference>(nodlist.length)

            var i = 0
            while (i < nodlist.length) {
                val node = nodlist.item(i)
                // A node type of 1 is the DOM element node type. The local name check ignores the
                // namespace prefix.
                if (node.nodeType == 1.toShort() && node.localName.equals("navPoint")) {
                    val nevPointElement = node as Element
                    val title = EpubHelper.getText(
                        EpubHelper.getFirstElementByTagNameNS(
                            EpubHelper.getFirstElementByTagNameNS(
                                nevPointElement,
                                "http://www.daisy.org/z3986/2005/ncx/",
                                "navLabel"
                            ),
                            "http://www.daisy.org/z3986/2005/ncx/",
                            "text"
                        )
                    )

                    // Content src values are relative to the directory of the TOC file, so that
                    // directory becomes a prefix. For an href of "OEBPS/toc.ncx" the prefix is
                    // "OEBPS/". When the helper returns a string as long as the whole href, no
                    // directory part was found and the prefix is empty.
                    var tocResourceRoot: String =
                        EpubHelper.substringBeforeLast(book.spine.getTocResource().href, '/')
                    if (tocResourceRoot.length == book.spine.getTocResource().href.length) {
                        tocResourceRoot = ""
                    } else {
                        tocResourceRoot = tocResourceRoot + "/"
                    }

                    // The title comes from the text element inside navLabel, and the target comes
                    // from the src attribute of the content element.
                    val contentElement =
                        EpubHelper.getFirstElementByTagNameNS(nevPointElement, "http://www.daisy.org/z3986/2005/ncx/", "content")
                    val src: String? = if (contentElement == null) {
                        null
                    } else {
                        var src = EpubHelper.getAttribute(contentElement, "http://www.daisy.org/z3986/2005/ncx/", "src")

                        try {
                            // The src is percent-decoded as UTF-8 so that it matches resource
                            // hrefs stored in decoded form. The catch only covers an unsupported
                            // charset name.
                            src = URLDecoder.decode(src, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            e.message
                        }

                        src
                    }

                    // The prefix and src are joined, and the result goes through collapsePathDots.
                    // stripFragment and fragmentOf then split it into the href used for the
                    // book.resources lookup and the fragment id kept on the TOCReference. A failed
                    // lookup leaves the resource null.
                    var completeHref: String = StringBuilder(tocResourceRoot).append(src).toString()
                    completeHref = EpubHelper.collapsePathDots(completeHref)
                    val resourceHref = EpubHelper.stripFragment(completeHref)
                    val fragmentId: String? = EpubHelper.fragmentOf(completeHref)
                    val resource: Resource? = book.resources.getByHref(resourceHref)
                    val tocReference = TOCReference(title, resource, fragmentId)
                    // Nested navPoints are parsed by the same method, so the depth of the tree is
                    // bounded only by the document.
                    val childTOCReferences: List<TOCReference> =
                        parseNavPoints(nevPointElement.childNodes, book)
                    tocReference.setChildren(childTOCReferences)
                    navmaplist.add(tocReference)
                }

                ++i
            }

            return navmaplist
        }

        // Reads the whole reader in 8192-char chunks until read returns a negative count. An empty
        // reader gives "". The reader is left open for the caller to close.
        @JvmStatic
        @Throws(IOException::class)
        public fun Reader.readAllText(): String {
            val writer = StringWriter()
            val source = CharArray(8192)
            var n: Int = this.read(source)

            while (n >= 0) {
                writer.write(source, 0, n)
                n = this.read(source)
            }

            return writer.toString()
        }

        // Returns whatever the chosen registration call returns, which on Android is a matching
        // sticky broadcast Intent or null.
        @JvmStatic
        public fun Context.registerReceiverCompat(receiver: BroadcastReceiver?, filter: IntentFilter): Intent? {
            // From API 26 the registration goes through ContextCompat, not exported to other apps.
            // Below that it uses no broadcast permission and the default handler.
            return if (Build.VERSION.SDK_INT >= 26) {
                ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            } else {
                this.registerReceiver(receiver, filter, null, null)
            }
        }

        // Returns the same instance when neither the type nor newAnnotations has annotations, so
        // no new object is built. Otherwise it unwraps the type and rebuilds its attributes with
        // the annotations replaced by newAnnotations.
        @JvmStatic
        public fun addAnnotations(
            deli: KotlinType,
            newAnnotations: Annotations
        ): KotlinType {
            return if (deli.annotations.isEmpty() && newAnnotations.isEmpty()) {
                deli
            } else {
                deli.unwrap().replaceAttributes(TypeAttributesKt.replaceAnnotations(deli.attributes, newAnnotations))
            }
        }

        /** Replaces the arguments of every parameterized part of the type with star projections. */
        @JvmStatic
        public fun KotlinType.substituteTypeParameters(): UnwrappedType {
            // Unwrapping exposes whether the type is flexible or simple. For example, List<String>
            // becomes List<*>, while a type whose constructor has no parameters comes back
            // unchanged.
            val unwrapped = this.unwrap()
            val result: UnwrappedType = when (unwrapped) {
                is FlexibleType -> {
                    var lowerBound: SimpleType = unwrapped.lowerBound
                    // Only a constructor that has parameters and a declaration descriptor is rewritten.
                    // Anything else is kept as is.
                    if (!lowerBound.constructor.parameters.isEmpty() && lowerBound.constructor.declarationDescriptor != null) {
                        lowerBound = TypeSubstitutionKt.replace(lowerBound, lowerBound.constructor.parameters.map { StarProjectionImpl(it) }, lowerBound.attributes)
                    }

                    var upperBound: SimpleType = unwrapped.upperBound
                    if (!upperBound.constructor.parameters.isEmpty() && upperBound.constructor.declarationDescriptor != null) {
                        upperBound = TypeSubstitutionKt.replace(upperBound, upperBound.constructor.parameters.map { StarProjectionImpl(it) }, upperBound.attributes)
                    }

                    // The two bounds of a flexible type are rewritten independently and then
                    // recombined, so a platform type keeps both its lower and upper form.
                    KotlinTypeFactory.flexibleType(lowerBound, upperBound)
                }

                is SimpleType -> {
                    if (!unwrapped.constructor.parameters.isEmpty() && unwrapped.constructor.declarationDescriptor != null) {
                        TypeSubstitutionKt.replace(unwrapped, unwrapped.constructor.parameters.map { StarProjectionImpl(it) }, unwrapped.attributes)
                    } else {
                        unwrapped
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }

            // Copies any enhancement from the original unwrapped type onto the rewritten one, so
            // the rewrite does not lose it.
            return TypeWithEnhancementKt.inheritEnhancement(result, unwrapped)
        }

        // Keeps only CallableMemberDescriptor elements from both collections, silently dropping
        // others, then lets DescriptorResolverUtils resolve overrides for either static or
        // non-static members according to isStaticContext. The LinkedHashSet keeps the order in
        // which the resolver returned the descriptors.
        @JvmStatic
        public fun resolveOverrides(
            name: Name,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: Collection<*>,
            classDescriptor: ClassDescriptor,
            errorReporter: JavaErrorReporter,
            overridingUtil: OverridingUtil,
            isStaticContext: Boolean
        ): LinkedHashSet<Any?> {
            val result = LinkedHashSet<Any?>()
            // The parameters are untyped collections, so this filtering is what gives the resolver
            // the typed lists it expects.
            val supertypeMembers = membersFromSupertypes.filterIsInstance<CallableMemberDescriptor>()
            val currentMembers = membersFromCurrent.filterIsInstance<CallableMemberDescriptor>()
            result.addAll(
                if (isStaticContext) DescriptorResolverUtils.resolveOverridesForStaticMembers(
                    name, supertypeMembers, currentMembers, classDescriptor, errorReporter, overridingUtil
                ) else DescriptorResolverUtils.resolveOverridesForNonStaticMembers(
                    name, supertypeMembers, currentMembers, classDescriptor, errorReporter, overridingUtil
                )
            )
            return result
        }

        // Same as resolveOverrides with isStaticContext set to false. It forwards to
        // resolveOverrides, which calls the DescriptorResolverUtils function directly, so there is
        // no self-recursion.
        @JvmStatic
        public fun resolveOverridesForNonStaticMembers(
            name: Name,
            membersFromSupertypes: AbstractCollection<*>,
            membersFromCurrent: Collection<*>,
            classDescriptor: ClassDescriptor,
            errorReporter: JavaErrorReporter,
            overridingUtil: OverridingUtil
        ): LinkedHashSet<Any?> {
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false
            )
        }

        // Same as resolveOverrides with isStaticContext set to true. It also goes through
        // resolveOverrides rather than calling itself.
        @JvmStatic
        public fun resolveOverridesForStaticMembers(
            name: Name,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: AbstractCollection<*>,
            classDescriptor: ClassDescriptor,
            errorReporter: JavaErrorReporter,
            overridingUtil: OverridingUtil
        ): LinkedHashSet<Any?> {
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true
            )
        }

        // Builds "internalName.methodName" for a class. Classes that JavaToKotlinClassMap pairs
        // with a Java class use that Java class's JVM internal name. For example, a class mapped
        // to java.lang.String with methodName "length" gives "java/lang/String.length". Other
        // classes use the descriptor-based internal name.
        @JvmStatic
        public fun qualifiedInternalName(
            classDescriptor: ClassDescriptor,
            methodName: String
        ): String {
            val fqName = DescriptorUtils.getFqNameSafe(classDescriptor).toUnsafe()
            val javaClassId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(fqName)
            val typeSignature = if (javaClassId != null) {
                JvmClassName.byClassId(javaClassId).internalName
            } else {
                DescriptorBasedTypeSignatureMappingKt.computeInternalName(classDescriptor, TypeMappingConfigurationImpl.INSTANCE)
            }
            return "$typeSignature.$methodName"
        }

        /** Converts the bits of [value], read as an unsigned number, to a double. */
        @JvmStatic
        public fun unsignedToDouble(value: Long): Double {
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        // Returns a task that settles once every listed task has settled, through one shared
        // WhenAllListener sized to the list. A null or empty list gives a task already completed
        // with a null result.
        @JvmStatic
        public fun whenAllList(task: List<Task?>?): TaskImpl {
            if (task != null && !task.isEmpty()) {
                val iterator = task.iterator()
                while (iterator.hasNext()) {
                    // Every element is checked before any listener is attached, so a null element
                    // throws without leaving listeners on the other tasks.
                    if (iterator.next() == null) {
                        throw NullPointerException("null tasks are not accepted")
                    }
                }

                val result = TaskImpl()
                // The same listener receives success, failure and cancellation from every task on
                // the IMMEDIATE executor. It therefore runs on whichever thread completes each
                // task.
                val listener = WhenAllListener(task.size, result)
                for (current in task) {
                    val executor = TaskExecutors.IMMEDIATE
                    current!!.addSuccessListener(executor, listener)
                    current.addFailureListener(executor, listener)
                    current.addCanceledListener(executor, listener)
                }

                return result
            }
            return completedTask(null)
        }

        // With no tasks this returns a task completed with an empty list. Otherwise it joins the
        // tasks through whenAllList and continues with ListResultsContinuation over the same list.
        @JvmStatic
        public fun whenAllArray(vararg task: Task): TaskImpl {
            if (task.size == 0) {
                return completedTask(Collections.emptyList<Any>())
            }
            val collection: Collection<Task>? = Arrays.asList(*task)
            val executor = TaskExecutors.MAIN_THREAD
            return if (collection != null && !collection.isEmpty()) {
                val list = collection as List<Task>
                // The continuation is scheduled on the MAIN_THREAD executor, so the combined
                // result is produced there and not on the thread that settled the last task.
                whenAllList(list).continueWithTask(executor, ListResultsContinuation(list))
            } else {
                completedTask(Collections.emptyList<Any>())
            }
        }

        // Writes one NCX meta element whose name gets the "dtb:" prefix. For example, name "depth"
        // with content "2" gives name="dtb:depth" content="2". The attributes carry no namespace.
        @JvmStatic
        @Throws(IOException::class)
        public fun writeMeta(name: String, content: String, serializer: XmlSerializer) {
            val NCX_NS = "http://www.daisy.org/z3986/2005/ncx/"
            serializer.startTag(NCX_NS, "meta")
            serializer.attribute("", "name", "dtb:$name")
            serializer.attribute("", "content", content)
            serializer.endTag(NCX_NS, "meta")
        }

        // Writes a navPoint for each reference that has a resource and returns the next unused
        // playOrder. For example, starting at 1 with A(children B) followed by C(no resource,
        // children D): A gets 1, B gets 2 nested inside A, C writes nothing, D gets 3, and the
        // method returns 4.
        @JvmStatic
        @Throws(IOException::class)
        public fun writeNavPoints(
            tocReferences: List<TOCReference>,
            playOrder: Int,
            serializer: XmlSerializer
        ): Int {
            var playOrder = playOrder
            val NCX_NS = "http://www.daisy.org/z3986/2005/ncx/"

            for (tocReference in tocReferences) {
                // A reference without a resource produces no element of its own. Its children are
                // written at the current level and keep the shared numbering.
                if (tocReference.getResource() == null) {
                    playOrder =
                        writeNavPoints(tocReference.getChildren(), playOrder, serializer)
                    continue
                }

                serializer.startTag(NCX_NS, "navPoint")
                serializer.attribute("", "id", "navPoint-$playOrder")
                serializer.attribute("", "playOrder", playOrder.toString())
                serializer.attribute("", "class", "chapter")

                serializer.startTag(NCX_NS, "navLabel")
                serializer.startTag(NCX_NS, "text")
                serializer.text(tocReference.getTitle())
                serializer.endTag(NCX_NS, "text")
                serializer.endTag(NCX_NS, "navLabel")

                serializer.startTag(NCX_NS, "content")
                serializer.attribute("", "src", tocReference.getCompleteHref())
                serializer.endTag(NCX_NS, "content")

                // The counter moves past this entry before the children are written, so each child
                // numbers after its parent.
                playOrder++
                if (!tocReference.getChildren().isEmpty()) {
                    playOrder = writeNavPoints(tocReference.getChildren(), playOrder, serializer)
                }
                // The end tag comes after the recursive call, so child navPoints are nested inside
                // the parent element.
                serializer.endTag(NCX_NS, "navPoint")
            }

            return playOrder
        }

        /** Finds or starts the "GmsDynamite" thread and returns its context class loader. */
        @JvmStatic
        @Synchronized
        fun resolveClassLoader(): ClassLoader? {
            // This runs under the companion lock, so concurrent callers do not both search or
            // start threads. Only a non-null loader short-circuits later calls.
            if (classLoader == null) {
                var thread: Thread? = dynamiteThread
                var loader: ClassLoader? = null
                run lookup@{
                    if (thread == null) {
                        // The search starts from the thread group of the main looper's thread.
                        val threadGroup = Looper.getMainLooper().thread.threadGroup
                        if (threadGroup == null) {
                            thread = null
                        } else {
                            synchronized(Void::class.java) {
                                try {
                                    val activeGroupCount = threadGroup.activeGroupCount()
                                    val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                                    threadGroup.enumerate(groups)
                                    var group: ThreadGroup? = null
                                    for (i in 0 until activeGroupCount) {
                                        // Subgroups are matched by exact name. If none matches, a
                                        // new group named "dynamiteLoader" is created under the
                                        // main thread's group.
                                        if ("dynamiteLoader" == groups[i]!!.name) {
                                            group = groups[i]
                                            break
                                        }
                                    }
                                    if (group == null) {
                                        // A new group has no threads yet, so the thread search
                                        // below finds nothing and a thread is always started in
                                        // that case.
                                        group = ThreadGroup(threadGroup, "dynamiteLoader")
                                    }
                                    val activeCount = group.activeCount()
                                    val threads = arrayOfNulls<Thread>(activeCount)
                                    group.enumerate(threads)
                                    for (i in 0 until activeCount) {
                                        if ("GmsDynamite" == threads[i]!!.name) {
                                            thread = threads[i]
                                            break
                                        }
                                    }
                                    // When no thread named "GmsDynamite" exists, a
                                    // DynamiteLoaderThread is created with its context class
                                    // loader cleared and then started. A SecurityException
                                    // anywhere in the search is swallowed, which leaves thread as
                                    // found so far.
                                    if (thread == null) {
                                        val created = DynamiteLoaderThread(group, "GmsDynamite")
                                        thread = created
                                        created.contextClassLoader = null
                                        created.start()
                                    }
                                } catch (e: SecurityException) {
                                    e.message
                                }
                            }
                        }
                        dynamiteThread = thread
                        if (thread == null) {
                            return@lookup
                        }
                    }

                    // The loader is read while holding the thread's own monitor. A
                    // SecurityException leaves the loader null.
                    synchronized(thread!!) {
                        try {
                            loader = dynamiteThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            e.message
                        }
                    }
                }
                // This assignment runs even when the lookup failed. classLoader then stays null,
                // and the next call tries again.
                classLoader = loader
            }
            return classLoader
        }

        // Expects a completed task. It returns the result on success, throws CancellationException
        // if the task was canceled, and otherwise wraps the task's exception in
        // ExecutionException.
        @JvmStatic
        @Throws(ExecutionException::class)
        public fun getResult(task: TaskImpl): Any? {
            if (task.isSuccessful()) {
                return task.getResult()
            } else if (task.canceled) {
                throw CancellationException("Task is already canceled")
            } else {
                throw ExecutionException(task.getException())
            }
        }

        // Wraps the type in a TypeProjectionImpl built from the type alone.
        @JvmStatic
        public fun KotlinType.asTypeProjection(): TypeProjectionImpl {
            return TypeProjectionImpl(this)
        }

        /// <summary>
        /// Blocks the current worker thread waiting for the task to finish. Extracts the
        /// result if the task is successful or throws appropriate exception. Must not
        /// be called on the main application thread.
        /// @param task The Task to block on.
        /// @return The task result.
        /// @throws IllegalStateException           If called on the applications main thread.
        /// @throws CancellationException           If the task was canceled before completion.
        /// @throws InterruptedException            If the current thread was interrupted
        /// while waiting.
        /// @throws ExecutionException              If the task fails to complete due to error.
        /// </summary>
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        public fun TaskImpl.await(): Any? {
            // The thread checks come first, so a call from a forbidden thread fails even when the
            // task is already complete.
            Preconditions.checkNotMainThread(
                "Must not be called on the main application thread"
            )
            Preconditions.checkNotGoogleApiHandlerThread()
            // An already complete task is answered at once, without attaching listeners.
            if (this.isComplete()) {
                return getResult(this)
            }
            val listener = AwaitListener()
            val executor = TaskExecutors.IMMEDIATE
            // All three outcomes are routed to one AwaitListener on the IMMEDIATE executor, so
            // whichever way the task settles, the wait below ends.
            this.addSuccessListener(executor, listener)
            this.addFailureListener(executor, listener)
            this.addCanceledListener(executor, listener)
            // Blocks until the listener's latch is released. getResult then reads the now-settled
            // task.
            listener.latch.await()
            return getResult(this)
        }

        // Same flow as the untimed await, but the wait is bounded by timeout and unit.
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        public fun TaskImpl.await(timeout: Long, unit: TimeUnit): Any? {
            Preconditions.checkNotMainThread(
                "Must not be called on the main application thread"
            )
            Preconditions.checkNotGoogleApiHandlerThread()
            Preconditions.checkNotNull(this, "Task must not be null")
            Preconditions.checkNotNull(unit, "TimeUnit must not be null")
            if (this.isComplete()) {
                return getResult(this)
            }
            val listener = AwaitListener()
            val executor = TaskExecutors.IMMEDIATE
            this.addSuccessListener(executor, listener)
            this.addFailureListener(executor, listener)
            this.addCanceledListener(executor, listener)
            // A false return means the wait expired first. The method throws TimeoutException and
            // leaves the task running and its listeners attached.
            if (!listener.latch.await(timeout, unit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return getResult(this)
        }

        // Returns a task at once and runs the callable later on the given executor. Its return
        // value or thrown Exception settles the task. Throwables that are not Exceptions are not
        // caught here.
        @JvmStatic
        public fun callOnExecutor(executor: Executor, callable: Callable<*>): TaskImpl {
            Preconditions.checkNotNull(executor, "Executor must not be null")
            val task = TaskImpl()
            executor.execute {
                try {
                    // The task is already in the caller's hands when this runs, so callers must
                    // observe the outcome through the task and not assume it is settled on return.
                    task.setResult(callable.call())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            return task
        }

        // Reports whether holding this context may keep a short-lived component alive. Application
        // is false; Activity, Service and BackupAgent are true; other wrappers defer to their base
        // context; a bare Context is true only when it has no application context.
        @JvmStatic
        public fun Context.canLeakMemory(): Boolean {
            // The order matters: Application, Activity, Service and BackupAgent are all
            // ContextWrappers, so they must be matched before the generic wrapper branch. A
            // wrapper whose base is itself answers true instead of recursing forever.
            return when (this) {
                is Application -> false
                is Activity, is Service, is BackupAgent -> true
                is ContextWrapper -> if (this.baseContext != this) this.baseContext.canLeakMemory() else true
                else -> this.applicationContext == null
            }
        }

        // Returns true if the type's constructor equals the given one, or if any argument's type
        // contains it at any depth. For example, with T as the target, List<Map<K, T>> is true
        // through the nested argument.
        @JvmStatic
        public fun containsTypeConstructor(type: KotlinType, constructor: TypeConstructor, visited: Set<TypeParameterDescriptor>?): Boolean {
            if (type.constructor == constructor) {
                return true
            }
            // Type parameters are matched to arguments by index. If the classifier carries no type
            // parameters, or an index has no parameter, the visited filter cannot apply and that
            // argument is always searched.
            val descriptor = type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters
            val parameters = descriptor?.declaredTypeParameters
            return type.arguments.withIndex().any { (index, argument) ->
                val parameter = parameters?.getOrNull(index)
                // Star projections are skipped, as are arguments whose parameter is
                // in visited. visited is only read here and never extended.
                if (parameter != null && visited != null && parameter in visited || argument.isStarProjection) {
                    false
                } else {
                    containsTypeConstructor(argument.type, constructor, visited)
                }
            }
        }

        // Creates a component that reports the given library name and version.
        @JvmStatic
        public fun libraryVersionComponent(name: String, version: String): Component<*> {
            return LibraryVersionComponent.create(name, version)
        }

        // Combines a property animation of the widget's RevealInfo with a platform circular reveal
        // and plays both together. The widget must also be a View, or the cast below fails.
        @JvmStatic
        public fun createRevealAnimator(
            circularRevealWidget: CircularRevealWidget,
            centerX: Float,
            centerY: Float,
            endRadius: Float
        ): AnimatorSet {
            val revealAnimator = ObjectAnimator.ofObject(
                circularRevealWidget,
                RevealProperty.CIRCULAR_REVEAL,
                RevealEvaluator.CIRCULAR_REVEAL,
                RevealInfo(centerX, centerY, endRadius)
            )
            // The current RevealInfo supplies the start radius, so callers must set it before
            // calling. Otherwise this throws even though the property animator has already been
            // created.
            val revealInfo = circularRevealWidget.getRevealInfo()
            if (revealInfo == null) {
                throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
            } else {
                val startRadius = revealInfo.radius
                // The centre coordinates are truncated to Int for the platform call, so 10.7
                // becomes 10.
                val circularRevealAnimator =
                    ViewAnimationUtils.createCircularReveal(
                        circularRevealWidget as View, centerX.toInt(), centerY.toInt(), startRadius, endRadius
                    )
                val animatorSet = AnimatorSet()
                // Playing both together keeps the widget's own reveal state and the platform
                // clipping on the same timeline.
                animatorSet.playTogether(revealAnimator, circularRevealAnimator)
                return animatorSet
            }
        }

        // Maps each type parameter of from to the default type of the parameter at the same
        // position in to, and builds a constructor-based substitution. zip stops at the shorter
        // list, so if from has two parameters and to has one, only the first is mapped.
        @JvmStatic
        public fun buildTypeSubstitutor(
            from: ClassDescriptor,
            to: ClassDescriptor
        ): TypeConstructorSubstitution {
            from.declaredTypeParameters.size
            to.declaredTypeParameters.size
            val fromTypeParameters = from.declaredTypeParameters.map { it.typeConstructor }
            val toTypeParameters = to.declaredTypeParameters.map { it.defaultType.asTypeProjection() }
            val substitutionMap = fromTypeParameters.zip(toTypeParameters).toMap()
            return TypeConstructorSubstitution.createByConstructorsMap(substitutionMap)
        }

        // Serializes this book's identifiers, title, authors and table of contents into an NCX
        // document held in memory, and returns it wrapped as a Resource with "ncx", "toc.ncx" and
        // MediaTypes.NCX.
        @JvmStatic
        @Throws(IOException::class)
        public fun Book.buildNcxResource(): Resource {
            val identifiers = this.metadata.identifiers
            val title = this.title
            val authors = this.metadata.authors
            val tableOfContents = this.tableOfContents

            val out = ByteArrayOutputStream()

            val xmlSerializer = XmlSerializers.create(out)
            xmlSerializer.startDocument("UTF-8", false)
            val NCX_NS = "http://www.daisy.org/z3986/2005/ncx/"
            // Binding the empty prefix to the NCX namespace before the first start tag makes NCX
            // the default namespace, so elements are written without a prefix.
            xmlSerializer.setPrefix("", NCX_NS)
            xmlSerializer.startTag(NCX_NS, "ncx")
            xmlSerializer.attribute("", "version", "2005-1")
            xmlSerializer.startTag(NCX_NS, "head")

            // --- metadaten ---
            for (id in identifiers) {
                writeMeta(id.scheme, id.value, xmlSerializer)
            }
            writeMeta("generator", "Ag2S EpubLib", xmlSerializer)
            // The depth meta comes from the table of contents itself. The page count metas are
            // fixed at "0".
            writeMeta("depth", tableOfContents.calculateDepth().toString(), xmlSerializer)
            writeMeta("totalPageCount", "0", xmlSerializer)
            writeMeta("maxPageNumber", "0", xmlSerializer)
            xmlSerializer.endTag(NCX_NS, "head")

            // --- title ---
            xmlSerializer.startTag(NCX_NS, "docTitle")
            xmlSerializer.startTag(NCX_NS, "text")
            xmlSerializer.text(title ?: "")
            xmlSerializer.endTag(NCX_NS, "text")
            xmlSerializer.endTag(NCX_NS, "docTitle")

            // --- authors ---
            for (author in authors) {
                xmlSerializer.startTag(NCX_NS, "docAuthor")
                xmlSerializer.startTag(NCX_NS, "text")
                // Each author becomes "lastname, firstname". A missing name part is rendered the
                // way string concatenation renders null.
                xmlSerializer.text(author.lastname + ", " + author.firstname)
                xmlSerializer.endTag(NCX_NS, "text")
                xmlSerializer.endTag(NCX_NS, "docAuthor")
            }

            // --- navMap ---
            xmlSerializer.startTag(NCX_NS, "navMap")
            // Numbering starts at 1, and writeNavPoints writes the whole tree inside navMap. Its
            // returned counter is not needed here.
            writeNavPoints(tableOfContents.getTocReferences(), 1, xmlSerializer)
            xmlSerializer.endTag(NCX_NS, "navMap")

            xmlSerializer.endTag(NCX_NS, "ncx")
            xmlSerializer.endDocument()

            // The bytes are taken only after endDocument, so the returned resource holds the
            // complete document.
            return Resource("ncx", out.toByteArray(), "toc.ncx", MediaTypes.NCX)
        }

        // Builds a projection of type with the requested variance. If that variance equals the
        // parameter's declared one, it is redundant and the projection becomes invariant. For
        // example, a parameter declared out T with OUT requested gives INVARIANT. A null parameter
        // keeps projectionKind.
        @JvmStatic
        public fun createProjection(type: KotlinType, projectionKind: Variance, typeParameterDescriptor: TypeParameterDescriptor?): TypeProjectionImpl {
            return TypeProjectionImpl(
                if (typeParameterDescriptor?.variance == projectionKind) Variance.INVARIANT else projectionKind,
                type
            )
        }

        // Replaces tab, line feed and carriage return with two-character backslash escapes and
        // copies every other char unchanged, including existing backslashes. For example, a tab
        // between "a" and "b" becomes the four chars a, backslash, t, b.
        @JvmStatic
        public fun escapeControlChars(param: String): String {
            var st = StringBuilder()
            param?.toCharArray()?.let {

                for (c in it) {
                    when (c) {
                        '\t' -> {
                            st.append("\\t")
                        }

                        '\n' -> st.append("\\n")
                        '\r' -> st.append("\\r")
                        else -> st.append(c)
                    }
                }
            }
            return st.toString()
        }

        // Adds to result every type parameter reachable through type's arguments, except
        // baseType's own. When baseType's parameter is reached, its upper bounds are walked
        // instead. For example, with baseType T, Map<K, List<V>> adds K then V.
        @JvmStatic
        public fun collectTypeParameters(
            type: KotlinType,
            baseType: SimpleType,
            result: LinkedHashSet<TypeParameterDescriptor>,
            visited: Set<TypeParameterDescriptor>?
        ) {
            val descriptor = type.constructor.declarationDescriptor
            if (descriptor is TypeParameterDescriptor) {
                // Reaching baseType itself means the walk continues through its bounds, so
                // parameters that appear only in T's bounds are still collected.
                if (type.constructor != baseType.constructor) {
                    result.add(descriptor)
                } else {
                    for (upperBound in descriptor.upperBounds) {
                        collectTypeParameters(upperBound, baseType, result, visited)
                    }
                }
            } else {
                val classifier = type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters
                val parameters = classifier?.declaredTypeParameters
                for ((index, argument) in type.arguments.withIndex()) {
                    val parameter = parameters?.getOrNull(index)
                    // Arguments already collected, arguments whose parameter is in visited,
                    // star projections, and baseType itself are not walked. The
                    // LinkedHashSet keeps first-seen order without duplicates.
                    if ((parameter == null || visited == null || parameter !in visited) && !argument.isStarProjection
                        && argument.type.constructor.declarationDescriptor !in result && argument.type.constructor != baseType.constructor
                    ) {
                        collectTypeParameters(argument.type, baseType, result, visited)
                    }
                }
            }
        }

        // Returns a task already settled as failed with the given exception.
        @JvmStatic
        public fun failedTask(e: Exception): TaskImpl {
            val task = TaskImpl()
            task.setException(e)
            return task
        }

        // Returns a task already settled as successful with the given result, which may be null.
        @JvmStatic
        public fun completedTask(result: Any?): TaskImpl {
            val task = TaskImpl()
            task.setResult(result)
            return task
        }

        // Creates a component whose version is read from a Context by the given extractor.
        @JvmStatic
        public fun libraryVersionComponentFromContext(name: String, extractor: VersionExtractor<Context>): Component<*> {
            return LibraryVersionComponent.fromContext(name, extractor)
        }

        // Looks up a value parameter by name on the annotation class's single constructor. It
        // returns the first parameter with that name, or null when none matches.
        @JvmStatic
        public fun getAnnotationParameterByName(
            name: Name,
            annotationClass: ClassDescriptor
        ): ValueParameterDescriptor? {
            val constructors = annotationClass.constructors
            // With zero or several constructors, the parameter set is ambiguous, so null is
            // returned.
            if (constructors.size != 1) {
                return null
            }
            for (parameter in (constructors.iterator().next() as ClassConstructorDescriptor).valueParameters) {
                if ((parameter as ValueParameterDescriptor).name == name) {
                    return parameter
                }
            }
            return null
        }

        // Returns appContext when it is set. Otherwise it throws IllegalStateException with advice
        // that depends on whether this is the default process.
        @JvmStatic
        public fun requireAppContext(): Context {
            val context = appContext
            if (context == null) {
                // From API 28 the process name comes from Application; earlier releases read it
                // reflectively from ActivityThread.currentProcessName.
                val processName: String = if (Build.VERSION.SDK_INT >= 28) {
                    Application.getProcessName()
                } else {
                    Class.forName("android.app.ActivityThread")
                        .getDeclaredMethod("currentProcessName").invoke(null) as String
                }
                // A colon in the process name marks a secondary process, where the advice is the
                // single injectAsAppCtx step. The default process gets two possible solutions.
                val (message, solutions) = if (!processName.contains(':')) {
                    "App Startup didn't run" to listOf(
                        "If App Startup has been disabled, enable it back in the AndroidManifest.xml file of the app.",
                        "For other cases, call injectAsAppCtx() in the app's Application subclass in its initializer or in its onCreate function."
                    )
                } else {
                    "App Startup is not enabled for non default processes" to listOf(
                        "Call injectAsAppCtx() in the app's Application subclass in its initializer or in its onCreate function."
                    )
                }
                val errorMessage = buildString {
                    append("appCtx has not been initialized!\n")
                    // Two or more solutions are printed as a numbered list starting at 1. Exactly
                    // one is printed after "Possible solution: ".
                    if (solutions.size != 1) {
                        append("$message. Possible solutions:")
                        append('\n')
                        solutions.forEachIndexed { index, solution ->
                            append(index + 1)
                            append(". ")
                            append(solution)
                            append('\n')
                        }
                    } else {
                        append("Possible solution: ${solutions.single()}")
                        append('\n')
                    }
                }
                throw IllegalStateException(errorMessage)
            }
            return context
        }

        // Returns the built-ins reachable from this type's constructor.
        @JvmStatic
        public fun KotlinType.builtIns(): KotlinBuiltIns {
            return this.constructor.builtIns
        }

        /** Returns the host of the URL without its first label, or null if the URL can't be parsed. */
        @JvmStatic
        public fun getBaseDomain(urlString: String): String? {
            // The input is normalized before parsing, so inputs without a scheme may still parse.
            // A parse failure gives null.
            val url = UrlHelper.normalizeUrl(urlString)
            return try {
                val host = URL(url).host
                val parts = host.split(".")
                val count = parts.size - 1
                // Drops the first label only when the host has three or more labels. For example,
                // "a.b.c" gives "b.c", "a.b" stays "a.b", and a host with no dot gives "".
                parts.takeLast(if (count == 1) parts.size else count).joinToString(".")
            } catch (e: Exception) {
                e.message
                null
            }
        }

        // Prefers the first upper bound whose classifier is a class other than an interface or an
        // annotation class, and otherwise falls back to the first bound. For example, bounds
        // Comparable<T> and Number give Number.
        @JvmStatic
        public fun representativeUpperBound(typeParameter: TypeParameterDescriptor): KotlinType {
            typeParameter.upperBounds.isEmpty()
            val classBound = typeParameter.upperBounds.firstOrNull { upperBound ->
                val descriptor = upperBound.constructor.declarationDescriptor as? ClassDescriptor
                descriptor != null &&
                    descriptor.kind != ClassKind.INTERFACE &&
                    descriptor.kind != ClassKind.ANNOTATION_CLASS
            }
            // first() throws NoSuchElementException if the parameter has no upper bounds at all.
            return classBound ?: typeParameter.upperBounds.first()
        }

        // True when some upper bound mentions the parameter's own type constructor, as in T :
        // Comparable<T>. When selfConstructor is given, that bound's outer constructor must also
        // equal it. visited is passed through to containsTypeConstructor.
        @JvmStatic
        public fun hasRecursiveBound(
            typeParameter: TypeParameterDescriptor,
            selfConstructor: TypeConstructor? = null,
            visited: Set<TypeParameterDescriptor>? = null
        ): Boolean {
            return typeParameter.upperBounds.any { upperBound ->
                containsTypeConstructor(upperBound, typeParameter.defaultType.constructor, visited) &&
                    (selfConstructor == null || upperBound.constructor == selfConstructor)
            }
        }

        // Folds the high 32 bits into the low 32 with xor and keeps the low 32. For example,
        // 0x1_0000_0002 gives 2 xor 1 = 3.
        @JvmStatic
        public fun hashLong(param: Long): Int {
            return (param xor (param ushr 32)).toInt()
        }
    }
}
