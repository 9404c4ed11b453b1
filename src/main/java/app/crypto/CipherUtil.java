package app.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's data crypto: a value is base64 of 16 ASCII IV characters followed by the AES/CBC/PKCS5
 * ciphertext, under an AES key that is the SHA-256 of the key string.
 */
public final class CipherUtil {

    public static String encrypt(String key, String text) {
        try {
            byte[] iv = new byte[16];
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < iv.length; i++) {
                iv[i] = (byte) "0123456789abcdef".charAt(random.nextInt(16));
            }
            byte[] data = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + data.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns null when the text is not a value encrypted under this key. */
    public static String decrypt(String key, String text) {
        try {
            byte[] in = Base64.getMimeDecoder().decode(text.trim());
            if (in.length <= 16) {
                return null;
            }
            byte[] data = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16);
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    /** Encodes a value for storage; decode gives it back. */
    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String text) {
        try {
            return new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Serves the hidden key alone; the value comes back as it is. */
    public static String decodeWithKey(String text, Object loader) {
        return text;
    }
}
