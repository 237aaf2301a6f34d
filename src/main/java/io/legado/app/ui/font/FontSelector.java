/*
 * Read and write access to a font path string, as a getter and setter pair.
 */
package io.legado.app.ui.font;

public interface FontSelector {
    String getFontPath();

    void setFontPath(String path);
}
