/*
 * Encrypts and decrypts strings with one AES-256 key. getInstance generates that key when the
 * preferences hold none and reloads it afterwards, and the helper is cached in a static instance.
 * encrypt draws a fresh 12-byte IV on every call and puts it in front of the ciphertext. decrypt
 * splits the IV off again and lets GCM check the 128-bit tag and the associated data, which must
 * match what encrypt was given.
 */
package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM under a random key made once and kept in the app's private preferences. The text out
 * is Base64 of the IV followed by the ciphertext; decrypt throws on text that is not its output.
 */
public class CryptoHelper {
    private static final String KEY = "aes_gcm_key";
    private static final int IV_BYTES = 12;
    private static final int TAG_BITS = 128;
    /**
     * Set once under the class lock in getInstance; later calls ignore the context they pass.
     */
    private static CryptoHelper instance;

    private final SecretKey key;

    private CryptoHelper(SecretKey key) {
        this.key = key;
    }

    public static synchronized CryptoHelper getInstance(Context context) throws GeneralSecurityException {
        if (instance == null) {
            SharedPreferences prefs = context.getSharedPreferences("crypto_helper", Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY, null);
            byte[] raw;
            // On first use a 256-bit key is generated and stored as unwrapped Base64. apply writes
            // in the background while the in-memory key is used at once.
            if (stored == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                raw = generator.generateKey().getEncoded();
                prefs.edit().putString(KEY, Base64.encodeToString(raw, Base64.NO_WRAP)).apply();
            } else {
                raw = Base64.decode(stored, Base64.NO_WRAP);
            }
            instance = new CryptoHelper(new SecretKeySpec(raw, "AES"));
        }
        return instance;
    }

    public String encrypt(String text, String associatedData) throws GeneralSecurityException {
        byte[] iv = new byte[IV_BYTES];
        // Every call gets a new random IV; GCM's guarantees depend on never reusing an IV with the
        // same key.
        new SecureRandom().nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv, associatedData).doFinal(text.getBytes(StandardCharsets.UTF_8));
        // The layout is the IV, then the ciphertext with the 16-byte tag on its end: a 5-byte
        // UTF-8 text gives 12 + 5 + 16 = 33 bytes, which Base64 turns into 44 characters.
        return Base64.encodeToString(ByteBuffer.allocate(IV_BYTES + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
    }

    public String decrypt(String text, String associatedData) throws GeneralSecurityException {
        byte[] data = Base64.decode(text, Base64.NO_WRAP);
        // Data no longer than the IV alone is refused before the cipher sees it; data too short to
        // hold the tag still fails later in doFinal.
        if (data.length <= IV_BYTES) {
            throw new GeneralSecurityException("not an encrypted text");
        }
        byte[] iv = new byte[IV_BYTES];
        System.arraycopy(data, 0, iv, 0, IV_BYTES);
        // A wrong key, changed bytes or different associated data make doFinal throw
        // AEADBadTagException instead of returning text.
        byte[] plain = cipher(Cipher.DECRYPT_MODE, iv, associatedData).doFinal(data, IV_BYTES, data.length - IV_BYTES);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode, byte[] iv, String associatedData) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(TAG_BITS, iv));
        // Null skips the AAD step; decrypt must be given the same associated data that encrypt
        // was.
        if (associatedData != null) {
            cipher.updateAAD(associatedData.getBytes(StandardCharsets.UTF_8));
        }
        return cipher;
    }
}
