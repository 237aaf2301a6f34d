/* Stand-in for an obfuscated lambda class of hutool-core (cn.hutool.core.collection.c_2, not a public class of
   the served library): collector/StreamCollector holds it as its BiConsumer. */
package cn.hutool.core.collection;

public interface c_2 extends java.util.function.BiConsumer {
}
