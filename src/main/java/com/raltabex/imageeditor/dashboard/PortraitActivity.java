/*
 * Shows a card slider of templates or backgrounds passed in the launching intent, and turns the
 * chosen card into downloaded image files, with sign-in set up behind a dialog. onCreate reads the
 * lists, the selected position and the mode from the intent, fills the header and size text, and
 * prepares Google and Facebook login. Background cards go through downloadFrontImage, which saves
 * one front.png and hands its path on through StringUtils statics. Template cards go through
 * downloadCardImages, which saves front.png and then back.png into one folder. Google sign-in
 * comes back through onActivityResult into firebaseAuthWithGoogle, and loginWithToken swaps a
 * token for a server session stored in sessionHelper.
 */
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

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import com.downloader.request.DownloadRequestBuilder;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.downloader.Error;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.AuthCredential;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;

import org.parceler.Parcels;

import app.util.FileUtils;

import app.dashboard.handlers.AdBaseActivity;
import app.dashboard.handlers.PortraitFacebookClickListener;
import app.dashboard.handlers.PortraitAccountCallback;
import app.dashboard.handlers.PortraitDownloadCallback;
import app.dashboard.handlers.PortraitFacebookLoginCallback;
import app.dashboard.handlers.PortraitGoogleClickListener;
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

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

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
    /**
     * onCreate replaces both empty lists with what the intent carries, so either one may end up
     * null.
     */
    public ArrayList<TemplateSubCategory> sliderTemplates = new ArrayList<>();
    public ArrayList<MainCategory> sliderBackgrounds = new ArrayList<>();
    /**
     * Chooses which list the slider's current index refers to when the make-portrait card is
     * clicked.
     */
    public Boolean isBackgroundSlider = false;
    public int selectedPosition = 0;
    public Dialog loginDialog;
    public LoginButton loginButton;
    public CallbackManager callbackManager;
    public GoogleSignInClient googleSignInClient;
    /**
     * onActivityResult reads only results with this request code as Google sign-in results.
     */
    public int googleSignInRequestCode = 1;

    /**
     * Signs in to Firebase with the Google ID token and needs firebaseAuth, which onCreate sets. A
     * null account only shows a toast.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        if (acct != null) {
            // The ID token is present because the sign-in options built in onCreate request it. No
            // access token is passed.
            AuthCredential authCredential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
            // Passing the activity scopes the listener to it, so the listener is removed when the
            // activity stops and onComplete may not run after that.
            firebaseAuth.signInWithCredential(authCredential).addOnCompleteListener(this, new OnCompleteListener<Object>() {
                @Override
                public void onComplete(Task<Object> task) {

                    if (task.isSuccessful()) {
                        // Sign in success, update UI with the signed-in user's information
                        // The account is read again from the application context. If that returns
                        // null, nothing is stored and the dialog stays open.
                        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
                        if (signInAccount != null) {
                            String displayName = signInAccount.getDisplayName();
                            String familyName = signInAccount.getFamilyName();
                            String email = signInAccount.getEmail();
                            Uri photoUrl = signInAccount.getPhotoUrl();

                            // The profile fields go into the session before the dialog closes. A
                            // null photo URL is stored as the text "null" by String.valueOf.
                            sessionHelper.setEmail(email);
                            sessionHelper.setUserFname(displayName);
                            sessionHelper.setUserLname(familyName);
                            sessionHelper.setProfileImage(String.valueOf(photoUrl));

                            dismissLoginDialog();
                            // Forces a fresh Firebase ID token and hands it to
                            // PortraitAccountCallback on the main thread.
                            FirebaseAuth.getInstance().getCurrentUser().getIdToken(true)
                                    .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new PortraitAccountCallback(PortraitActivity.this));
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
     * Downloads one background image into a folder named after the URL's file name. On success it
     * publishes the saved path and opens image selection.
     */
    public void downloadFrontImage(final String url, final String position) {
        showProgress();
        // The folder name is the last path segment minus its last four characters, so
        // ".../sky_01.png" gives the folder "sky_01". A name shorter than four characters makes
        // substring throw.
        String frontImageName = new File(url).getName();
        frontImageName = frontImageName.substring(0, frontImageName.length() - 4);
        // Uses the storage root, while downloadCardImages uses the cache root.
        final String imageDirectory = FileUtils.getStorageRoot(PortraitActivity.this) + File.separator + frontImageName;

        DownloadRequestBuilder downloadRequest = PRDownloader.download(url, imageDirectory, "front.png");
        DownloadRequest frontDownload = downloadRequest.build();
        frontDownload.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
            }
        });
        frontDownload.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
            }
        });
        frontDownload.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {

            }
        });
        // The progress shown at the start is hidden on both outcomes. On success that happens only
        // after openImageSelectionWithPath has run.
        frontDownload.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                Toast.makeText(PortraitActivity.this, "Image download successfully...", Toast.LENGTH_SHORT).show();
                String frontImage = imageDirectory + File.separator + "front.png";
                // These shared statics are filled before openImageSelectionWithPath runs, so
                // anything reading them there sees this download's path and position.
                StringUtils.isBackGroundImage = true;
                StringUtils.BACKGROUND_URL = frontImage;
                StringUtils.IMAGE_POSITION = position;
                openImageSelectionWithPath();
                hideProgress();
            }

            @Override
            public void onError(Error error) {
                // If an error occurs
                hideProgress();
            }
        });
    }

    /**
     * Downloads a template's front and back images one after the other, as front.png and back.png
     * in one cache folder named from the front image's file name.
     */
    public void downloadCardImages(final String topImage, final String backImage, final String position) {
        showProgress();
        // Uses the same naming rule as downloadFrontImage: ".../card7.jpg" has its last four
        // characters cut and yields the folder "card7".
        String frontImageName = new File(topImage).getName();
        frontImageName = frontImageName.substring(0, frontImageName.length() - 4);
        final String imageDirectory = FileUtils.getCacheRoot(PortraitActivity.this) + File.separator + frontImageName;

        DownloadRequestBuilder request = PRDownloader.download(topImage, imageDirectory, "front.png");
        DownloadRequest frontDownload = request.build();
        frontDownload.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
            }
        });
        frontDownload.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
            }
        });
        frontDownload.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {

            }
        });
        // The back download starts only after the front one completes, so both files land in the
        // same folder. This method hides the progress only when the front download fails.
        frontDownload.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // front image is ready, download the back image into the same folder
                PortraitActivity activity = PortraitActivity.this;
                DownloadRequestBuilder backRequest = PRDownloader.download(backImage, imageDirectory, "back.png");
                DownloadRequest backDownload = backRequest.build();
                backDownload.setOnStartOrResumeListener(new PortraitStartListener(activity));
                backDownload.setOnPauseListener(new PortraitPauseListener(activity));
                backDownload.setOnProgressListener(new PortraitProgressListener(activity));
                // The folder and position go to PortraitDownloadCallback, which receives the back
                // download's completion or error.
                backDownload.start(new PortraitDownloadCallback(activity, imageDirectory, position));
            }

            @Override
            public void onError(Error error) {
                // handle error
                hideProgress();
            }
        });

    }

    /**
     * Every result goes to the Facebook callback manager first, so the callback registered in
     * onCreate sees Facebook login results. Google results are then picked out by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == googleSignInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed, update UI appropriately
                Toast.makeText(PortraitActivity.this, "Sign In Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Views are bound before any of them is touched. The status bar uses the theme-aware getColor
     * from API 23 and the older overload on API 21 and 22; below 21 it is not coloured.
     */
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
        // Sign-in options are rebuilt from the defaults with this app's web client id added.
        String webClientId = getString(R.string.default_web_client_id);
        // requestEmail is what lets getEmail in firebaseAuthWithGoogle return an address.
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId).requestEmail().build());

        //FACEBOOK LOGIN
        FacebookSdk.sdkInitialize(getApplicationContext());
        // The manager is created directly and passed to LoginManager below. onActivityResult
        // forwards results to this same instance.
        callbackManager = new com.facebook.internal.CallbackManagerImpl();
        // The dialog is built once here and reused: the make-portrait click shows it and
        // dismissLoginDialog hides it.
        loginDialog = new Dialog(PortraitActivity.this);
        loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loginDialog.setContentView(R.layout.dialog_facebook_login);
        loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loginButton = loginDialog.findViewById(R.id.login_button);
        CardView loginWithGmail = loginDialog.findViewById(R.id.cv_google);
        CardView facebookLogin = loginDialog.findViewById(R.id.cv_faceBook_login);
        facebookLogin.setOnClickListener(new PortraitFacebookClickListener(this));
        LoginManager.getInstance().registerCallback(callbackManager, new PortraitFacebookLoginCallback(this));
        // The dialog's LoginButton asks for the email and public profile permissions.
        loginButton.setReadPermissions("email", "public_profile");
        loginWithGmail.setOnClickListener(new PortraitGoogleClickListener(this));

        loadBannerAd(facebookAd);

        Intent intent = getIntent();
        // Either list may be absent. When sliderTemplates is non-null it decides the header and size
        // text even if isBackgroundSlider is true; otherwise sliderBackgrounds must be present.
        sliderTemplates = Parcels.unwrap(intent.getParcelableExtra(StringUtils.TEMPLATES));
        sliderBackgrounds = Parcels.unwrap(intent.getParcelableExtra(StringUtils.BACKGROUNDS));
        isBackgroundSlider = intent.getBooleanExtra(StringUtils.IS_BACKGROUND, false);
        if (isBackgroundSlider) {
            // Set only for backgrounds; when isBackgroundSlider is false the static keeps whatever
            // value it already had.
            StringUtils.KEY_PASS_DATA = "2";
        }
        // Defaults to 0. It must be a valid index into whichever list is used below, or get
        // throws.
        selectedPosition = intent.getIntExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, 0);

        if (sliderTemplates != null) {
            // getSize must hold a plain decimal number, or parseLong throws NumberFormatException.
            // For example, "1536" is shown as "1.5 KB".
            downloadsSize.setText(formatFileSize(Long.parseLong(sliderTemplates.get(selectedPosition).getSize())));
            headerName.setText(sliderTemplates.get(selectedPosition).getCategory());
        } else {
            downloadsSize.setText(formatFileSize(Long.parseLong(sliderBackgrounds.get(selectedPosition).getSize())));
            headerName.setText(sliderBackgrounds.get(selectedPosition).getCategory());
        }
        // Both lists and the mode go to the adapter, even when one of the lists is null.
        ImageViewPagerAdapter viewPagerAdapter = new ImageViewPagerAdapter(this, sliderTemplates, sliderBackgrounds, isBackgroundSlider);
        imageViewPager.setAdapter(viewPagerAdapter);
        imageViewPager.setCurrentItem(selectedPosition);
    }

    /**
     * Picks the power of 1024 from base-10 logarithms and formats with grouping and at most one
     * decimal. For 1536 the log ratio is about 1.06, which gives group 1 and "1.5 KB". 1000 stays
     * in group 0 and prints "1,000 B".
     */
    public static String formatFileSize(long size) {
        // Zero or negative sizes skip the logarithm, which is undefined there, and print a bare
        // "0" with no unit.
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Exchanges the given token for a user session. A successful response stores the token, marks
     * the session logged in and closes this screen. Any other answer or a network failure closes
     * the dialog and the progress and shows "Login failed.".
     */
    public void loginWithToken(String token) {
        // Shown before the call and hidden on every outcome in the callback.
        showProgress();
        EchoService service = VideoMotionClient.getGoogleLoginToken().create(EchoService.class);
        Callback<ResponseData<User>> callback = new Callback<ResponseData<User>>() {
            @Override
            public void onResponse(Call<ResponseData<User>> call, Response<ResponseData<User>> response) {

                if (response.isSuccessful()) {
                    hideProgress();
                    dismissLoginDialog();
                    ResponseData<User> responseData = response.body();
                    // A successful status must come with a body holding data and a token, because
                    // these are read here without null checks.
                    String userToken = responseData.getData().getToken();
                    sessionHelper.setToken(userToken);
                    sessionHelper.setLoggedIn(true);
                    Toast.makeText(PortraitActivity.this, "Login Successfully....", Toast.LENGTH_SHORT).show();
                    PortraitActivity.this.finish();
                } else {
                    hideProgress();
                    dismissLoginDialog();
                    Toast.makeText(PortraitActivity.this, "Login failed.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseData<User>> call, Throwable t) {
                dismissLoginDialog();
                hideProgress();
                Toast.makeText(PortraitActivity.this, "Login failed.", Toast.LENGTH_SHORT).show();
            }
        };
        Call<ResponseData<User>> call = service.getData(token);
        // enqueue runs the request off the main thread. Retrofit on Android delivers the callbacks
        // on the main thread, so the toasts and views can be touched there.
        call.enqueue(callback);
    }

    /**
     * Does nothing when the dialog is missing or already hidden, so the success and failure paths
     * can all call it.
     */
    public void dismissLoginDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }
}
