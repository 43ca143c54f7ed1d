/*
 * Hosts the main screen: it sets up the bottom bar icons, the shared loading overlay, the banner
 * ad and a single reused login dialog. It then loads the combination feed into mainScreenItems,
 * one page at a time through a Retrofit call. Template and background categories both fill the one
 * MainAdapter, homeTemplates, with a flag per item telling which kind each is. Feed items are
 * downloaded with PRDownloader into the folders from FileUtils before the next screen opens. Login
 * goes Google or Facebook, then Firebase, then an ID token, then loginWithToken, which stores the
 * server token in sessionHelper.
 */
package com.raltabex.imageeditor.dashboard;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.FetcherSecondTabDataAdapter;
import com.raltabex.imageeditor.adapter.MainAdapter;
import com.raltabex.imageeditor.fragment.HomeFragment;
import com.raltabex.imageeditor.fragment.MainScreenFragment;
import com.raltabex.imageeditor.fragment.SeettingFargment;
import com.raltabex.imageeditor.model.CombinationItem;
import com.raltabex.imageeditor.model.MainAllTempleCategoryDataModel;
import com.raltabex.imageeditor.model.MainBackGroundAllData;
import com.raltabex.imageeditor.model.TempBackImageDataCombination;
import com.raltabex.imageeditor.model.User;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.ResponseData;
import com.raltabex.imageeditor.service.VideoMotionClient;
import com.raltabex.imageeditor.utils.StringUtils;

import app.adapter.handlers.CombinationAdapter;
import app.dashboard.handlers.AdBaseActivity;
import app.dashboard.handlers.LoginCallback;
import app.dashboard.handlers.MainProgressListener;
import app.dashboard.handlers.MainFacebookCallback;
import app.dashboard.handlers.MainFacebookClickListener;
import app.dashboard.handlers.MainStartListener;
import app.dashboard.handlers.MainPathCallback;
import app.dashboard.handlers.MainPauseListener;
import app.dashboard.handlers.MainGoogleClickListener;
import app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen. The bottom bar (bound in MainActivity_ViewBinding) swaps the home feed, the
 * template/background sections, my creations and settings into fl_container. loadingView covers
 * the screen while a request or a download runs; the bar and the tab toggles ignore taps while it
 * shows. Google or Facebook login is offered in a dialog, from Settings or from a feed item that
 * needs it.
 */
public class MainActivity extends AdBaseActivity {

    /**
     * ButterKnife fills the BindView fields in onCreate; they are null before that call.
     */
    @BindView(R.id.iv_profile)
    public ImageView profileImage;

    @BindView(R.id.iv_notification)
    public ImageView notificationImage;

    @BindView(R.id.iv_dashboard)
    public ImageView dashBoardImage;

    @BindView(R.id.iv_home)
    public ImageView homeImage;

    /**
     * The container the banner ad is loaded into.
     */
    @BindView(R.id.banner_container)
    public LinearLayout facebookAd;

    /**
     * Static, so the fragments' touch listeners can check it without holding the activity.
     */
    public static View loadingView;
    /**
     * Set before the templates or the backgrounds of the sections are loaded.
     */
    public static Tab currentTab = Tab.SECOND_TAB_TEMPLATES;

    public FirebaseAuth firebaseAuth;
    public Dialog loginDialog;
    public LoginButton loginButton;
    public CallbackManager callbackManager;
    public GoogleSignInClient googleSignInClient;
    /**
     * Only the Google sign-in result is matched by this code in onActivityResult.
     */
    public int googleSignInRequestCode = 1;
    /**
     * Passed with each permission request in hasPermissions.
     */
    public int storagePermissionRequestCode = 2;

    public ArrayList<String> savedImagePaths = new ArrayList<>();
    public HomeFragment homeFragment;
    /**
     * Shared by loadTemplateData and loadBackgroundData, so the list shown is whichever response
     * arrives last.
     */
    public MainAdapter homeTemplates;
    public MainScreenFragment mainScreenFragment;
    public FetcherSecondTabDataAdapter secondTabDataAdapter;
    public CombinationAdapter mainScreenCategories;
    /**
     * The categories adapter is pointed at this same list, so clearing or adding to it changes
     * what that adapter shows.
     */
    public ArrayList<CombinationItem> mainScreenItems = new ArrayList<>();

    /**
     * Paging of the latest list: one request at a time, the offset grows by the rows returned and
     * an empty page ends the list.
     */
    public boolean isLoading = false;
    public boolean hasMore = true;
    public int pageOffset = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before the binding, because every handler of the bar reads it.
        loadingView = findViewById(R.id.loading_view);
        ButterKnife.bind(this);
        // getColor with a theme exists only from API 23. The one-argument form is used from API
        // 21, and older versions keep the default status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme, getTheme()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme));
        }

        firebaseAuth = FirebaseAuth.getInstance();
        //google
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail().build();
        // The ID token requested in the options is what firebaseAuthWithGoogle later turns into a
        // Firebase credential.
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        //facebook
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Must exist before LoginManager registers against it and before onActivityResult
        // forwards results to it.
        callbackManager = new CallbackManagerImpl();
        // One dialog is built once and reused; Settings and the feed only show it.
        loginDialog = new Dialog(MainActivity.this);
        // requestWindowFeature must be called before setContentView, or the dialog throws.
        loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loginDialog.setContentView(R.layout.dialog_facebook_login);
        // A transparent window background lets the layout's own card shapes show without the
        // dialog's default frame.
        loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loginButton = loginDialog.findViewById(R.id.login_button);
        CardView loginWithGmail = loginDialog.findViewById(R.id.cv_google);
        CardView facebookLogin = loginDialog.findViewById(R.id.cv_faceBook_login);
        facebookLogin.setOnClickListener(new MainFacebookClickListener(this));
        // Facebook results only reach this callback through callbackManager, which
        // onActivityResult feeds.
        LoginManager.getInstance().registerCallback(callbackManager, new MainFacebookCallback(this));
        loginButton.setReadPermissions("email", "public_profile");
        loginWithGmail.setOnClickListener(new MainGoogleClickListener(this));

        loadBannerAd(facebookAd);

        // Both adapters are made before the fragment, because the fragment is handed the
        // categories adapter when it is created.
        homeTemplates = new MainAdapter(this);
        mainScreenCategories = new CombinationAdapter(this);

        // The home feed opens first, as the iv_home handler opens it.
        setSelectedIcon(homeImage);
        secondTabDataAdapter = new FetcherSecondTabDataAdapter(this);
        // The fragment is kept in a field so the page callback can show its heading later.
        loadFragment(mainScreenFragment = new MainScreenFragment(this, mainScreenCategories, secondTabDataAdapter));
        loadCombinationData(true);
    }

    public void loadFragment(Fragment fragment) {
        // replace removes whatever fragment was in the container before. commit is asynchronous,
        // so the new fragment is not attached at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    /**
     * Tints the tapped icon of the bottom bar with the theme colour and the others grey.
     */
    public void setSelectedIcon(ImageView selectedIcon) {
        // All icons are greyed first and then the chosen one is tinted, so only one icon is ever
        // highlighted.
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.colorGray));
        dashBoardImage.setColorFilter(ContextCompat.getColor(this, R.color.colorGray));
        notificationImage.setColorFilter(ContextCompat.getColor(this, R.color.colorGray));
        profileImage.setColorFilter(ContextCompat.getColor(this, R.color.colorGray));
        selectedIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorTheme));
    }

    public void dismissLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Loads a page of the latest templates and backgrounds into mainScreenItems. isRefresh starts
     * again from the first page; otherwise the next page is appended, until an empty page ends the
     * list.
     */
    public void loadCombinationData(final boolean isRefresh) {
        // The scroll listener calls this on every scroll change at the bottom, so a call while a
        // page is loading is dropped.
        if (isLoading) {
            return;
        }
        if (isRefresh) {
            pageOffset = 0;
            hasMore = true;
        }
        if (!hasMore) {
            return;
        }
        // The flag is set before the request starts, so scroll calls made while it runs return at
        // the check above.
        isLoading = true;
        loadingView.setVisibility(View.VISIBLE);
        Call<TempBackImageDataCombination> call = VideoMotionClient.getMainCategoryName().create(EchoService.class)
                .getCombinationData(10, pageOffset);
        call.enqueue(new Callback<TempBackImageDataCombination>() {
            @Override
            public void onResponse(Call<TempBackImageDataCombination> call, Response<TempBackImageDataCombination> response) {
                // Both callbacks clear the flag; without that, every later page request would
                // return early.
                isLoading = false;
                dismissLoading();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // The list is cleared only once a successful refresh arrives, so a failed
                    // refresh leaves the old items on screen.
                    if (isRefresh) {
                        mainScreenItems.clear();
                    }
                    List<CombinationItem> page = response.body().getData();
                    // Only an empty page ends the list, not a short one. For example, pages of 10,
                    // 10 and 4 leave pageOffset at 24 with hasMore true, and the next empty page
                    // sets hasMore to false.
                    hasMore = !page.isEmpty();
                    pageOffset = pageOffset + page.size();
                    mainScreenItems.addAll(page);
                    mainScreenCategories.items = mainScreenItems;
                    mainScreenCategories.notifyDataSetChanged();
                    // The fragment shows the heading only when the list already has items as its
                    // view is made, so the first page shows it here.
                    if (mainScreenFragment != null && mainScreenFragment.backgroundTextView != null && mainScreenItems.size() > 0) {
                        mainScreenFragment.backgroundTextView.setVisibility(View.VISIBLE);
                        mainScreenFragment.backgroundTextRelativeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An unsuccessful response or an empty body also stops paging until a refresh.
                    hasMore = false;
                }
            }

            @Override
            public void onFailure(Call<TempBackImageDataCombination> call, Throwable t) {
                isLoading = false;
                // A network failure leaves hasMore and pageOffset as they were, so the next call
                // at the bottom asks for the same page again.
                dismissLoading();
            }
        });
    }

    /**
     * Fills the sections of the templates tab: one row per template category.
     */
    public void loadTemplateData() {
        loadingView.setVisibility(View.VISIBLE);
        Call<ResponseData<ArrayList<MainAllTempleCategoryDataModel>>> call = VideoMotionClient.getMainCategoryName().create(EchoService.class)
                .getTempAllData(10, 0);
        call.enqueue(new Callback<ResponseData<ArrayList<MainAllTempleCategoryDataModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<ArrayList<MainAllTempleCategoryDataModel>>> call, Response<ResponseData<ArrayList<MainAllTempleCategoryDataModel>>> response) {
                dismissLoading();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // MainAdapter reads each item by its flag, so both lists are rebuilt together.
                    homeTemplates.items = new ArrayList<Object>(response.body().getData());
                    homeTemplates.templateFlagList = new ArrayList<>();
                    for (int i = 0; i < homeTemplates.items.size(); i++) {
                        // true marks an entry as a template category. MainAdapter reads this flag
                        // per index, so the two lists must stay the same length.
                        homeTemplates.templateFlagList.add(true);
                    }
                    homeTemplates.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseData<ArrayList<MainAllTempleCategoryDataModel>>> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    /**
     * Fills the sections of the backgrounds tab: one row per background category.
     */
    public void loadBackgroundData() {
        loadingView.setVisibility(View.VISIBLE);
        Call<ResponseData<ArrayList<MainBackGroundAllData>>> call = VideoMotionClient.getMainCategoryName().create(EchoService.class)
                .getBackGroundAllData(10, 0);
        call.enqueue(new Callback<ResponseData<ArrayList<MainBackGroundAllData>>>() {
            @Override
            public void onResponse(Call<ResponseData<ArrayList<MainBackGroundAllData>>> call, Response<ResponseData<ArrayList<MainBackGroundAllData>>> response) {
                dismissLoading();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    homeTemplates.items = new ArrayList<Object>(response.body().getData());
                    homeTemplates.templateFlagList = new ArrayList<>();
                    for (int i = 0; i < homeTemplates.items.size(); i++) {
                        // false marks every entry as a background category.
                        homeTemplates.templateFlagList.add(false);
                    }
                    homeTemplates.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseData<ArrayList<MainBackGroundAllData>>> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    /**
     * Downloads one background image of the feed as "front.png" into a folder named after the
     * URL's file name, then opens the picker with it, as the Portrait screen does.
     */
    public void downloadFrontImage(final String url, final String position) {
        loadingView.setVisibility(View.VISIBLE);
        // getName keeps the text after the last slash, so an address ending in "/img/abc.png"
        // gives "abc.png", and the next line makes it "abc".
        String frontImageName = new File(url).getName();
        // Drops the last four characters, assumed to be the extension.
        frontImageName = frontImageName.substring(0, frontImageName.length() - 4);
        // getStorageRoot ends without a separator, so one is added before the folder name.
        final String imageDirectory = FileUtils.getStorageRoot(MainActivity.this) + File.separator + frontImageName;

        DownloadRequest request = PRDownloader.download(url, imageDirectory, "front.png").build();
        request.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // The shared StringUtils fields are set before openImageSelectionWithPath, so they
                // hold the new file when that call runs.
                StringUtils.isBackGroundImage = true;
                StringUtils.BACKGROUND_URL = imageDirectory + File.separator + "front.png";
                StringUtils.IMAGE_POSITION = position;
                openImageSelectionWithPath();
                dismissLoading();
            }

            @Override
            public void onError(Error error) {
                dismissLoading();
            }
        });
    }

    /**
     * Downloads a template of the feed: "front.png" and then "back.png" into one folder under the
     * template directory. MainPathCallback carries on once the back image is there.
     */
    public void downloadCardImages(final String topImage, final String backImage, final String position) {
        loadingView.setVisibility(View.VISIBLE);
        String frontImageName = new File(topImage).getName();
        frontImageName = frontImageName.substring(0, frontImageName.length() - 4);
        // Templates go under the cache root, so their files may be cleared by the system and
        // fetched again later.
        final String imageDirectory = FileUtils.getCacheRoot(MainActivity.this) + File.separator + frontImageName;

        DownloadRequest request = PRDownloader.download(topImage, imageDirectory, "front.png").build();
        // The start, pause and progress of the front image are not followed.
        request.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // front image is ready, download the back image into the same folder
                DownloadRequest backRequest = PRDownloader.download(backImage, imageDirectory, "back.png").build();
                backRequest.setOnStartOrResumeListener(new MainStartListener(MainActivity.this));
                backRequest.setOnPauseListener(new MainPauseListener(MainActivity.this));
                backRequest.setOnProgressListener(new MainProgressListener(MainActivity.this));
                backRequest.start(new MainPathCallback(MainActivity.this, imageDirectory, position));
            }

            // A failed front image stops the chain, so no back image is requested.
            @Override
            public void onError(Error error) {
                dismissLoading();
            }
        });
    }

    /**
     * True when the photos may be read (and, before Android 13, written). Otherwise the permission
     * is asked for and false is returned, so the tap that needed it does nothing this time.
     */
    public boolean hasPermissions() {
        // From API 33 reading images needs READ_MEDIA_IMAGES; earlier versions ask for both the
        // read and write storage permissions.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            // The first missing permission triggers a request for the whole set, and the loop
            // stops there.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, storagePermissionRequestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Logging out signs out of Firebase, so Settings checks the connection first.
     */
    public boolean requiresInternet() {
        // Always true, so Settings always checks the connection before logging out.
        return true;
    }

    /**
     * A null account only shows "acc failed". On Firebase success, the Google profile is copied
     * into the session, the login dialog is closed and LoginCallback takes the ID token on to
     * loginWithToken. On failure only "Failed" is shown.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        if (acct != null) {
            // The Google ID token is passed with a null access token.
            AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
            // The listener is tied to this activity, so it is removed when the activity stops and
            // a late result is not delivered.
            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<Object>() {
                @Override
                public void onComplete(Task<Object> task) {
                    if (task.isSuccessful()) {
                        // The profile is read again from the last signed-in account, not from
                        // acct. A null account here skips the session update, the dialog dismissal
                        // and the token step.
                        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
                        if (signInAccount != null) {
                            sessionHelper.setEmail(signInAccount.getEmail());
                            sessionHelper.setName(signInAccount.getDisplayName());
                            // String.valueOf turns a null photo Uri into the text "null", so the
                            // stored value is never null.
                            sessionHelper.setProfileImage(String.valueOf(signInAccount.getPhotoUrl()));

                            dismissLoginDialog();
                            // getIdToken(true) forces a fresh token from Firebase. The current
                            // user is set because the sign-in has just succeeded.
                            Task<GetTokenResult> tokenTask = FirebaseAuth.getInstance().getCurrentUser().getIdToken(true);
                            tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new LoginCallback(MainActivity.this));
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(MainActivity.this, "acc failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first; only googleSignInRequestCode
        // is treated as Google sign-in.
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook manager first, whatever the request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == googleSignInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when Google sign-in failed or was cancelled, and
                // that is shown as "Sign In Failed".
                firebaseAuthWithGoogle(task.getResult(ApiException.class));
            } catch (ApiException e) {
                Toast.makeText(MainActivity.this, "Sign In Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Exchanges the sign-in token for a session at api/login. A successful response stores the
     * token and marks the session logged in; an open Settings tab is made again so it offers Log
     * Out. Any other outcome only closes the dialogs.
     */
    public void loginWithToken(String token) {
        showProgress();
        Call<ResponseData<User>> call = VideoMotionClient.getGoogleLoginToken().create(EchoService.class).getData(token);
        call.enqueue(new Callback<ResponseData<User>>() {
            @Override
            public void onResponse(Call<ResponseData<User>> call, Response<ResponseData<User>> response) {
                hideProgress();
                // The login dialog is closed whatever the outcome, including when the response
                // holds no data.
                dismissLoginDialog();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    sessionHelper.setToken(response.body().getData().getToken());
                    sessionHelper.setLoggedIn(true);
                    Toast.makeText(MainActivity.this, "Login Successfully....", Toast.LENGTH_SHORT).show();
                    // Settings is made again only when it is the fragment on screen, so the user's
                    // current view is not changed.
                    if (getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof SeettingFargment) {
                        loadFragment(new SeettingFargment(MainActivity.this));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData<User>> call, Throwable t) {
                hideProgress();
                dismissLoginDialog();
            }
        });
    }

    /**
     * Does nothing when the dialog is null or not showing, so callers need not check first.
     */
    public void dismissLoginDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    /**
     * The kind of items the sections of the templates tab show.
     */
    public enum Tab {
        /**
         * The value of currentTab, which is set before either kind of section is loaded.
         */
        SECOND_TAB_TEMPLATES, SECOND_TAB_BACKGROUNDS
    }
}
