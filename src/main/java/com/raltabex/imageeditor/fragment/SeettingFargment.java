/*
 * Runs the settings screen. It binds the rows of fragment_setting and gives each a click action: a
 * coming-soon toast, opening the store page or the privacy document after a network check, a
 * feedback email chooser, switching between the about panel and the main panel, and logging in or
 * out. The login row's text, and the branch its click takes, both come from
 * PicApplication.appConfig.getCurrentUser(): read when the view is created for the label, and
 * again on each click for the action. Logout and the login dialog both go through the hosting
 * MainActivity.
 */
package com.raltabex.imageeditor.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.raltabex.imageeditor.PicApplication;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.FacebookLoginActivity;
import com.raltabex.imageeditor.dashboard.MainActivity;
import com.raltabex.imageeditor.utils.StringUtils;

import app.util.FileUtils;

public class SeettingFargment extends Fragment {
    public Context context;

    /**
     * Static, so all instances share one field, which holds the login label of the view created
     * most recently.
     */
    public static TextView loginTextView;

    @BindView(R.id.tv_version_name)
    public TextView versionName;

    @BindView(R.id.ll_upload)
    public LinearLayout uploadImageLayout;

    @BindView(R.id.ll_update)
    public LinearLayout checkUpdate;

    @BindView(R.id.ll_feedback)
    public LinearLayout feedBack;

    @BindView(R.id.ll_privacy_policy)
    public LinearLayout privacyPolicy;

    @BindView(R.id.ll_about)
    public LinearLayout about;

    @BindView(R.id.ll_about_us)
    public RelativeLayout aboutUs;

    @BindView(R.id.rl_main_layout)
    public RelativeLayout mainLayout;

    @BindView(R.id.cv_logout)
    public CardView cvLogOut;

    @BindView(R.id.iv_hidden_view)
    public ImageView hiddenView;

    @BindView(R.id.tv_privacy)
    public TextView privacyText;


    /**
     * Whatever context is passed here is replaced by getActivity() in onViewCreated.
     */
    public SeettingFargment(Context context) {
        this.context = context;
    }

    public SeettingFargment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates; binding and listeners wait for onViewCreated.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // A fragment the system recreated through the no-argument constructor has no context of
        // its own, so the logout handler below takes the hosting activity.
        context = getActivity();

        // Set on every view creation, replacing the view stored by any earlier instance.
        loginTextView = view.findViewById(R.id.tv_login_text);

        // The label is chosen only here. A later login or logout changes it only when the view is
        // created again.
        if (PicApplication.appConfig.getCurrentUser() == null) {
            loginTextView.setText("Log In");
        } else {
            loginTextView.setText("Log Out");
        }


        versionName.setText("1.2.5");
        uploadImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Coming Soon", Toast.LENGTH_SHORT).show();
            }
        });

        checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes first; without a network the store page is not opened.
                if (!FileUtils.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(StringUtils.PLAY_STORE_URL);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(viewIntent);
            }
        });

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPolicy();
            }
        });

        feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAutoEmail();
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The about row and hiddenView switch the same two panels in opposite directions:
                // the about row shows the about panel and hides the main one, and hiddenView
                // undoes it.
                aboutUs.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            }
        });

        cvLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current user is read at click time, so the branch follows the state when the
                // row is tapped, not the label on screen.
                if (PicApplication.appConfig.getCurrentUser() != null) {
                    // The cast needs the host to be MainActivity; context was set from
                    // getActivity() in onViewCreated.
                    MainActivity activity = (MainActivity) context;
                    // Without a network only the no-internet toast shows and the user stays
                    // logged in. Otherwise the else branch starts the login screen, and the
                    // Firebase sign-out and user reset below follow.
                    if (activity.requiresInternet() && !FileUtils.isNetworkAvailable(activity)) {
                        Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The session flag is cleared before the login screen is started and this
                        // activity finishes.
                        activity.sessionHelper.setLoggedIn(false);
                        Toast.makeText(activity, "You are Logged Out", Toast.LENGTH_SHORT).show();
                        activity.startActivity(new Intent(activity, FacebookLoginActivity.class));
                        activity.finish();
                    }

                    FirebaseAuth.getInstance().signOut();
                    PicApplication.appConfig.setCurrentUser(null);
                    // The login screen is started once: the else branch has already started it.
                    if (activity.isFinishing()) {
                        return;
                    }
                    Intent intent = new Intent(context, FacebookLoginActivity.class);
                    startActivity(intent);
                    ((MainActivity) context).finish();

                } else {
                    // Not logged in: the activity's login dialog is shown only if it exists and is
                    // not already open, so a tap while it is open does nothing.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (mainActivity.loginDialog != null && !mainActivity.loginDialog.isShowing())
                        mainActivity.loginDialog.show();
                }
            }
        });
        hiddenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aboutUs.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            }
        });

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPolicy();
            }
        });

    }

    /**
     * Shared by the privacy row and the privacy text. Without a network it shows the no-internet
     * toast and returns before any intent is built.
     */
    public void openPrivacyPolicy() {
        if (!FileUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID/edit?usp=sharing")));

    }

    public void sendAutoEmail() {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle mailto, and
        // the recipient comes from EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"}); // recipients
        try {
            // If starting the chooser throws ActivityNotFoundException, the user sees a toast
            // instead.
            startActivity(Intent.createChooser(intent, getString(R.string.share_chooser)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.no_share_app, Toast.LENGTH_SHORT).show();
        }
    }
}
