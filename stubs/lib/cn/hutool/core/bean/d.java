/* Stand-in for an obfuscated lambda class of hutool-core (cn.hutool.core.bean.d, not a public class of
   the served library): collector/StreamCollector holds it as its Supplier. */
package cn.hutool.core.bean;

public interface d extends java.util.function.Supplier {
}
