/*
 * Creates a hutool AES cipher keyed from the stored password preference, converted by
 * KeyUtils.toKeyString and then encoded as UTF-8 bytes.
 */
package io.legado.app.help.storage;

import cn.hutool.crypto.symmetric.AES;

import io.legado.app.help.config.ConfigHolder;
import io.legado.app.utils.KeyUtils;

import kotlin.text.StringsKt;

public final class PasswordAes extends AES {

  public PasswordAes() {
    // The preference is read once, at construction, so a later password change does not affect
    // existing instances.
    super(StringsKt.encodeToByteArray(KeyUtils.toKeyString(PasswordAes.passwordOrEmpty())));
  }

  private static final String passwordOrEmpty() {
    String password = ConfigHolder.instance.preferences.getString("password", null);
    return password == null ? "" : password;
  }
}
