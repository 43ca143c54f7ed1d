/*
 * Signs the user in with Google through Firebase or with Facebook, or lets them skip to
 * MainActivity. onCreate sets up the Google client, the Facebook SDK and the shared
 * callbackManager. onClickLogin starts one of the flows. onActivityResult passes every result to
 * callbackManager and Google results to firebaseAuthWithGoogle, which signs in to Firebase, stores
 * the Google profile in sessionManager and fetches a fresh Firebase ID token for
 * FacebookLoginCallback. loginWithGoogleToken exchanges a token with EchoService for the app's
 * session token before MainActivity opens.
 */
package com.raltabex.imageeditor.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.model.User;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.ResponseData;
import com.raltabex.imageeditor.service.VideoMotionClient;

import app.dashboard.handlers.AdBaseActivity;
import app.dashboard.handlers.FacebookLoginCallback;
import app.dashboard.handlers.FacebookLoginResultCallback;
import app.gallery.prefs.SessionPrefs;
import app.util.FileUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.AuthCredential;
import com.google.android.gms.common.api.ApiException;

import java.util.Arrays;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class FacebookLoginActivity extends AdBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. Only its read permissions are set here; the Facebook
     * login itself is started through LoginManager.
     */
    @BindView(R.id.login_button)
    public LoginButton loginButton;

    /**
     * Shared by the registration in onClickLogin and by onActivityResult. Facebook results reach
     * FacebookLoginResultCallback only by passing through it.
     */
    public CallbackManager callbackManager;
    public FirebaseAuth firebaseAuth;
    public GoogleSignInClient googleSignInClient;
    /**
     * Request code for the Google sign-in intent, which onActivityResult uses to pick out the
     * Google result.
     */
    public int signInRequestCode=1;
    public SessionPrefs sessionManager;
    /**
     * Created with the looper of the thread building the activity, the main thread, so the delayed
     * reset in onBackPressed runs on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Set to true by a back press and back to false one second later. See onBackPressed.
     */
    public boolean exitPressedOnce=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_login);
        ButterKnife.bind(this);
        sessionManager= SessionPrefs.getInstance(this);

        // setStatusBarColor exists from API 21. From API 23 the theme-aware getColor overload is
        // used, and below 21 the status bar keeps its default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme, getTheme()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme));
        }
        // Configure Google Sign In
        firebaseAuth = FirebaseAuth.getInstance();
        // requestIdToken makes the returned account carry an ID token for this web client, which
        // firebaseAuthWithGoogle turns into a Firebase credential.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // The SDK is initialised before the callback manager is created and before any Facebook
        // login started from onClickLogin.
        FacebookSdk.sdkInitialize(getApplicationContext());

        callbackManager = new CallbackManagerImpl();
    }

    @OnClick({R.id.cv_google_login,R.id.cv_facebook,R.id.rl_skip})
    public void onClickLogin(View view) {
        // A tap is handled only when AdBaseActivity's tryAcquireClick returns true; otherwise it
        // is ignored.
        if (tryAcquireClick()){
            switch (view.getId()){
                case R.id.cv_facebook:
                    if (!FileUtils.isNetworkAvailable(FacebookLoginActivity.this)) {
                        Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    } else {

                        // A new result callback is registered on every Facebook tap, and its
                        // outcome comes back through onActivityResult and callbackManager.
                        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginResultCallback(FacebookLoginActivity.this));
                        // Set permissions
                        loginButton.setReadPermissions("email", "public_profile");
                        LoginManager.getInstance().logInWithReadPermissions(FacebookLoginActivity.this, Arrays.asList("email", "public_profile"));

                    }
                    break;
                case R.id.cv_google_login:
                    if (!FileUtils.isNetworkAvailable(FacebookLoginActivity.this)) {
                        Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    } else {
                        // The result comes back to onActivityResult under signInRequestCode.
                        Intent signInIntent = googleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, signInRequestCode);
                    }
                    break;
                case R.id.rl_skip:
                    // Skipping opens MainActivity without storing any session data and closes this
                    // screen.
                    startActivity(new Intent(FacebookLoginActivity.this, MainActivity.class));
                    FacebookLoginActivity.this.finish();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook callback manager first, whatever its request code. The
        // Google branch below runs only for signInRequestCode.
        callbackManager.onActivityResult(requestCode, resultCode, data);


        // Result returned from launching the Google sign-in intent
        if (requestCode == signInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when Google sign-in failed or was cancelled, so
                // the failure toast shows and Firebase is not contacted.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                firebaseAuthWithGoogle(account);

            } catch (ApiException e) {
                Toast.makeText(this,"Sign In Failed",Toast.LENGTH_SHORT).show();
            }

        }
    }
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        if (acct != null) {
            Log.e("Goole+++","Google account received");
            // Only the Google ID token is passed; the access token argument is null.
            AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);

            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<Object>() {
                @Override
                public void onComplete(Task<Object> task) {
                    if (task.isSuccessful()) {
                        // The profile is read from the last signed-in Google account rather than
                        // from acct. If that is null, nothing is stored and no token is fetched.
                        GoogleSignInAccount account= GoogleSignIn.getLastSignedInAccount(FacebookLoginActivity.this.getApplicationContext());
                        if (account != null) {
                            String personName = account.getDisplayName();
                            String personFamilyName = account.getFamilyName();
                            String personEmail = account.getEmail();
                            Uri personPhoto = account.getPhotoUrl();
                            sessionManager.setUserEmailId(personEmail);
                            sessionManager.setUserFname(personName);
                            sessionManager.setUserLname(personFamilyName);
                            // String.valueOf stores a missing photo URL as the text "null".
                            sessionManager.setUserProfileImage(String.valueOf(personPhoto));

                            // Passing true forces a fresh Firebase ID token, and
                            // FacebookLoginCallback receives the finished task on the main thread.
                            Task<GetTokenResult> fetchTokenTask = FirebaseAuth.getInstance().getCurrentUser().getIdToken(true);
                            FacebookLoginCallback facebookLoginCallback = new FacebookLoginCallback(FacebookLoginActivity.this);
                            fetchTokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, facebookLoginCallback);
                        }
                    } else {
                        Toast.makeText(FacebookLoginActivity.this,"Failed",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else {
            Toast.makeText(this,"acc failed",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sends the token through EchoService. Only a successful response stores the returned session
     * token, opens MainActivity and sets the Facebook login flag.
     * Any other answer or a failure hides the progress and shows "Login failed.".
     */
    public void loginWithGoogleToken(String token) {
        showProgress();
        EchoService service = VideoMotionClient.getGoogleLoginToken().create(EchoService.class);
        Call<ResponseData<User>> call = service.getData(token);
        call.enqueue(new Callback<ResponseData<User>>() {
            @Override
            public void onResponse(Call<ResponseData<User>> call, Response<ResponseData<User>> response) {
                if (response.isSuccessful()){
                    hideProgress();
                    String sessionToken = response.body().getData().getToken();
                    sessionManager.setToken(sessionToken);
                    startActivity(new Intent(FacebookLoginActivity.this, MainActivity.class));
                    // finish only schedules the activity to close, so the login flag and toast
                    // below still run.
                    FacebookLoginActivity.this.finish();
                    sessionManager.setFacebookLogin(true);
                    Toast.makeText(FacebookLoginActivity.this, "Login Successfully....", Toast.LENGTH_SHORT).show();
                } else {
                    hideProgress();
                    Toast.makeText(FacebookLoginActivity.this, "Login failed.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseData<User>> call, Throwable t) {
                hideProgress();
                Toast.makeText(FacebookLoginActivity.this, "Login failed.", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Double-back to exit. A press shows the toast and sets exitPressedOnce, and each press
     * schedules the flag to be cleared 1000 ms later, so only a second press within that second
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        this.handler.postDelayed(new Runnable() {
            public void run() {
                exitPressedOnce = false;
            }
        }, 1000L);
        if (this.exitPressedOnce) {
            finish();
        } else {
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
            exitPressedOnce = true;
        }
    }
}
