package aa

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * 实现了 [PlatformDependentDeclarationFilter] 和 [AdditionalClassPartsProvider] 接口。
 *
 * 工作模式由构造函数中的 [mode] 参数控制：
 *
 * 1. [ACCEPT_ALL]（模式 1）：`isFunctionAvailable` 总是返回 `true`。
 * 2. [ANNOTATION_FILTER]（模式 0）和 [EMPTY_MEMBERS]（模式 2）：带有 [AnnotationNames.FILTERED] 注解的成员不被包含。
 *
 * [AdditionalClassPartsProvider] 的各个方法在所有模式下都返回空集合。
 */
class DescriptorFilter(@JvmField val mode: Int) : PlatformDependentDeclarationFilter, AdditionalClassPartsProvider {

    /**
     * 根据当前过滤模式决定是否包含一个成员。
     *
     * @param classDescriptor 包含该成员的类描述符。
     * @param descriptor 当前正在被评估的成员描述符。
     * @return `true` 如果成员应该被包含，`false` 如果应该被过滤掉。
     */
    override fun isFunctionAvailable(
        classDescriptor: ClassDescriptor,
        descriptor: SimpleFunctionDescriptor
    ): Boolean {
        // Only mode 1 skips the annotation check. Modes 0, 2 and any other value filter
        // identically, so EMPTY_MEMBERS behaves here exactly like ANNOTATION_FILTER.
        return when (mode) {
            // 在 ACCEPT_ALL 模式下，总是包含所有成员。
            1 -> true
            // 其他模式下，检查成员是否存在 FILTERED 注解。
            // 如果存在，则不包含（false）；如果不存在，则包含（true）。
            else -> !descriptor.annotations.hasAnnotation(AnnotationNames.FILTERED)
        }
    }

    /**
     * 返回构造函数的集合。
     * 总是返回空集合。
     */
    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Nothing> {
        // All four provider methods return an empty list in every mode. This class never
        // contributes members; it can only exclude them through isFunctionAvailable.
        return emptyList()
    }

    /**
     * 返回函数（方法）的集合。
     * 总是返回空集合。
     */
    override fun getFunctions(
        name: Name,
        classDescriptor: ClassDescriptor
    ): Collection<Nothing> {
        return emptyList()
    }

    /**
     * 返回函数名的集合。
     * 总是返回空集合。
     */
    override fun getFunctionsNames(classDescriptor: ClassDescriptor): Collection<Nothing> {
        return emptyList()
    }

    /**
     * 返回超类型的集合。
     * 总是返回空集合。
     */
    override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<Nothing> {
        return emptyList()
    }

    /**
     * 伴生对象，提供预定义的实例。
     */
    companion object {
        /**
         * 注解过滤器实例。
         * 用于过滤掉标记了 FILTERED 注解的成员。
         */
        @JvmField
        val ANNOTATION_FILTER = DescriptorFilter(0)

        /**
         * 接受所有实例。
         * 不执行任何过滤。
         */
        @JvmField
        val ACCEPT_ALL = DescriptorFilter(1)

        /**
         * 模式 2 的实例。
         * 与 ANNOTATION_FILTER 一样过滤掉标记了 FILTERED 注解的成员。
         */
        @JvmField
        val EMPTY_MEMBERS = DescriptorFilter(2)
    }
}
