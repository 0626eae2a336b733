/*
 * Stores a mobile number and password as a Realm model class, so instances can be kept in a Realm
 * database. The public getters and setters go through the realmGet$ and realmSet$ methods, which
 * in this class just read and write the fields.
 */
package com.caldetix.nechargeassist.object;

import io.realm.LoginObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LoginObject extends RealmObject implements LoginObjectRealmProxyInterface {

    private String MobileTelephone;
    private String PassWord;

    /**
     * When the instance is a RealmObjectProxy, the constructor injects its object context before
     * any accessor runs.
     */
    public LoginObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getMobileTelephone() {
        return realmGet$MobileTelephone();
    }

    public void setMobileTelephone(String MobileTelephone) {
        realmSet$MobileTelephone(MobileTelephone);
    }

    public String getPassWord() {
        return realmGet$PassWord();
    }

    public void setPassWord(String PassWord) {
        realmSet$PassWord(PassWord);
    }

    @Override
    public String realmGet$MobileTelephone() {
        return MobileTelephone;
    }

    @Override
    public String realmGet$PassWord() {
        return PassWord;
    }

    @Override
    public void realmSet$MobileTelephone(String MobileTelephone) {
        this.MobileTelephone = MobileTelephone;
    }

    @Override
    public void realmSet$PassWord(String PassWord) {
        this.PassWord = PassWord;
    }
}
