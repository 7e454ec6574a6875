/*
 * Checks, under Robolectric with a real Application context, that the Moip setup calls store
 * environment, Basic credentials, app id and secret in MoipSharedPreferences, along with the
 * account, OAuth token, external id and public key, and that they read back as stored. Before each
 * test the singleton's static field is cleared by reflection and Moip.initialize runs before
 * getInstance, so every test works on a freshly built preferences object. The tests also pin which
 * authentication wins, what isLogged needs, what clear keeps, and how a public key that fails to
 * load is handled.
 */
package br.com.telnelin.android.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.telnelin.android.entities.account.Account;
import br.com.telnelin.android.exception.MoIPSDKException;
import br.com.telnelin.android.helper.MoipSharedPreferences;
import br.com.telnelin.authentication.BasicAuth;
import br.com.telnelin.authentication.OAuth;

import java.lang.reflect.Field;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings an app stores through Moip, read back through MoipSharedPreferences.
 */
@RunWith(RobolectricTestRunner.class)
public class MoipSettingsTest {

    private MoipSharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        // The preferences are a singleton that keeps its first context: each test starts anew.
        Field instance = MoipSharedPreferences.class.getDeclaredField("moipSharedPreferences");
        instance.setAccessible(true);
        // A null target sets the static field, and a null value drops the cached instance.
        instance.set(null, null);
        Moip.initialize(RuntimeEnvironment.getApplication());
        preferences = MoipSharedPreferences.getInstance();
    }

    @Test
    public void storesWhatTheAppSets() {
        Moip.Environment("http://127.0.0.1:8080");
        Moip.BasicAuth("token", "key");
        Moip.AppInfo("app", "secret");
        Account account = new Account();
        account.setId("ACC-1");
        account.setV2IntegrationLevel(3);
        // The account is saved straight into the preferences; its id and integration level are
        // expected to survive the round trip.
        preferences.saveAccount(account);

        assertEquals("http://127.0.0.1:8080", preferences.getEnvironment());
        assertTrue(preferences.hasBasicAuth());
        // With only Basic credentials stored, getAuthentication is expected to return a BasicAuth.
        BasicAuth basicAuth = (BasicAuth) preferences.getAuthentication();
        assertEquals("token", basicAuth.getToken());
        assertEquals("key", basicAuth.getKey());
        assertEquals("app", preferences.getAppId());
        assertEquals("secret", preferences.getAppSecret());
        assertEquals("ACC-1", preferences.getAccount().getId());
        assertEquals(3, preferences.getAccount().getV2IntegrationLevel());
    }

    @Test
    public void authenticationPrefersOAuthAndNeedsBothBasicValues() {
        // With nothing stored, no authentication is expected.
        assertNull(preferences.getAuthentication());
        preferences.saveAuthentication(new BasicAuth("token", null));
        // A BasicAuth without its key is expected to yield no authentication at all.
        assertNull(preferences.getAuthentication());
        Moip.BasicAuth("token", "key");
        preferences.saveAuthentication(new OAuth("access"));
        // Even with complete Basic credentials stored, the OAuth token is expected to win.
        assertEquals("access", ((OAuth) preferences.getAuthentication()).getAccessToken());
    }

    @Test
    public void clearKeepsEnvironmentAndAppInfoOnly() {
        Moip.Environment("http://127.0.0.1:8080");
        Moip.AppInfo("app", "secret");
        Moip.BasicAuth("token", "key");
        preferences.saveOauth("access");
        preferences.saveExternalId("ACC-1");
        assertTrue(preferences.isLogged());

        // clear is expected to drop the token, the external id, the Basic pair and the account,
        // while environment and app info stay.
        preferences.clear();

        assertFalse(preferences.isLogged());
        assertFalse(preferences.hasBasicAuth());
        assertNull(preferences.getAccount());
        assertEquals("http://127.0.0.1:8080", preferences.getEnvironment());
        assertEquals("app", preferences.getAppId());
        assertEquals("secret", preferences.getAppSecret());
    }

    @Test
    public void isLoggedNeedsTokenAndExternalId() {
        preferences.saveOauth("access");
        // A token alone is not enough; the external id is the second requirement.
        assertFalse(preferences.isLogged());
        preferences.saveExternalId("ACC-1");
        assertTrue(preferences.isLogged());
    }

    @Test
    public void publicKeyLoadsARealRsaKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // A freshly generated 2048-bit RSA key is wrapped in PEM armor; the MIME encoder breaks
        // the Base64 body into lines of 76 characters.
        String pem = "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded())
                + "\n-----END PUBLIC KEY-----\n";

        Moip.PublicKey(pem);

        // The PEM text is expected to be stored exactly as passed, line breaks included.
        assertEquals(pem, preferences.getPublicKey());
    }

    @Test
    public void brokenPublicKeyFailsButIsStored() {
        String pem = "-----BEGIN PUBLIC KEY-----\nbm90IGEga2V5\n-----END PUBLIC KEY-----";
        try {
            // Loading this key is expected to throw MoIPSDKException.
            Moip.PublicKey(pem);
            fail("a broken key must not load");
        } catch (MoIPSDKException expected) {
            // The text is expected to be stored even though loading it threw.
            assertEquals(pem, preferences.getPublicKey());
        }
    }
}
