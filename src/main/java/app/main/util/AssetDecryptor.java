/*
 * Reads one whole file from assets/frames into memory and decrypts it with AES in ECB mode with
 * PKCS5 padding, keyed by the UTF-8 bytes of the key string. A missing asset, a read error, a bad
 * key and bad ciphertext all come out as IOException, so callers catch one type.
 */
package app.main.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// Reads an AES-encrypted file of assets/frames and returns its plain bytes.
public class AssetDecryptor {
    public Context context;
    public String key;

    public AssetDecryptor(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public byte[] decrypt(String name) throws IOException {
        byte[] encrypted;
        try (InputStream in = this.context.getAssets().open("frames/" + name)) {
            encrypted = in.readAllBytes();
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // AES accepts only 16, 24 or 32 key bytes; any other UTF-8 length makes init throw,
            // which the catch below turns into IOException.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(this.key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(encrypted);
        } catch (GeneralSecurityException e) {
            // The asset name goes into the message and the original exception is kept as the
            // cause.
            throw new IOException("Cannot decrypt frames/" + name, e);
        }
    }
}
