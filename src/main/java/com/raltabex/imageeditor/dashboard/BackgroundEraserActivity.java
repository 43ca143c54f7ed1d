/*
 * Runs the background-eraser screen. onCreate binds the layout, builds a full-screen loading
 * dialog, wires the tool clicks and the stroke seek bar to listener objects that receive this
 * activity, and prepares the DrawView. It then uploads the image file named by the "image" intent
 * extra as a multipart request whose response goes to ModelResponseCallback. The dialog is shown
 * before the request is queued, and the click handlers in the view binding ignore input while it
 * is showing. The reset* methods gray a whole group of cards, labels or icons so that a caller can
 * tint just the chosen one afterwards.
 */
package com.raltabex.imageeditor.dashboard;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.custom.CustomBrush;
import com.raltabex.imageeditor.eraseview.DrawView;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.VideoMotionClient;
import com.raltabex.imageeditor.utils.StringUtils;

import app.dashboard.segmentation.RequestHelper;
import app.dashboard.handlers.AdBaseActivity;
import app.dashboard.handlers.BgToolClickListener;
import app.dashboard.handlers.EraseToolClickListener;
import app.dashboard.handlers.EraserExportListener;
import app.dashboard.handlers.EraserRedoClickListener;
import app.dashboard.handlers.EraserSizeClickListener;
import app.dashboard.handlers.ModelResponseCallback;
import app.dashboard.handlers.StrokeSeekBarListener;
import app.dashboard.handlers.UndoClickListener;
import com.alexvasilkov.gestures.views.interfaces.GestureView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The view fields are public so the binding class can assign them directly and clear them again in
 * unbind.
 */
public class BackgroundEraserActivity extends AdBaseActivity {

    @BindView(R.id.ll_erase)
    public LinearLayout eraseLayout;

    @BindView(R.id.ll_background_changes)
    public LinearLayout backGroundChanges;

    @BindView(R.id.ll_bg_color)
    public LinearLayout bgColorLayout;

    @BindView(R.id.ll_edit)
    public LinearLayout editLayout;

    @BindView(R.id.ll_erase_size)
    public LinearLayout eraseSizeLayout;

    @BindView(R.id.tv_erase)
    public TextView eraseText;

    @BindView(R.id.tv_bg_text)
    public TextView bgText;

    @BindView(R.id.tv_edit_text)
    public TextView editText;

    @BindView(R.id.tv_erase_size_text)
    public TextView eraseSizeText;

    @BindView(R.id.iv_erase)
    public ImageView eraseImage;

    @BindView(R.id.iv_erase_size)
    public ImageView eraseSizeImage;

    @BindView(R.id.iv_edit)
    public ImageView editImage;

    @BindView(R.id.iv_bg_color)
    public ImageView bgColorImage;

    @BindView(R.id.iv_reset)
    public ImageView resetImage;

    @BindView(R.id.iv_zoom)
    public ImageView zoomImage;

    @BindView(R.id.iv_undu)
    public  ImageView ivUndo;

    @BindView(R.id.iv_redu)
    public  ImageView ivRedo;

    @BindView(R.id.ll_eraser_size)
    public LinearLayout eraserSizeLayout;

    @BindView(R.id.loadingModal)
    public FrameLayout loaderFrameLayout;

    @BindView(R.id.gestureView)
    public GestureView  gestureView ;

    @BindView(R.id.strokeBar)
    public SeekBar eraseSizeSeekBar;

    @BindView(R.id.drawView)
    public DrawView drawView;


    @BindView(R.id.rl_draw_layout)
    public RelativeLayout relativeLayout;

    @BindView(R.id.banner_container)
    public LinearLayout facebookAdView;

    @BindView(R.id.cv_first)
    public CardView cvFirst;

    @BindView(R.id.cv_second)
    public CardView cvSecond;

    @BindView(R.id.cv_third)
    public CardView cvThird;

    /**
     * Nothing in this class assigns originalBitmap, maskBitmap or previewBitmap, so they stay null
     * until other code sets them.
     */
    public Bitmap originalBitmap;
    public Bitmap maskBitmap;
    public RequestHelper requestHelper = new RequestHelper();
    public String imagePath;
    public Bitmap previewBitmap;

    @BindView(R.id.user_erase_time_image)
    public ImageView userImage;

    @BindView(R.id.static_layout)
    public RelativeLayout staticLayout;

    public Dialog loadingDialog;
    public CustomBrush brushView;

    /**
     * These are static, so every instance of the activity shares them, and they outlive a
     * recreated activity.
     */
    public static int pointerX;
    public static int pointerY;
    public static ArrayList<PointF> points = new ArrayList<PointF>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backgraund_eraser);
        ButterKnife.bind(this);

        // brushView has no @BindView, so it is looked up by hand after bind; userImage is bound
        // and then looked up again to the same view.
        brushView = findViewById(R.id.brushview);
        userImage = findViewById(R.id.user_erase_time_image);

        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Match-parent size with a transparent window background makes the dialog an overlay that
        // shows only the progress layout.
        loadingDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the back key and outside touches cannot dismiss it; only code can.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.progress_layout);

        // setStatusBarColor exists from Lollipop on, so older devices keep their default color;
        // from M the theme-aware getColor overload is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme, getTheme()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme));
        }

        // The path is used unchecked below: a missing extra gives null, and decodeFile returns
        // null for an unreadable file, leaving userImage empty.
        imagePath = getIntent().getStringExtra("image");

        eraseLayout.setOnClickListener(new EraseToolClickListener(this));
        bgColorLayout.setOnClickListener(new BgToolClickListener(this));
        editLayout.setOnClickListener(new EraserExportListener(this));
        eraseSizeLayout.setOnClickListener(new EraserSizeClickListener(this));
        ivRedo.setOnClickListener(new EraserRedoClickListener(this));
        ivUndo.setOnClickListener(new UndoClickListener(this));

        // The seek bar runs from 0 to 150 and starts at 50, so the brush's first stroke width is
        // 50.
        eraseSizeSeekBar.setMax(150);
        eraseSizeSeekBar.setProgress(50);

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        userImage.setImageBitmap(bitmap);

        drawView.setDrawingCacheEnabled(true);
        // A hardware layer is set for the DrawView's rendering.
        drawView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.drawView.setStrokeWidth(this.eraseSizeSeekBar.getProgress());
        this.eraseSizeSeekBar.setOnSeekBarChangeListener(new StrokeSeekBarListener(this));
        this.drawView.setLoadingModal(loaderFrameLayout);
        // DrawView gets the undo and redo buttons so it can enable or disable them itself, as the
        // reset handler in the binding relies on.
        this.drawView.undoButton = this.ivUndo;
        this.drawView.redoButton = this.ivRedo;

        this.zoomImage.setColorFilter(ContextCompat.getColor(this,R.color.colorTheme));

        loadBannerAd(facebookAdView);

        // The dialog is shown before the upload is queued, so the reset, zoom and background
        // handlers ignore clicks until it is dismissed.
        loadingDialog.show();




        File file = new File(imagePath);
            MultipartBody.Part part = null;
            // The image is sent as a file body, and the key and secret as plain-text parts read
            // from stored preferences, which default to null when absent.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            RequestBody key = RequestBody.create(MediaType.parse("text/plain"), sessionHelper.preferences.getString(StringUtils.API_KEY, null));
            RequestBody secretKey = RequestBody.create(MediaType.parse("text/plain"), sessionHelper.preferences.getString(StringUtils.API_SECRET_KEY, null));

            try {
                // The file name is URL-encoded for the form data, so "my photo.jpg" is sent as
                // "my+photo.jpg"; if the encoding fails, part stays null.
                part = MultipartBody.Part.createFormData("image_file", URLEncoder.encode(file.getName(), "utf-8"), requestFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // enqueue runs the request asynchronously, and ModelResponseCallback gets this
            // activity to act on the result.
            VideoMotionClient.getClient(false).create(EchoService.class).getRemoveBgImage(key,secretKey,part).enqueue(new ModelResponseCallback(this));
    }

    /**
     * Grays all three background-choice cards; a click handler then tints the selected one, so
     * only one card stays highlighted.
     */
    public void resetCardColors() {
        cvFirst.setCardBackgroundColor(getResources().getColor(R.color.gray));
        cvSecond.setCardBackgroundColor(getResources().getColor(R.color.gray));
        cvThird.setCardBackgroundColor(getResources().getColor(R.color.gray));
    }

    /**
     * Grays the four bottom-tool labels and icons together, so a tool handler can highlight only
     * the one that is active.
     */
    public void resetTextColors(){

        eraseText.setTextColor(getResources().getColor(R.color.gray));
        bgText.setTextColor(getResources().getColor(R.color.gray));
        editText.setTextColor(getResources().getColor(R.color.gray));
        eraseSizeText.setTextColor(getResources().getColor(R.color.gray));

        eraseImage.setColorFilter(ContextCompat.getColor(this,R.color.gray));
        bgColorImage.setColorFilter(ContextCompat.getColor(this,R.color.gray));
        editImage.setColorFilter(ContextCompat.getColor(this,R.color.gray));
        eraseSizeImage.setColorFilter(ContextCompat.getColor(this,R.color.gray));
    }

    /**
     * Grays the reset, zoom, undo and redo icons; the reset and zoom handlers call this and then
     * tint their own icon.
     */
    public void resetImageColors(){
        resetImage.setColorFilter(ContextCompat.getColor(this,R.color.gray));
        zoomImage.setColorFilter(ContextCompat.getColor(this,R.color.gray));
        ivUndo.setColorFilter(ContextCompat.getColor(this,R.color.gray));
        ivRedo.setColorFilter(ContextCompat.getColor(this,R.color.gray));

    }

    /**
     * Leaving the screen clears the export tool's highlight and hides the background and
     * eraser-size panels, so they are closed on return.
     */
    @Override
    public void onPause() {
        super.onPause();
        editText.setTextColor(getResources().getColor(R.color.gray));
        editImage.setColorFilter(ContextCompat.getColor(this,R.color.gray));
        backGroundChanges.setVisibility(View.GONE);
        eraserSizeLayout.setVisibility(View.GONE);

    }

}
