/*
 * Calls the app's Retrofit clients against the loopback server. The Google login client trades the
 * sign-in id token for a session token. The token is then stored in the app config, and the
 * main-category client sends it with its next call. Because the server records each request, the
 * test can check the Authorization header and the session the server matched it to.
 */
package com.raltabex.imageeditor.service;

import static org.junit.Assert.assertEquals;

import com.google.firebase.auth.LocalAccount;
import com.raltabex.imageeditor.Loopback;
import com.raltabex.imageeditor.PicApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ContentServer;

/** The app's own Retrofit clients (VideoMotionClient + EchoService) against the loopback server. */
@RunWith(RobolectricTestRunner.class)
public class EchoServiceTest {

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Loopback.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** api/login answers a session token for the sign-in id token; the V1 client then sends it as Bearer. */
    @Test
    public void loginReturnsSessionToken() throws Exception {
        String token = VideoMotionClient.getGoogleLoginToken().create(EchoService.class)
                .getData(LocalAccount.ID_TOKEN).execute().body().getData().getToken();
        assertEquals(ContentServer.sessionToken(LocalAccount.ID_TOKEN), token);
        // The V1 client takes its Bearer token from appConfig, so the token is stored there before
        // the next call.
        PicApplication.appConfig.setToken(token);
        assertEquals(200, VideoMotionClient.getMainCategoryName().create(EchoService.class)
                .getBgImaegCtaegory(0).execute().code());
        assertEquals("Bearer " + token, server.last("sub-categories").header("Authorization"));
        // The server maps the bearer token back to the id token it was issued for, which shows the
        // header carried the session just returned.
        assertEquals(LocalAccount.ID_TOKEN, server.last("sub-categories").session);
    }
}
