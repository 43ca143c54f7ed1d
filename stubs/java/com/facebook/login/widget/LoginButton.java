// Stand-in for the Facebook SDK's LoginButton: a plain button that keeps the read permissions it is
// given; the app starts its logins through LoginManager.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.Arrays;
import java.util.List;

public class LoginButton extends Button {

    public List<String> permissions;

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }
}
