/*
 * Lazily created shared CipherBase built from two fixed string constants, which ResultStruct hands
 * to its field descriptors. getInstance checks the field, then checks again while holding a lock
 * on the class before constructing, so concurrent first callers create at most one instance. If
 * construction throws, the exception is printed and null is returned, and the next call tries
 * again.
 */
package org.galvevex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SecureCipher extends CipherBase {
    private static SecureCipher instance;

    public SecureCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("42BCC6FEF7BA261B95067D0566743C5A", "2271A26B7FA2BC016EE649F388FA8374");
    }

    public static SecureCipher getInstance(){
        if(instance != null){
            return instance;
        }else{
            synchronized (SecureCipher.class){
                if(instance!=null){
                    return instance;
                }else{
                    try{
                        instance = new SecureCipher();
                    } catch (Exception E){
                        E.printStackTrace();
                    }
                    return instance;
                }
            }
        }
    }
}
