/*
 * Chains cipher links so that a transform first runs the next link's transform on the data, then
 * lets the current link process that result. The chain starts from a no-op link.
 */
package db.orm;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class LayeredCipher extends CipherStage {

    public CipherLink link = new NoOpCipher();

    @Override
    public final byte[] transform(
            byte[] data)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        CipherLink link = this.link;
        // Without a next link, the input goes straight to process.
        CipherLink next = link.next;
        // the next link runs first, then this link processes its output
        return link.process(next != null ? next.transform(data) : data);
    }

    public LayeredCipher(
            final CipherStage primary) {
        super(primary);
    }
}
