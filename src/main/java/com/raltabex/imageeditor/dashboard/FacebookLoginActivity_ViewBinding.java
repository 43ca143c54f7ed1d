/*
 * Binds FacebookLoginActivity's views with ButterKnife. The constructor stores the LoginButton in
 * the activity's field and sends clicks on the Facebook, Google and skip views to onClickLogin
 * through debouncing listeners. It keeps each view so that unbind can detach its listener. unbind
 * clears the field and all three listeners, and a second call throws IllegalStateException.
 */
package com.raltabex.imageeditor.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.raltabex.imageeditor.R;

public class FacebookLoginActivity_ViewBinding implements Unbinder {
  public FacebookLoginActivity target;

  public View facebookLoginView;

  public View googleLoginView;

  public View skipView;

  public FacebookLoginActivity_ViewBinding(final FacebookLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a LoginButton, and
    // the description string is used only in that error message.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.cv_facebook, "method 'onClickLogin'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLogin(clickedView);
      }
    });
    // The description text only feeds the error message. The click still goes to onClickLogin,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.cv_google_login, "method 'onClickTryAgain'");
    googleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLogin(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_skip, "method 'onClickSkip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLogin(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FacebookLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
