/*
 * Shares one saved creation through the system chooser. It takes the row's file path, turns it
 * into a content URI from this app's FileProvider, and sends it as an image with a subject and a
 * share text followed by the store link.
 */
package app.adapter.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.raltabex.imageeditor.adapter.MyCreationAdapter;
import com.raltabex.imageeditor.dashboard.MainActivity;
import com.raltabex.imageeditor.utils.StringUtils;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;
    public final int position;

    public ShareClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        MainActivity mainActivity = (MainActivity) this.adapter.context;
        String picPath = this.adapter.imagePaths.get(this.position);
        // Without permissions the tap does nothing and gives no feedback.
        if (mainActivity.hasPermissions()) {
            // The authority is the package name plus .provider and must match a provider declared
            // for this app. The file must also lie under that provider's configured paths, or
            // getUriForFile throws IllegalArgumentException.
            Uri photoURI = FileProvider.getUriForFile(mainActivity.getApplicationContext(), mainActivity.getApplicationContext().getPackageName() + ".provider", new File(picPath));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", photoURI);
            intent.setType("image/*");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.intent.extra.SUBJECT", "share Image");
            intent.putExtra("android.intent.extra.TEXT", StringUtils.SHARE_TEXT + " " + StringUtils.PLAY_STORE_URL);
            mainActivity.startActivity(Intent.createChooser(intent, "Share File Using!"));
        }
    }
}
