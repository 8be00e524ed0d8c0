package cn.passguard;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Base64;
import android.widget.EditText;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the secure password field library, which can't be had here: a plain password
 * EditText with the members the SDK calls. getOutput1 ciphers the typed password with AES under the
 * MD5 of the key given to setCipherKey, as Base64, so a server holding that key can read it back.
 * The system keyboard serves as its keyboard.
 */
public class PassGuardEdit extends EditText {

    private String cipherKey = "";

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setEncrypt(boolean encrypt) {
    }

    public void setButtonPress(boolean buttonPress) {
    }

    public void setWatchOutside(boolean watchOutside) {
    }

    public void initPassGuardKeyBoard() {
    }

    public void StopPassGuardKeyBoard() {
    }

    public void clear() {
        setText("");
    }

    public void setCipherKey(String key) {
        cipherKey = key;
    }

    public String getOutput1() {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(cipherKey.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.encodeToString(cipher.doFinal(getText().toString().getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int getOutput3() {
        return getText().length();
    }
}
