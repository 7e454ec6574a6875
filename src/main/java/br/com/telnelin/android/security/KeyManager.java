/*
 * Parses a PEM RSA public key and keeps it with an RSA/ECB/PKCS1Padding cipher already set to
 * encrypt. newInstance builds an instance and stores it in a static field, replacing the earlier
 * one, and clearInstance empties that field.
 */
package br.com.telnelin.android.security;

import org.apache.commons.codec.binary.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Holds the one RSA public key of the service, read from PEM, and a cipher set to encrypt with it.
 */
public class KeyManager {

    /**
     * Null at start and after clearInstance.
     */
    private static KeyManager keyManager;

    private final PublicKey publicKey;
    private final Cipher cipher;

    private KeyManager(String pem) throws InvalidKeySpecException, NoSuchAlgorithmException,
            NoSuchPaddingException, IOException, NoSuchProviderException {
        // The lines between the BEGIN and END markers are the Base64 of the X.509 key.
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new StringReader(pem));
        String line;
        while ((line = reader.readLine()) != null) {
            // Lines starting with five dashes, the BEGIN and END markers, are skipped; the others
            // are joined with their edge spaces trimmed.
            if (!line.startsWith("-----")) {
                sb.append(line.trim());
            }
        }
        publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decodeBase64(sb.toString())));
        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        try {
            // InvalidKeyException becomes InvalidKeySpecException, so a bad key shows up the same
            // way whether parsing or init rejects it.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        } catch (InvalidKeyException e) {
            throw new InvalidKeySpecException(e);
        }
    }

    /**
     * Reads the key and keeps it in place of any kept before.
     */
    public static KeyManager newInstance(String pem) throws InvalidKeySpecException,
            NoSuchAlgorithmException, NoSuchPaddingException, IOException, NoSuchProviderException {
        // Assigned only after the constructor returns, so a PEM that fails leaves the earlier
        // instance in place.
        keyManager = new KeyManager(pem);
        return keyManager;
    }

    public static void clearInstance() {
        keyManager = null;
    }
}
