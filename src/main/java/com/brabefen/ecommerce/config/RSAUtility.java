/*
 * Encrypts a string with an RSA public key given as Base64 X.509 bytes, using PKCS#1 v1.5 padding,
 * and returns the ciphertext as Base64; any failure is printed and reported as null.
 */
package com.brabefen.ecommerce.config;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtility
{
    public static String encrypt(String plainText, String publicKey)
    {
        try
        {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            PublicKey pbk = kf.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, pbk);
            // PKCS#1 padding takes 11 bytes, so with a 2048-bit key at most 245 UTF-8 bytes fit;
            // longer input throws here and the method returns null.
            byte[] cipherText = c.doFinal(plainText.getBytes("UTF-8"));
            return Base64.encodeToString(cipherText, Base64.DEFAULT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
