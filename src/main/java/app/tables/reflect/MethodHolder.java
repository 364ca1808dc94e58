package app.tables.reflect;

import java.lang.reflect.Method;

import app.crypto.base64.Base64Decryptor;

import app.strings.lookup.codes.decoder.StringDecoder;

public class MethodHolder {

    public Method reflectedMethod;

    static {
        StringDecoder.decode(new byte[]{}, 4);
        StringDecoder.decode(new byte[]{}, 193);
        Base64Decryptor.decodeBase64(new byte[]{}, 74);
        StringDecoder.decode(new byte[]{}, 161);
    }
}
