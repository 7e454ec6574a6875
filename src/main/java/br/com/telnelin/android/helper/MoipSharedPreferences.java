/*
 * Stores the SDK's login, environment and account settings as strings in the private
 * SharedPreferences file "moip" and reads them back. Every save goes through savePreference, which
 * first rewrites all current entries into the shared editor, then puts the new key and commits
 * synchronously. Authentication objects are split into token and password, or into an access
 * token, on save and rebuilt on read, with OAuth preferred. The account is kept as Gson JSON. The
 * static instance from setInstance and getInstance is separate from instances built directly.
 */
package br.com.telnelin.android.helper;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.telnelin.android.entities.account.Account;
import br.com.telnelin.authentication.Authentication;
import br.com.telnelin.authentication.BasicAuth;
import br.com.telnelin.authentication.OAuth;

import com.google.gson.Gson;

import java.util.Map;

public class MoipSharedPreferences {
    private Context context;
    /**
     * The reader and the editor both come from the same "moip" file; the editor lives as long as
     * this object, so values put on it stay pending until the next commit.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private static final String MOIP = "moip";
    private static final String OAUTH = "oauth";
    private static final String TOKEN = "token";
    private static final String PASSWORD = "password";
    private static final String ENVIRONMENT = "environment";
    private static final String EXTERNAL_ID = "external-id";
    private static final String PUBLIC_KEY = "public-key";
    private static final String APP_ID = "appId";
    private static final String APP_SECRET = "appSecret";
    private static final String EMAIL = "email";
    private static final String ACCOUNT = "account";
    private static final String SOFTDESCRIPTOR = "softDescriptor";
    private static final String TWO_FACTOR_AUTHENTICATION_TOKEN = "twoFactorAuthenticationToken";
    private static final String TWO_FACTOR_AUTHENTICATION_ID = "twoFactorAuthenticationId";

    private static MoipSharedPreferences moipSharedPreferences;

    public MoipSharedPreferences(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences(MOIP, Context.MODE_PRIVATE);
        editor = this.context.getSharedPreferences(MOIP, Context.MODE_PRIVATE).edit();
    }

    @Deprecated
    public static MoipSharedPreferences setInstance(Context context) {
        if (moipSharedPreferences == null) {
                moipSharedPreferences = new MoipSharedPreferences(context);
        }
        return moipSharedPreferences;
    }

    @Deprecated
    public static MoipSharedPreferences getInstance() {
        // Returns null until setInstance has been called.
        return moipSharedPreferences;
    }

    /**
     * Copies each stored entry back into the editor as a string read from prefs, so the next
     * commit writes every existing key again.
     */
    public void saveOldPreferences() {
        Map<String, ?> allEntries = prefs.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            editor.putString(entry.getKey(), prefs.getString(entry.getKey(), null));
        }
    }

    public boolean saveOauth(String oauth) {
        return savePreference(OAUTH, oauth);
    }

    public boolean sandbox() {
        return saveEnvironment("sandbox");
    }

    public boolean production() {
        return saveEnvironment("production");
    }

    public boolean saveEnvironment(String environment) {
        return savePreference(ENVIRONMENT, environment);
    }

    public boolean saveExternalId(String externalId) {
        return savePreference(EXTERNAL_ID, externalId);
    }

    public boolean savePublicKey(String publicKey) {
        return savePreference(PUBLIC_KEY, publicKey);
    }

    public boolean saveBasicAuth(String token, String password) {
        // Only the password commit's result is returned; the token commit's result is discarded.
        savePreference(TOKEN, token);
        return savePreference(PASSWORD, password);
    }

    public boolean saveAppInfo(String appId, String appSecret) {
        savePreference(APP_ID, appId);
        return savePreference(APP_SECRET, appSecret);
    }

    public boolean saveEmail(String email) {
        return savePreference(EMAIL, email);
    }

    public boolean saveAccount(Account account) {
        return savePreference(ACCOUNT, new Gson().toJson(account));
    }

    /**
     * BasicAuth is stored as its token and key under the token and password keys, OAuth as its
     * access token; any other type, null included, stores nothing and gives false.
     */
    public boolean saveAuthentication(Authentication auth) {
        if (auth instanceof BasicAuth) {
            return saveBasicAuth(((BasicAuth) auth).getToken(),((BasicAuth) auth).getKey());
        } else if (auth instanceof OAuth) {
            return saveOauth(((OAuth) auth).getAccessToken());
        } else {
            return false;
        }
    }

    public String getOauth() {
        return getPreference(OAUTH);
    }

    public String getExternalId() {
        return getPreference(EXTERNAL_ID);
    }

    public String getEnvironment() {
        return getPreference(ENVIRONMENT);
    }

    public String getToken() {
        return getPreference(TOKEN);
    }

    public String getPassword() {
        return getPreference(PASSWORD);
    }

    public String getPublicKey() {
        return getPreference(PUBLIC_KEY);
    }

    public String getAppId() {
        return getPreference(APP_ID);
    }

    public String getAppSecret() {
        return getPreference(APP_SECRET);
    }

    public String getEmail() {
        return getPreference(EMAIL);
    }

    public String getTwoFactorAuthenticationToken() {
        return getPreference(TWO_FACTOR_AUTHENTICATION_TOKEN);
    }

    public String getTwoFactorAuthenticationId() {
        return getPreference(TWO_FACTOR_AUTHENTICATION_ID);
    }

    public Account getAccount() {
        // Without a stored account this returns null instead of parsing; the stored text is the
        // JSON written by saveAccount.
        if (prefs.contains(ACCOUNT)) {
            return new Gson().fromJson(prefs.getString(ACCOUNT, null), Account.class);
        }

        return null;
    }

    public Authentication getAuthentication() {
        // An OAuth token wins even when basic credentials are also stored; basic auth needs both
        // token and password.
        if (getOauth() != null) {
            return new OAuth(getOauth());
        } else if (getToken() != null && getPassword() != null) {
            return new BasicAuth(getToken(),getPassword());
        } else {
            return null;
        }
    }

    public boolean isSandbox() {
        return "sandbox".equals(getEnvironment());
    }

    public boolean isProduction() {
        return "production".equals(getEnvironment());
    }

    public void clear() {
        // Environment and app credentials are read before the wipe and saved again after it, so
        // they survive while every other key is removed.
        String environment = getEnvironment();
        String appId = getAppId();
        String appSecret = getAppSecret();
        editor.clear();
        editor.commit();
        saveEnvironment(environment);
        saveAppInfo(appId,appSecret);
    }

    public void clear(String what) {
        editor.remove(what);
        editor.commit();
    }

    public boolean isLogged() {
        // Logged in means both the OAuth and external id keys exist, whatever their values.
        return prefs.contains(OAUTH) && prefs
                .contains(EXTERNAL_ID);
    }

    public boolean hasBasicAuth() {
        return prefs.contains(TOKEN) && prefs.contains(PASSWORD);
    }

    /**
     * commit returns true only if the write reached persistent storage.
     */
    private boolean savePreference(String key, String value) {
        saveOldPreferences();
        editor.putString(key, value);
        return editor.commit();
    }

    private String getPreference(String key) {
        return prefs.getString(key, null);
    }


    public boolean saveTwoFactorAuthenticationToken(String twoFactorAuthenticationToken) {
        return savePreference(TWO_FACTOR_AUTHENTICATION_TOKEN, twoFactorAuthenticationToken);
    }


    public boolean saveTwoFactorAuthenticationId(String twoFactorAuthenticationId) {
        return savePreference(TWO_FACTOR_AUTHENTICATION_ID, twoFactorAuthenticationId);
    }

    public boolean saveSoftDescriptor(String softDescriptor){
        return savePreference(SOFTDESCRIPTOR, softDescriptor);
    }

    public String getSoftDescriptor(){
        return getPreference(SOFTDESCRIPTOR);
    }

    public boolean hasSoftDescriptor(){

        // A value of only whitespace counts as no descriptor.
        return getSoftDescriptor() != null && !getSoftDescriptor().trim().isEmpty();
    }

    public boolean hasTwoFactorAuthenticationToken() {
        // Both the id and the token must be stored; either alone gives false.
        return getTwoFactorAuthenticationId() != null && getTwoFactorAuthenticationToken() != null;
    }
}
