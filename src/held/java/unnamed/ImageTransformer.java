/*
 * Declares a two-way conversion of ImageData: transform may fail with cryptographic, padding,
 * buffer or TLS handshake exceptions, while reverseTransform declares no checked exceptions.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public interface ImageTransformer {

    /**
     * Callers must handle eight declared exception types.
     */
    ImageData transform(ImageData imageData)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
            ShortBufferException, TlsHandshakeException;

    ImageData reverseTransform(ImageData imageData);
}
