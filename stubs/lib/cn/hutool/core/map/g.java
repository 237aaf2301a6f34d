/* Stand-in for an obfuscated lambda class of hutool-core (cn.hutool.core.map.g, not a public class of
   the served library): collector/StreamCollector holds it as its Function. */
package cn.hutool.core.map;

public interface g extends java.util.function.Function {
}
