package aa

import kotlin.reflect.jvm.internal.impl.name.FqName

object AnnotationNames {
    /** The annotation of declarations that depend on the platform. */
    @JvmField
    val FILTERED = FqName("kotlin.internal.PlatformDependent")
}
