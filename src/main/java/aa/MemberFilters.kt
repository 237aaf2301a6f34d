package aa

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/** Whether a deserialized function of a class is kept (kotlin-reflect's platform-dependent declaration filter). */
interface MemberFilter {
    fun shouldInclude(classDescriptor: ClassDescriptor, descriptor: SimpleFunctionDescriptor): Boolean
}

/** The members that a class gets beside its own (kotlin-reflect's additional class parts). */
interface MemberProvider {
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>

    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>

    fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Name>

    fun getProperties(classDescriptor: ClassDescriptor): Collection<PropertyDescriptor>
}

object AnnotationNames {
    /** The annotation of declarations that depend on the platform. */
    @JvmField
    val FILTERED = FqName("kotlin.internal.PlatformDependent")
}
