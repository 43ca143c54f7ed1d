package com.raltabex.imageeditor.dashboard;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.ImageViewPagerAdapter;
import com.raltabex.imageeditor.model.MainCategory;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.model.User;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.ResponseData;
import com.raltabex.imageeditor.service.VideoMotionClient;
import com.raltabex.imageeditor.utils.StringUtils;

import g.x.z;

import i.e.n.d;
import i.f.g_2;
import i.f.q_2;
import i.i.a.b.k.c;
import i.i.a.b.k.e0;
import i.i.a.b.k.h_2;
import i.i.a.b.k.j_2;
import i.i.b.k.o_2;
import i.i.b.k.r_2;

import app.utils.FileUtils;

import app.dashboard.handlers.AdBaseActivity;
import app.dashboard.handlers.LoginClickListener;
import app.dashboard.handlers.PortraitAccountCallback;
import app.dashboard.handlers.PortraitDownloadCallback;
import app.dashboard.handlers.PortraitFacebookLoginCallback;
import app.dashboard.handlers.PortraitGalleryClickListener;
import app.dashboard.handlers.PortraitHolder;
import app.dashboard.handlers.PortraitPauseListener;
import app.dashboard.handlers.PortraitProgressListener;
import app.dashboard.handlers.PortraitStartListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import r.f_2;
import r.g0;

/**
 * Shows a swipeable slider of either template cards or background images passed in by the intent,
 * and downloads the chosen item. Items that need login are only downloaded once a session token
 * exists; otherwise Google or Facebook login is offered in a dialog.
 */
public class PortraitActivity extends AdBaseActivity {

    @BindView(R.id.image_view_slider)
    public CardSliderViewPager imageViewPager;

    @BindView(R.id.banner_container)
    public LinearLayout facebookAd;

    @BindView(R.id.tv_header_name)
    public TextView headerName;

    @BindView(R.id.tv_downloads_size)
    public TextView downloadsSize;

    @BindView(R.id.indicator)
    public CardSliderIndicator cardSliderIndicator;

    public FirebaseAuth firebaseAuth;
    public ArrayList<TemplateSubCategory> templates2 = new ArrayList<>();
    public ArrayList<MainCategory> backgrounds2 = new ArrayList<>();
    public Boolean isBackground2 = false;
    public int selectedPosition = 0;
    public Dialog loginDialog;
    public LoginButton loginButton;
    public g_2 callbackManager;
    public i.i.a.b.b.a.d.a googleSignInClient;
    public int googleSignInRequestCode = 1;

    /**
     * A null account only shows "acc failed". On Firebase success, the Google profile is copied
     * into the session, the login dialog is closed and PortraitAccountCallback takes over. On
     * failure only "Failed" is shown.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        if (acct != null) {
            r_2 authCredential = new r_2(acct.d, null);
            firebaseAuth.a(authCredential).b(this, new c<Object>() {
                @Override
                public void a(h_2<Object> task) {

                    if (task.l()) {
                        // Sign in success, update UI with the signed-in user's information
                        o_2 firebaseUser = firebaseAuth.f;
                        // The account is read again from the application context. If that returns
                        // null, nothing is stored and the dialog stays open.
                        GoogleSignInAccount signInAccount = z.M(getApplicationContext());
                        if (signInAccount != null) {
                            String email_id = signInAccount.f;
                            String google_username = signInAccount.l;
                            String google_userId = signInAccount.e;
                            Uri google_image_url = signInAccount.g_4;

                            sessionHelper.setUserId(google_userId);
                            sessionHelper.setEmail(email_id);
                            sessionHelper.setUserName(google_username);
                            // String.valueOf turns a null Uri into the text "null", so a missing
                            // photo is stored as that string rather than as null.
                            sessionHelper.setProfileImage(String.valueOf(google_image_url));

                            dismissLoginDialog();
                            ((e0) FirebaseAuth.getInstance().f.o(true))
                                    .n(j_2.a, new PortraitAccountCallback(PortraitActivity.this));
                        }
                    } else {
                        // If sign in fails, display a message to the user.
                        Toast.makeText(PortraitActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(PortraitActivity.this, "acc failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads one background image as "front.png" into a folder named after the URL's file name.
     * On success the path and position go into StringUtils statics. On error only the progress is
     * hidden.
     */
    public void downloadFrontImage(final String url, final String position) {
        showProgress();
        String getUrlFrontImageName = new File(url).getName();
        // Drops the last four characters, assumed to be the extension: ".../sky.png" gives "sky".
        // A file name shorter than four characters throws StringIndexOutOfBoundsException.
        getUrlFrontImageName = getUrlFrontImageName.substring(0, getUrlFrontImageName.length() - 4);
        final String imageDirectoryS = FileUtils.getBackgroundDirectory(PortraitActivity.this) + File.separator + getUrlFrontImageName;

        d downloadRequest = new d(url, imageDirectoryS, "front.png");
        i.e.n.a tempRequest = new i.e.n.a(downloadRequest);
        // The start, pause and progress listeners do nothing for this download.
        tempRequest.m = new i.e.e() {
            @Override
            public void a() {
            }
        };
        tempRequest.n = new i.e.c() {
            @Override
            public void onPause() {
            }
        };
        tempRequest.k = new i.e.d() {
            @Override
            public void a(i.e.g_2 progress) {

            }
        };
        tempRequest.d(new i.e.b() {
            @Override
            public void a() {
                Toast.makeText(PortraitActivity.this, "Image download successfully...", Toast.LENGTH_SHORT).show();
                String frontImage = imageDirectoryS + File.separator + "front.png";
                // The statics are written before openImageSelectionWithPath runs, and progress is
                // hidden only after it returns.
                StringUtils.isBackGroundImage = true;
                StringUtils.BACKGROUND_URL = frontImage;
                StringUtils.IMAGE_POSITION = position;
                openImageSelectionWithPath();
                hideProgress();
            }

            @Override
            public void b(i.e.a error) {
                // If an error occurs
                hideProgress();
            }
        });
    }

    /**
     * Downloads a template's two images one after the other into the same folder under the
     * template directory, as "front.png" and then "back.png". The folder name follows the same
     * last-four-characters rule as downloadFrontImage.
     */
    public void downloadCardImages(final String topImage, final String backImage, final String position) {
        showProgress();
        String getUrlFrontImageName = new File(topImage).getName();
        getUrlFrontImageName = getUrlFrontImageName.substring(0, getUrlFrontImageName.length() - 4);
        final String imageDirectoryS = FileUtils.getTemplateDirectory(PortraitActivity.this) + File.separator + getUrlFrontImageName;

        d request = new d(topImage, imageDirectoryS, "front.png");
        i.e.n.a tempRequest = new i.e.n.a(request);
        tempRequest.m = new i.e.e() {
            @Override
            public void a() {
            }
        };
        tempRequest.n = new i.e.c() {
            @Override
            public void onPause() {
            }
        };
        tempRequest.k = new i.e.d() {
            @Override
            public void a(i.e.g_2 progress) {

            }
        };
        // Success here does not hide the progress. The back download's handlers, built from
        // PortraitDownloadCallback and the related listeners, run after it, so the flow stays busy
        // until the back image is handled.
        tempRequest.d(new i.e.b() {
            @Override
            public void a() {
                // front image is ready, download the back image into the same folder
                PortraitActivity activity = PortraitActivity.this;
                d backRequest = new d(backImage, imageDirectoryS, "back.png");
                i.e.n.a backDownload = new i.e.n.a(backRequest);
                backDownload.m = new PortraitStartListener(activity);
                backDownload.n = new PortraitPauseListener(activity);
                backDownload.k = new PortraitProgressListener(activity);
                backDownload.d(new PortraitDownloadCallback(activity, imageDirectoryS, position));
            }

            // A failed front image stops the chain, so no back image is requested.
            @Override
            public void b(i.e.a error) {
                // handle error
                hideProgress();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the Facebook callback manager first, whatever its request
        // code, before the Google request code is checked.
        super.onActivityResult(requestCode, resultCode, data);
        ((com.facebook.internal.CallbackManagerImpl) callbackManager).a(requestCode, resultCode, data);
        if (requestCode == googleSignInRequestCode) {
            // Only results for googleSignInRequestCode (1) are treated as Google sign-in; any
            // other code is left to the calls above.
            h_2<GoogleSignInAccount> task = z.T(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.j(i.i.a.b.d.m.b.class);
                firebaseAuthWithGoogle(account);
            } catch (i.i.a.b.d.m.b e) {
                // Google Sign In failed, update UI appropriately
                task.toString();
                Toast.makeText(PortraitActivity.this, "Sign In Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_potrait);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme, getTheme()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme));
        }
        firebaseAuth = FirebaseAuth.getInstance();
        //GOOGLE SIGN IN OPTION
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.q;
        new HashSet<>();
        new HashMap<>();
        // Sign-in options are rebuilt from the defaults with this app's web client id added.
        z.q(defaultOptions);
        HashSet scopes = new HashSet<>(defaultOptions.c);
        boolean serverAuthCodeRequested = defaultOptions.f;
        boolean forceCodeForRefreshToken = defaultOptions.g_4;
        String serverClientId = defaultOptions.h;
        Account account = defaultOptions.d;
        String hostedDomain = defaultOptions.i;
        Map<Integer, i.i.a.b.b.a.d.c.a> extensions = GoogleSignInOptions.r(defaultOptions.j);
        String logSessionId = defaultOptions.k;
        String webClientId = getString(R.string.default_web_client_id);
        z.m(webClientId);
        // Fails when the defaults already carry a server client id that differs from
        // default_web_client_id.
        z.g(serverClientId == null || serverClientId.equals(webClientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.m);
        // scope o is dropped when scope p is also requested
        if (scopes.contains(GoogleSignInOptions.p) && scopes.contains(GoogleSignInOptions.o)) {
            scopes.remove(GoogleSignInOptions.o);
        }
        // Because scope m was added just above, scopes is never empty here, so scope n is always
        // added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.n);
        }

        googleSignInClient = z.L(this, new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId));

        //FACEBOOK LOGIN
        q_2.p(getApplicationContext());
        // Must exist before LoginManager registers against it below and before onActivityResult
        // forwards results to it.
        callbackManager = new com.facebook.internal.CallbackManagerImpl();
        // One dialog is built once per activity and reused. The click handlers and
        // dismissLoginDialog only show or hide it.
        loginDialog = new Dialog(PortraitActivity.this);
        loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loginDialog.setContentView(R.layout.dialog_facebook_login);
        loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loginButton = loginDialog.findViewById(R.id.login_button);
        CardView loginWithGmail = loginDialog.findViewById(R.id.cv_google);
        CardView facebookLogin = loginDialog.findViewById(R.id.cv_faceBook_login);
        RelativeLayout cancelDialog = loginDialog.findViewById(R.id.rl_main_layout);
        facebookLogin.setOnClickListener(new LoginClickListener(this));
        LoginManager.b().h(callbackManager, new PortraitFacebookLoginCallback(this));
        loginButton.setReadPermissions("email", "public_profile");
        loginWithGmail.setOnClickListener(new PortraitGalleryClickListener(this));

        loadBannerAd(facebookAd);

        Intent intent = getIntent();
        String categoryName = getIntent().getStringExtra(StringUtils.CATEGORY_NAME);
        // Either list may be absent. When templates2 is non-null it decides the header and size
        // text even if isBackground2 is true; otherwise backgrounds2 must be present.
        templates2 = ((ArrayList<TemplateSubCategory>) q.a.e.a(intent.getParcelableExtra(StringUtils.TEMPLATES)));
        backgrounds2 = ((ArrayList<MainCategory>) q.a.e.a(intent.getParcelableExtra(StringUtils.BACKGROUNDS)));
        isBackground2 = intent.getBooleanExtra(StringUtils.IS_BACKGROUND, false);
        if (isBackground2) {
            // Set only for backgrounds; when isBackground2 is false the static keeps whatever
            // value it already had.
            StringUtils.KEY_PASS_DATA = "2";
        }
        selectedPosition = intent.getIntExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, 0);

        if (templates2 != null) {
            // selectedPosition must index the chosen list, and getSize must hold a whole number in
            // bytes, or parseLong throws.
            downloadsSize.setText(formatFileSize(Long.parseLong(templates2.get(selectedPosition).getSize())));
            headerName.setText(templates2.get(selectedPosition).getCategory());
        } else {
            downloadsSize.setText(formatFileSize(Long.parseLong(backgrounds2.get(selectedPosition).getSize())));
            headerName.setText(backgrounds2.get(selectedPosition).getCategory());
        }
        ImageViewPagerAdapter viewPagerAdapter = new ImageViewPagerAdapter(this, templates2, backgrounds2, isBackground2);
        imageViewPager.setAdapter(viewPagerAdapter);
        imageViewPager.setCurrentItem(selectedPosition);
        cardSliderIndicator.setListener(new PortraitHolder(this));
    }

    /**
     * Formats a byte count in powers of 1024 with at most one decimal and grouping separators. For
     * example, 1536 gives log10(1536)/log10(1024) ≈ 1.06, so 1 group and "1.5 KB". 1000 stays
     * "1,000 B", and 0 or negative gives "0". The units array covers sizes below 1024^5 bytes.
     */
    public static String formatFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Exchanges the given token for a user session. A successful response stores the token, marks
     * the session logged in and closes this screen. A network failure only closes the dialog.
     */
    public void loginWithToken(String fcm_token) {
        showProgress();
        EchoService service = VideoMotionClient.getGoogleLoginToken().a(EchoService.class);
        f_2<ResponseData<User>> callback = new f_2<ResponseData<User>>() {
            @Override
            public void a(r.d<ResponseData<User>> call, g0<ResponseData<User>> response) {

                if (response.b()) {
                    hideProgress();
                    dismissLoginDialog();
                    ResponseData<User> responseData = response.b;
                    String userToken = responseData.getData().getToken();
                    sessionHelper.setToken(userToken);
                    sessionHelper.setLoggedIn(true);
                    Toast.makeText(PortraitActivity.this, "Login Successfully....", Toast.LENGTH_SHORT).show();
                    PortraitActivity.this.finish();
                }

            }

            @Override
            public void b(r.d<ResponseData<User>> call, Throwable t) {
                dismissLoginDialog();
            }
        };
        r.d<ResponseData<User>> call = service.getData(fcm_token);
        call.T(callback);
    }

    /**
     * Does nothing when the dialog is null or not showing, so callers need not check first.
     */
    public void dismissLoginDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }
}
