/*
 * Encrypts and decrypts with AES in CBC mode and PKCS7 padding through the Bouncy Castle provider,
 * carrying ciphertext as Base64. The string methods turn the key and text into bytes, reset iv
 * from ivString, then call encrypt or decrypt. Each of those calls init first, which zero-pads the
 * key and rebuilds the shared key and cipher fields. Failures are printed and give null.
 */
package com.caldetix.nechargeassist.utils;

import android.util.Base64;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AESUtils {
    final String KEY_ALGORITHM="AES";
    final String algorithmStr="AES/CBC/PKCS7Padding";
    private Key key;
    private Cipher cipher;
    boolean isInited=false;
    String ivString= "51fa009f116c9ed1";
    /**
     * AESEncode and AESdecode replace this array with the bytes of ivString, so this initial value
     * reaches the cipher only when encrypt or decrypt is called before either string method.
     */
    byte[] iv = {0x30,0x31,0x30,0x32,0x30,0x33,0x30,0x34,0x30,0x35,0x30,0x36,0x30,0x37,0x30,0x38};

    public AESUtils() {
    }

    /**
     * @param keyBytes ： 密钥，长度不是16的倍数时用0补齐
     */
    public void init(byte[] keyBytes) {
        // 长度不是16的倍数时，补0到16的倍数
        if(keyBytes.length%16 !=0){
            // Inside this branch the remainder is never zero, so this is length/16 + 1. A 20-byte
            // key gives 20/16 + 1 = 2, so it is padded to 32 bytes.
            int len=keyBytes.length/16+(keyBytes.length%16!=0?1:0);                    //计算需要填充到多少倍数
            byte[] paddedKey = new byte[len*16];
            Arrays.fill(paddedKey,(byte)0);
            // 将用户提供的密钥放入数组中
            System.arraycopy(keyBytes, 0, paddedKey, 0, keyBytes.length);
            keyBytes = paddedKey;
        }
        // addProvider returns -1 without adding anything when a provider of that name is already
        // installed, so repeated init calls register it only once.
        Security.addProvider(new BouncyCastleProvider());
        // 生成密钥
        key = new SecretKeySpec(keyBytes, KEY_ALGORITHM);

        // 获取AES密码器
        try {
            // "BC" selects the provider added above. If the lookup fails, cipher keeps its
            // previous value, which is null on a first call; the later cipher.init then throws
            // inside the catch of encrypt or decrypt, which gives null.
            cipher = Cipher.getInstance(algorithmStr,"BC");
        }catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }catch (NoSuchPaddingException e2){
            e2.printStackTrace();
        }catch (NoSuchProviderException es){
            es.printStackTrace();
        }
    }

    /**
     * 加密方法
     *
     * @param content   要加密的字符串
     * @param keyString 加密密钥
     * @return Base64 编码的密文，失败时为 null
     */
    public String AESEncode(String content, String keyString) {
        byte[] keyB = keyString.getBytes();
        byte[] contentB = content.getBytes();
        iv = ivString.getBytes();

        byte[] encryptB = encrypt(contentB, keyB);

        // Base64 output is ASCII, so the String built from it stays readable text.
        return encryptB == null ? null : new String(encryptB);
    }

    /**
     * AES 加密方法操作 ：CBC 模式
     *
     * @param content 需要加密的内容
     * @param keyBytes 加密密钥
     * @return Base64 编码的密文
     */
    public byte[] encrypt(byte[] content, byte[] keyBytes) {
        byte[] encryptedText = null;
        init(keyBytes);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(
                    iv));
            encryptedText = cipher.doFinal(content);
            encryptedText =  Base64.encode(encryptedText, Base64.DEFAULT) ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedText;
    }



    /**
     *  AES 解密方法操作
     * @param encryptedContent 要解密的字符串
     * @param keyString 秘钥
     * @return 解密后的字符串，失败时为 null
     */
    public String AESdecode(String encryptedContent, String keyString) {
        byte[] keyB = keyString.getBytes();
        byte[] contentB = encryptedContent.getBytes();
        iv = ivString.getBytes();
        byte[] decryptB = decrypt(contentB,keyB);
        return decryptB == null ? null : new String(decryptB);
    }


    /**
     *  AES 解密方法操作
     * @param encryptedContent 要解密的字符串
     * @param keyBytes 秘钥
     * @return 解密后的内容，失败时为 null
     */
    public byte[] decrypt(byte[] encryptedContent, byte[] keyBytes) {
        byte[] originContent = null;
        init(keyBytes);
        try {
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            // Malformed Base64 throws here and is caught, so the method returns null.
            encryptedContent = Base64.decode(encryptedContent, Base64.DEFAULT);
            originContent = cipher.doFinal(encryptedContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originContent;

    }

}
