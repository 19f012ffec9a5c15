/*
 * Decrypts AES-CBC data with PKCS5 padding, where both the key and the IV are derived by hashing
 * strings. decryptBase64Text decodes Base64 text and passes the bytes to decrypt. decrypt hashes
 * its inputs into an IV and a key, then hands off to aesCbcDecrypt for the cipher work.
 */
package app.crypto;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    // The IV is the MD5 of the salt, the key the SHA-256 of the passphrase.
    public static byte[] decrypt(String salt, String passphrase, byte[] encrypted) throws
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // MD5 gives 16 bytes, which is exactly the AES block size a CBC IV must have.
        MessageDigest ivDigest = MessageDigest.getInstance("MD5");
        ivDigest.update(salt.getBytes());
        byte[] iv = ivDigest.digest();

        // SHA-256 gives 32 bytes, so SecretKeySpec makes an AES-256 key. getBytes() with no
        // charset uses the platform default encoding.
        MessageDigest keyDigest = MessageDigest.getInstance("SHA-256");
        keyDigest.update(passphrase.getBytes());
        byte[] key = keyDigest.digest();
        return aesCbcDecrypt(iv, key, encrypted);
    }


    /**
     * A wrong key or IV usually shows up here as a BadPaddingException thrown by doFinal.
     */
    static byte[] aesCbcDecrypt(byte[] iv, byte[] key, byte[] encrypted) throws
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        return cipher.doFinal(encrypted);
    }

    /**
     * Returns an empty string on any failure, such as bad Base64 or a padding error from a wrong
     * passphrase, after printing the stack trace. Callers therefore get no exception to tell
     * failure apart from empty plaintext.
     */
    public static String decryptBase64Text(String salt, String passphrase, String text) {
        String decryptedText = "";



        try {
            byte[] encrypted = Base64.decode(text.getBytes("UTF-8"), Base64.DEFAULT);
            // The passphrase is used as the salt as well.
            byte[] decrypted = AesCrypto.decrypt(passphrase, passphrase, encrypted);
            decryptedText = new String(decrypted, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decryptedText;
    }
}
