/* Stand-in for an obfuscated lambda class of hutool-core (cn.hutool.core.annotation.h_2, not a public class of
   the served library): collector/StreamCollector holds it as its BinaryOperator. */
package cn.hutool.core.annotation;

public interface h_2 extends java.util.function.BinaryOperator {
}
