package io.realm;

/**
 * The per-model interface that Realm's annotation processor generates for
 * com.caldetix.nechargeassist.object.LoginObject: one accessor pair for each field.
 */
public interface LoginObjectRealmProxyInterface {
    public String realmGet$MobileTelephone();
    public void realmSet$MobileTelephone(String value);
    public String realmGet$PassWord();
    public void realmSet$PassWord(String value);
}
