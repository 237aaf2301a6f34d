/* Stand-in for an obfuscated, non-public class of androidsvg (an element node of a parsed SVG
   document), the parameter type of EpubUtils.onReceive; nothing is called on it. */
package com.caverock.androidsvg;

public class c2_2 {
}
