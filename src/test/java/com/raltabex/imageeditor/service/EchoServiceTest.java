package com.raltabex.imageeditor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.firebase.auth.LocalAccount;
import com.raltabex.imageeditor.Loopback;
import com.raltabex.imageeditor.PicApplication;
import com.raltabex.imageeditor.model.EraseKeyModel;
import com.raltabex.imageeditor.model.ModelClass;
import com.raltabex.imageeditor.model.TemplateSubCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import stubs.server.ContentServer;

/** Issue 7: the app's own Retrofit clients (VideoMotionClient + EchoService) against the loopback server. */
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

    /** The second page of one category, as TemplateCategoryCallback asks for it (limit 10). */
    @Test
    public void pageOfCategory() throws Exception {
        ArrayList<TemplateSubCategory> page = VideoMotionClient.getMainCategoryName().create(EchoService.class)
                .getTempletSubCategoryData(10, 10, "Birthday").execute().body().getData();
        assertEquals(2, page.size());
        assertEquals("Birthday", page.get(0).getCategory());
        assertEquals("11", page.get(0).getPosition());
        assertEquals("12", page.get(1).getPosition());
    }

    /** api/login answers a session token for the sign-in id token; the V1 client then sends it as Bearer. */
    @Test
    public void loginReturnsSessionToken() throws Exception {
        String token = VideoMotionClient.getGoogleLoginToken().create(EchoService.class)
                .getData(LocalAccount.ID_TOKEN).execute().body().getData().getToken();
        assertEquals(ContentServer.sessionToken(LocalAccount.ID_TOKEN), token);
        PicApplication.appConfig.setToken(token);
        assertEquals(200, VideoMotionClient.getMainCategoryName().create(EchoService.class)
                .getBgImaegCtaegory(0).execute().code());
        assertEquals("Bearer " + token, server.last("sub-categories").header("Authorization"));
        assertEquals(LocalAccount.ID_TOKEN, server.last("sub-categories").session);
    }

    /** segment takes the key pair get-api-credentials hands out and refuses a wrong one. */
    @Test
    public void segmentRefusesWrongKey() throws Exception {
        EraseKeyModel keys = VideoMotionClient.getMainCategoryName().create(EchoService.class)
                .getEraseImageKey().execute().body();
        EchoService segment = VideoMotionClient.getClient(false).create(EchoService.class);
        Response<ModelClass> wrong = segment.getRemoveBgImage(text(keys.getApi_key()), text("wrong"), photo()).execute();
        assertEquals(401, wrong.code());
        Response<ModelClass> right = segment.getRemoveBgImage(text(keys.getApi_key()), text(keys.getApi_secret_key()), photo()).execute();
        assertEquals(200, right.code());
        assertNotNull(right.body().getBody_image());
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private static MultipartBody.Part photo() throws Exception {
        byte[] png = java.nio.file.Files.readAllBytes(new java.io.File("stubs/data/images/sticker_sun.png").toPath());
        return MultipartBody.Part.createFormData("image_file", "photo.png", RequestBody.create(MediaType.parse("image/*"), png));
    }
}
