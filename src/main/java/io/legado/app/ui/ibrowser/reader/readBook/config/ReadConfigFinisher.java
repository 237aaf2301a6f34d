/*
 * Declares a single no-argument finish callback, so lambdas can implement it.
 */
package io.legado.app.ui.ibrowser.reader.readBook.config;

public interface ReadConfigFinisher {
   void finish();
}
