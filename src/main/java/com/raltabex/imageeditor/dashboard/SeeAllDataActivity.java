/*
 * Shows a two-column grid of one category's items, loaded page by page from the server, puts a
 * native ad into every fifth slot, and offers Google and Facebook login through a dialog. onCreate
 * binds the views and builds the adapter, the login clients and the dialog. It then reads the
 * category name from the intent and calls loadContent and loadNativeAd. loadContent picks one of
 * three loaders, which share isLoading, pageOffset and itemList, so each response appends to
 * itemList and the adapter's list is rebuilt from all pages so far. A successful loginWithToken
 * resets itemList and pageOffset and loads again, while the download methods save images into a
 * per-file folder and pass the path on through static fields of StringUtils.
 */
package com.raltabex.imageeditor.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.SeeAllDataAdapter;
import com.raltabex.imageeditor.model.MainAllTempleCategoryDataModel;
import com.raltabex.imageeditor.model.MainBackGroundAllData;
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
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.AuthCredential;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import app.util.FileUtils;
import app.dashboard.handlers.LoginCompleteListener;
import app.dashboard.handlers.SeeAllDownloadCallback;
import app.dashboard.handlers.SeeAllProgressListener;
import app.dashboard.handlers.SeeAllPauseListener;
import app.dashboard.handlers.SeeAllStartListener;
import app.dashboard.handlers.SeeAllScrollListener;
import app.dashboard.handlers.SeeAllFacebookClickListener;
import app.dashboard.handlers.SeeAllFacebookCallback;
import app.dashboard.handlers.SeeAllGoogleClickListener;
import app.dashboard.handlers.AdBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.didik.component.StickyNestedScrollView;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class SeeAllDataActivity extends AdBaseActivity {

    public SeeAllDataAdapter adapter;

    public LoginButton facebookLoginButton;
    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth firebaseAuth;
    /**
     * Compared with requestCode in onActivityResult to pick out the Google sign-in result; the
     * literal 0001 is an int literal equal to 1.
     */
    public int signInRequestCode = 0001;

    public CallbackManager callbackManager;
    /**
     * Replaced on every loadNativeAd call; onAdLoaded ignores callbacks whose ad is not the object
     * held here.
     */
    public NativeAd nativeAd;
    // Set when a failed native ad was asked for once more
    public boolean nativeAdRetried;
    /**
     * Built once in onCreate and closed by dismissLoginDialog after any login outcome.
     */
    public Dialog loginDialog;


    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.rv_recy)
    public RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    public StickyNestedScrollView scrollView;
    @BindView(R.id.tv_header_name)
    public TextView setHeader;

    public String shownCategoryName;

    /**
     * Cleared by a loader when it runs with isRefresh true.
     */
    public List<Object> resultList = new ArrayList<>();
    /**
     * Holds every item received so far plus null placeholders for ad slots; the loaders only
     * append to it, and only loginWithToken clears it.
     */
    public List<Object> itemList = new ArrayList<>();

    /**
     * Set just before a request is queued and cleared in both of its callbacks, so a loader called
     * while a request is in flight returns without sending another.
     */
    public boolean isLoading = false;
    /**
     * True after a successful page with non-empty data, false after an empty, unsuccessful or
     * null-data answer; a network failure leaves it unchanged.
     */
    public boolean hasMore;
    /**
     * Offset sent with the next request; templates and backgrounds add 7 per page, subcategories
     * add the number of rows received.
     */
    public int pageOffset = 0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_data);
        ButterKnife.bind(this);


        // From API 23 the theme-aware getColor overload is used, on API 21 and 22 the older one,
        // and below 21 the status bar keeps its default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme, getTheme()));
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme));
        }

        //adapter
        adapter = new SeeAllDataAdapter(this);


        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The grid sits inside the StickyNestedScrollView, so the outer view scrolls and the
        // scroll listener is attached to it rather than to the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);

        // scroll listener
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new SeeAllScrollListener(this));

        //init Firebase
        firebaseAuth = FirebaseAuth.getInstance();

        //google
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail().build();
        // The client asks for an ID token for the web client id; firebaseAuthWithGoogle later
        // turns that token into a Firebase credential.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        //google end




        //facebook
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Must exist before registerCallback below, and onActivityResult forwards every result to
        // it so Facebook logins can complete.
        callbackManager = new com.facebook.internal.CallbackManagerImpl();


        //on UI
        loginDialog = new Dialog(this);
        // requestWindowFeature has to come before setContentView on the dialog, or the framework
        // throws.
        loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loginDialog.setContentView(R.layout.dialog_facebook_login);
        loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // These views live in the dialog's layout, so they can only be found after the dialog's
        // content view is set.
        facebookLoginButton = loginDialog.findViewById(R.id.login_button);
        CardView cvGoogleSignIn = loginDialog.findViewById(R.id.cv_google);
        CardView cvFbSignIn = loginDialog.findViewById(R.id.cv_faceBook_login);

        // fb click for login button
        cvFbSignIn.setOnClickListener(new SeeAllFacebookClickListener(SeeAllDataActivity.this));
        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, new SeeAllFacebookCallback(SeeAllDataActivity.this));


        facebookLoginButton.setReadPermissions("email", "public_profile");

        //google
        cvGoogleSignIn.setOnClickListener(new SeeAllGoogleClickListener(this));


        Intent intent = getIntent();

        // Null when the intent has no such extra; the header then reads "null" because of the
        // string concatenation below, and no category in the loaders will match.
        shownCategoryName = intent.getStringExtra(StringUtils.CATEGORY_NAME);

        setHeader.setText(shownCategoryName + "");

        // Content and ad load in parallel; whichever finishes first decides whether onAdLoaded
        // finds items to replace.
        loadContent();
        loadNativeAd();

    }


    public void loadContent() {

        // KEY_PASS_DATA picks the source: "1" loads subcategories of shownCategoryName, "0" loads
        // templates and "2" loads backgrounds. Any other value loads nothing.
        if (StringUtils.KEY_PASS_DATA.equals("1")) {
            loadTemplateSubCategories(shownCategoryName, false);
        }
        if (StringUtils.KEY_PASS_DATA.equals("0")) {
            loadTemplates(false);
        }

        if (StringUtils.KEY_PASS_DATA.equals("2")) {
            // Only the background source passes isRefresh true, which clears resultList when its
            // response arrives.
            loadBackgrounds(true);
        }
    }


    /**
     * Does nothing when the dialog is missing or already hidden, so every login path can call it
     * without checking.
     */
    public void dismissLoginDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    /**
     * Each call creates a fresh NativeAd and listener and starts a new request; the field is
     * overwritten, so only the newest ad is accepted in onAdLoaded.
     */
    public void loadNativeAd() {

        //////---------Facebook Native Ad----------///
        AdSettings.addTestDevice(StringUtils.DEVICE_ID);
        // The placement id comes from string resources.
        nativeAd = new NativeAd(this, getResources().getString(R.string.FACEBOOK_NATIVE_AD_ID));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("FBNATIVE+++", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Native ad failed to load
                Log.e("FBNATIVE+++", "Native ad failed to load: " + error.getErrorMessage());

                // A failure starts a new load with a new NativeAd straight away, once: a second
                // failure in a row is left as it is.
                if (nativeAdRetried) {
                    return;
                }
                nativeAdRetried = true;
                loadNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Drops a load callback from an older NativeAd object left behind by a retry.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Indices 4, 9, 14 and so on pass the test (index 4 passes both tests), and each
                // gets the same NativeAd object; with 12 items, positions 4 and 9 are replaced. A
                // later page load sets adapter.items to a list rebuilt from itemList, where these
                // positions hold null again, while adapter.nativeAd stays set.
                if (adapter != null) {
                    adapter.nativeAd = nativeAd;
                    // put the ad into every fifth slot
                    for (int i = 0; i < adapter.items.size(); i++) {

                        if (i == 4) {
                            adapter.items.remove(i);
                            adapter.items.add(i, nativeAd);
                            adapter.notifyItemChanged(i);
                        }

                        if ((i + 1) % 5 == 0) {
                            adapter.items.remove(i);
                            adapter.items.add(i, adapter.nativeAd);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("FBNATIVE+++", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("FBNATIVE+++", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());


    }

    /**
     * This requests with 7 and the current pageOffset, then keeps only the templates of categories
     * equal to shownCategoryName.
     */
    public void loadTemplates(final boolean isRefresh) {

        // The bar is shown first and hidden at once if a request is already running, so a call
        // that is not allowed only flickers the bar and sends nothing.
        progressBar.setVisibility(View.VISIBLE);

        if (isLoading) {
            progressBar.setVisibility(View.GONE);
            return;

        }
        isLoading = true;
        Call<ResponseData<ArrayList<MainAllTempleCategoryDataModel>>> call =
                VideoMotionClient.getMainCategoryName().create(EchoService.class)
                        .getTempAllData(7, pageOffset);
        call.enqueue
                (new Callback<ResponseData<ArrayList<MainAllTempleCategoryDataModel>>>() {
                     @Override
                     public void onResponse(Call<ResponseData<ArrayList<MainAllTempleCategoryDataModel>>> call,
                                   Response<ResponseData<ArrayList<MainAllTempleCategoryDataModel>>> response)
                     {

                         isLoading = false;
                         progressBar.setVisibility(View.GONE);

                         // Only resultList is cleared; itemList keeps earlier pages, so the grid
                         // still grows.
                         if (isRefresh)
                             resultList.clear();

                         // A successful response is expected to carry a body; an unsuccessful one
                         // or one with null data only sets hasMore false and leaves the grid as it
                         // is.
                         if (response.isSuccessful() && response.body().getData() != null) {

                             // hasMore follows the raw page, so a page with categories but none
                             // matching still counts as more to come.
                             hasMore = !response.body().getData().isEmpty();

                             ArrayList<Object> fullList = new ArrayList<>();

                             List<MainAllTempleCategoryDataModel> list = new ArrayList<>();
                             list.addAll(response.body().getData());
                             // The offset always advances by 7, whatever the response holds. It
                             // also advances when no category in the page matches shownCategoryName.
                             pageOffset += 7;


                             for (int j = 0 ; j < list.size() ; j++){

                                 // Only the category named by the intent extra contributes. If the
                                 // extra was missing, shownCategoryName is null and no category
                                 // matches.
                                 if (list.get(j).getCategory().equals(shownCategoryName)){

                                     List<Object> item = new ArrayList<>();

                                     item.addAll(list.get(j).getTemplate());

                                     for (int a = 0; a < item.size(); a++) {
                                         itemList.add(item.get(a));

                                         // leave an empty slot for the native ad
                                         int listSize = fullList.size();
                                         // fullList is still empty here, so only itemList's size
                                         // matters: after the fourth item the size is 4, 4 + 1 =
                                         // 5, and a null lands at index 4; the next four items
                                         // fill 5 to 8 and a null lands at 9, matching the ad
                                         // positions in onAdLoaded. Counting carries across pages
                                         // because itemList is kept.
                                         if ((listSize + itemList.size() + 1) % 5 == 0)
                                             itemList.add(null);
                                     }


                                 }

                             }

                             // The adapter gets a new list holding all pages so far, and
                             // notifyDataSetChanged redraws the whole grid.
                             fullList.addAll(itemList);
                             adapter.items = fullList;
                             adapter.notifyDataSetChanged();

                             progressBar.setVisibility(View.GONE);

                         } else hasMore = false;


                     }

                     @Override
                     public void onFailure(Call<ResponseData<ArrayList<MainAllTempleCategoryDataModel>>>
                                         call, Throwable t) {
                         // isLoading is reset so a later call can ask again; pageOffset is not
                         // advanced, so the same page is requested again.
                         isLoading = false;
                         progressBar.setVisibility(View.GONE);
                     }
                 }
                );

    }


    /**
     * Same flow as loadTemplates with the background endpoint, and each matching category
     * contributes its background list.
     */
    public void loadBackgrounds(final boolean isRefresh) {

        progressBar.setVisibility(View.VISIBLE);

        if (isLoading) {
            progressBar.setVisibility(View.GONE);
            return;

        }
        isLoading = true;

        Call<ResponseData<ArrayList<MainBackGroundAllData>>> call =
                VideoMotionClient.getMainCategoryName().create(EchoService.class)
                        .getBackGroundAllData(7, pageOffset);
        call.enqueue
                (new Callback<ResponseData<ArrayList<MainBackGroundAllData>>>() {
                     @Override
                     public void onResponse(Call<ResponseData<ArrayList<MainBackGroundAllData>>> call,
                                   Response<ResponseData<ArrayList<MainBackGroundAllData>>> response)
                     {

                         isLoading = false;
                         progressBar.setVisibility(View.GONE);

                         if (isRefresh)
                             resultList.clear();

                         if (response.isSuccessful() && response.body().getData() != null) {

                             hasMore = !response.body().getData().isEmpty();

                             ArrayList<Object> fullList = new ArrayList<>();

                             List<MainBackGroundAllData> list = new ArrayList<>();
                             list.addAll(response.body().getData());
                             // Like templates, the offset moves by 7 whatever the page holds.
                             pageOffset += 7;


                             for (int j = 0 ; j < list.size() ; j++){

                                 // A null shownCategoryName matches no category here either.
                                 if (list.get(j).getCategory().equals(shownCategoryName)){

                                     List<Object> item = new ArrayList<>();

                                     item.addAll(list.get(j).getBackground());

                                     for (int a = 0; a < item.size(); a++) {
                                         itemList.add(item.get(a));

                                         // leave an empty slot for the native ad
                                         int listSize = fullList.size();
                                         // Same placeholder rule as in loadTemplates: nulls go to
                                         // indices 4, 9, 14 and so on of the accumulated itemList.
                                         if ((listSize + itemList.size() + 1) % 5 == 0)
                                             itemList.add(null);
                                     }


                                 }

                             }

                             fullList.addAll(itemList);
                             adapter.items = fullList;
                             adapter.notifyDataSetChanged();

                             progressBar.setVisibility(View.GONE);

                         } else hasMore = false;


                     }

                     @Override
                     public void onFailure(Call<ResponseData<ArrayList<MainBackGroundAllData>>>
                                         call, Throwable t) {
                         isLoading = false;
                         progressBar.setVisibility(View.GONE);
                     }
                 }
                );

    }

    /**
     * The request uses itemName, not shownCategoryName, and every returned row is shown without
     * filtering.
     */
    public void loadTemplateSubCategories(String itemName, final boolean isRefresh) {


        // Requests are in pages of 10, with itemName sent as the filter to the server.
        progressBar.setVisibility(View.VISIBLE);

        if (isLoading) {
            progressBar.setVisibility(View.GONE);
            return;

        }
        isLoading = true;
        Call<ResponseData<ArrayList<TemplateSubCategory>>> call =
                VideoMotionClient.getMainCategoryName().create(EchoService.class)
                        .getTempletSubCategoryData(10, pageOffset, itemName);
        call.enqueue
                (new Callback<ResponseData<ArrayList<TemplateSubCategory>>>() {
                     @Override
                     public void onResponse(Call<ResponseData<ArrayList<TemplateSubCategory>>> call,
                                   Response<ResponseData<ArrayList<TemplateSubCategory>>> response)
                     {

                         isLoading = false;
                         progressBar.setVisibility(View.GONE);

                         if (isRefresh)
                             resultList.clear();

                         if (response.isSuccessful() && response.body().getData() != null) {

                             hasMore = !response.body().getData().isEmpty();

                             ArrayList<Object> fullList = new ArrayList<>();

                             List<TemplateSubCategory> templateAllDataList = new ArrayList<>();
                             templateAllDataList.addAll(response.body().getData());
                             // The offset moves by the rows actually received: from 10 with 6 rows
                             // back, the next request starts at 16, and an empty page leaves it
                             // unchanged.
                             pageOffset = pageOffset + templateAllDataList.size();


                             for (int a = 0; a < templateAllDataList.size(); a++) {
                                 itemList.add(templateAllDataList.get(a));

                                 // leave an empty slot for the native ad
                                 int listSize = fullList.size();
                                 // Each subcategory row is appended and followed by a null
                                 // whenever itemList reaches 4, 9, 14 and so on items, so the ad
                                 // slots line up with onAdLoaded.
                                 if ((listSize + itemList.size() + 1) % 5 == 0)
                                     itemList.add(null);
                             }

                             fullList.addAll(itemList);
                             adapter.items = fullList;
                             adapter.notifyDataSetChanged();

                             progressBar.setVisibility(View.GONE);

                         } else hasMore = false;


                     }

                     @Override
                     public void onFailure(Call<ResponseData<ArrayList<TemplateSubCategory>>>
                                         call, Throwable t) {
                         isLoading = false;
                         progressBar.setVisibility(View.GONE);
                     }
                 }
                );

    }


    /**
     * Sends the token to the server. On a successful response it stores the returned user token,
     * marks the session as logged in and reloads the grid.
     * Any other answer or a failure closes the dialog and the progress and shows "Login failed.".
     */
    public void loginWithToken(String token) {

        // The progress shown here is hidden in every callback branch below.
        showProgress();

        Call<ResponseData<User>> call = VideoMotionClient.getGoogleLoginToken().create(EchoService.class)
                .getData(token);
        call.enqueue(new Callback<ResponseData<User>>() {
            @Override
            public void onResponse(Call<ResponseData<User>> call, Response<ResponseData<User>> response) {

                // The success branch reads the body and its User without null checks, so a
                // successful response must carry both.
                if (response.isSuccessful()) {

                    hideProgress();
                    dismissLoginDialog();

                    User user = response.body().getData();
                    String userToken = user.getToken();

                    // The server's token, not the Google token sent, is what the session keeps.
                    sessionHelper.setToken(userToken);
                    sessionHelper.setLoggedIn(true);

                    Toast.makeText(SeeAllDataActivity.this, "Login Successfully....", Toast.LENGTH_SHORT).show();

                    // Clearing itemList and pageOffset makes the reload start from the first page
                    // instead of appending. If a page request is still running, isLoading makes
                    // loadContent return and no reload happens.
                    itemList.clear();
                    pageOffset = 0;
                    loadContent();
                } else {
                    hideProgress();
                    dismissLoginDialog();
                    Toast.makeText(SeeAllDataActivity.this, "Login failed.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseData<User>> call, Throwable t) {
                // A network failure closes the login dialog and the progress and says so.
                dismissLoginDialog();
                hideProgress();
                Toast.makeText(SeeAllDataActivity.this, "Login failed.", Toast.LENGTH_SHORT).show();
            }
        });


    }


    // this for image download
    public void downloadFrontImage(String imgUrl, String imagePosition) {

        // Progress stays up until the download completes or fails.
        showProgress();


        File loadPath = new File(imgUrl);
        String frontFileName = loadPath.getName();

        // get all file name first
        String imgName = frontFileName.substring(0, frontFileName.length() - 4);

        // imgName drops the last four characters of the file name, so ".../cat.png" gives "cat";
        // names must therefore be at least four characters long. The front image is saved as
        // front.png in that folder under the storage root, so two URLs with the same file name
        // share one folder.
        String imageFolderPath = FileUtils.getStorageRoot(this) + File.separator + imgName;
        DownloadRequestBuilder frontRequest = PRDownloader.download(imgUrl, imageFolderPath, "front.png");

        DownloadRequest pushDownload = frontRequest.build();
        // These three listeners do nothing; only the completion callback passed to start acts on
        // the result.
        pushDownload.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
            }
        });
        pushDownload.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
            }
        });

        pushDownload.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
            }
        });

        pushDownload.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {

                Toast.makeText(SeeAllDataActivity.this, "Image download successfully...", Toast.LENGTH_SHORT).show();

                String backgroundImagePath = imageFolderPath + File.separator + "front.png";

                // The static fields are set before openImageSelectionWithPath runs, so it sees
                // this download's path and position.
                StringUtils.isBackGroundImage = true;
                StringUtils.BACKGROUND_URL = backgroundImagePath;
                StringUtils.IMAGE_POSITION = imagePosition;

                openImageSelectionWithPath();
                hideProgress();

            }

            @Override
            public void onError(Error anError) {
                // A failed download only hides the progress; no message is shown.
                hideProgress();
            }
        });

    }


    // this for image download
    public void downloadFrontAndBackImages(String imgUrl, String backgroudBackImgUrl, String imagePosition) {
        showProgress();

        File loadPath = new File(imgUrl);
        String frontFileName = loadPath.getName();
        String imgName = frontFileName.substring(0, frontFileName.length() - 4);
        // Unlike downloadFrontImage, the folder is under the cache root.
        String imageFolderPath = FileUtils.getCacheRoot(this) + File.separator + imgName;


        // The back image is requested only after the front one completes, so both land in the same
        // folder, and a front failure means no back download is started.
        DownloadRequestBuilder frontRequest = PRDownloader.download(imgUrl, imageFolderPath, "front.png");

        DownloadRequest pushDownload = frontRequest.build();
        pushDownload.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
            }
        });
        pushDownload.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
            }
        });
        pushDownload.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
            }
        });

        pushDownload.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {

                // download and save the back image with the front image folder.
                DownloadRequestBuilder backRequest = PRDownloader.download(backgroudBackImgUrl, imageFolderPath, "back.png");

                DownloadRequest pushBackDownload = backRequest.build();
                pushBackDownload.setOnStartOrResumeListener(new SeeAllStartListener(SeeAllDataActivity.this));
                pushBackDownload.setOnPauseListener(new SeeAllPauseListener(SeeAllDataActivity.this));
                pushBackDownload.setOnProgressListener(new SeeAllProgressListener(SeeAllDataActivity.this));

                // Completion of the back download is handled by SeeAllDownloadCallback, which
                // receives the shared folder and the position.
                pushBackDownload.start(new SeeAllDownloadCallback(SeeAllDataActivity.this, imageFolderPath, imagePosition));

            }

            @Override
            public void onError(Error anError) {
                hideProgress();
            }
        });

    }


    //google
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {

        if (acct != null) {
            Log.e("Goole+++", "Google account received");

            String idToken = acct.getIdToken();
            // The ID token is there because onCreate asked for it with requestIdToken; the second
            // argument is the access token, left null.
            AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
            firebaseAuth.signInWithCredential(credential)
                    .addOnCompleteListener(this, new OnCompleteListener() {
                        @Override
                        public void onComplete(Task task) {
                            if (task.isSuccessful()) {

                                // The profile is read from the last signed-in Google account after
                                // Firebase sign-in succeeds; if that is null, nothing further
                                // happens and the dialog stays open.
                                GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
                                if (acct != null) {
                                    String personName = acct.getDisplayName();
                                    String personFamilyName = acct.getFamilyName();
                                    final String personEmail = acct.getEmail();

                                    Uri personPhoto = acct.getPhotoUrl();

                                    sessionHelper.setEmail(personEmail);
                                    sessionHelper.setName(personName);
                                    sessionHelper.setGivenName(personFamilyName);
                                    sessionHelper.setPhotoUrl(String.valueOf(personPhoto));

                                    dismissLoginDialog();

                                    // getIdToken(true) forces a fresh Firebase token, and its
                                    // result is handled by LoginCompleteListener on the main
                                    // thread.
                                    FirebaseAuth.getInstance().getCurrentUser().getIdToken(true)

                                            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new LoginCompleteListener(SeeAllDataActivity.this));

                                }
                            } else {
                                Toast.makeText(SeeAllDataActivity.this, "Failed", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
        } else {
            Toast.makeText(this, "acc failed", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Facebook callback manager first, whatever its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == signInRequestCode) {

            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            GoogleSignInAccount authAccount = null;
            try {
                // getResult throws ApiException when Google sign-in failed or was cancelled, so
                // firebaseAuthWithGoogle is only reached with a signed-in account.
                authAccount = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(authAccount);
            } catch (ApiException e) {
                Toast.makeText(this, "Sign In Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
