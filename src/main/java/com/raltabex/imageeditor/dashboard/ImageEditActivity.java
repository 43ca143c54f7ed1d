/*
 * Runs the image editing screen, which stacks EditorCanvasView picture layers over either a
 * background image or a front/back image pair, and recolours the selected layer's bitmaps with
 * ColorMatrix passes, blur mask filters and PorterDuff modes. onCreate binds the views, builds the
 * login, loading and back dialogs and the tool lists, then picks one of three start paths from
 * StringUtils.isBackGroundImage. Each load goes through Glide, PRDownloader or a Retrofit service,
 * and reports to small handler objects that are given this activity. State is shared through
 * public fields that those handlers, the Glide callbacks and EditSeekListener read and write,
 * above all the bitmap fields, the selected-option flags, the views list and activeView. Google
 * and Facebook sign-in results end in SessionPrefs, whose token decides whether category content
 * is requested.
 */
package com.raltabex.imageeditor.dashboard;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.jaygoo.widget.RangeSeekBar;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.EffectAdapter;
import com.raltabex.imageeditor.adapter.EffectOverlyTypeAdapter;
import com.raltabex.imageeditor.adapter.ImageEditorAdapter;
import com.raltabex.imageeditor.adapter.IteamImageAdapter;
import com.raltabex.imageeditor.adapter.StatuesAdapter;
import com.raltabex.imageeditor.adapter.StickerAdapter;
import com.raltabex.imageeditor.adapter.TempletAdapter;
import com.raltabex.imageeditor.adapter.UserImageFilterAdapter;
import com.raltabex.imageeditor.custom.HorizontalProgressWheelView;
import com.raltabex.imageeditor.model.AlbumFile;
import com.raltabex.imageeditor.model.AlbumFolder;
import com.raltabex.imageeditor.model.BackgroundImage;
import com.raltabex.imageeditor.model.CutOut;
import com.raltabex.imageeditor.model.EffectClass;
import com.raltabex.imageeditor.model.MainCategory;
import com.raltabex.imageeditor.model.StatuesModel;
import com.raltabex.imageeditor.model.StatuesSubCategory;
import com.raltabex.imageeditor.model.StickerClass;
import com.raltabex.imageeditor.model.SubCategory;
import com.raltabex.imageeditor.model.TemplateCategory;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.model.User;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.ResponseData;
import com.raltabex.imageeditor.service.VideoMotionClient;
import com.raltabex.imageeditor.utils.StringUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import androidx.core.content.ContextCompat;
import app.util.FileUtils;
import app.dashboard.handlers.AdBaseActivity;
import app.dashboard.handlers.AlphaSeekListener;
import app.dashboard.handlers.BackImageDownloader;
import app.dashboard.handlers.BackgroundImageCallback;
import app.dashboard.handlers.BackgroundImageTarget;
import app.dashboard.handlers.BlendSeekBarListener;
import app.dashboard.handlers.DismissDialogClickListener;
import app.dashboard.handlers.EditLoadListener;
import app.dashboard.handlers.ImageEditStartListener;
import app.dashboard.handlers.ImageEditBitmapTarget;
import app.dashboard.handlers.ImageEditCloseClickListener;
import app.dashboard.handlers.ImageEditFacebookClickListener;
import app.dashboard.handlers.ImageEditGoogleClickListener;
import app.dashboard.handlers.ImageEditLoginCallback;
import app.dashboard.handlers.ImageEditPauseListener;
import app.dashboard.handlers.ImageEditRequestListener;
import app.dashboard.handlers.ImageSaveCallback;
import app.dashboard.handlers.LoginSuccessListener;
import app.dashboard.handlers.MainCategoryCallback;
import app.dashboard.handlers.UserImageCallback;
import app.dashboard.handlers.ImageEditProgressListener;
import app.dashboard.handlers.ProgressWheelListener;
import app.dashboard.handlers.StickerGridScrollListener;
import app.gallery.prefs.SessionPrefs;
import app.editor.core.canvas.BaseSeekListener;
import app.editor.core.canvas.EditorCanvasView;
import app.editor.core.canvas.EditorLayerTag;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fields are public so the handler objects given this activity can reach them. Each Boolean
 * wrapper field starts as FALSE, set by the constructor or its own initializer, and that matters
 * because conditions unbox them and a null value would throw.
 */
public class ImageEditActivity extends AdBaseActivity {
    public TextView brightnessValueText;
    public CallbackManager callbackManager;
    public LinearLayout dialogBannerContainer;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Placement name for a cut-out layer, matched by placeEditView against nine names. A switch on
     * a null String throws NullPointerException, so it must be set before placeEditView runs.
     */
    public String imagePosition;
    public String topImagePath;
    public String backImagePath;
    /**
     * Frame boxes for landscape and portrait images, computed once in onCreate from the screen
     * size. scaleBitmapToFitScreen fits bitmaps into them, and loadBackgroundImage uses half of a
     * box as the placement offset.
     */
    public int landscapeHeight;
    public int landscapeWidth;
    public int portraitHeight;
    public int portraitWidth;
    public int selectedColorPosition;
    public int lastPosition;
    public int selectedEffectIndex;
    /**
     * Path or URL of the background last requested through setBackgroundImage or through
     * onCreate's background start path.
     */
    public String backgroundUrl;
    /**
     * File path of the cut-out image, taken from the intent and replaced by each picker result in
     * onActivityResult. loadBackgroundImage decodes it again when it places the layer.
     */
    public String userImagePath;
    /**
     * Session store set at the start of onCreate; its token gates loadBgImageCategory,
     * isFeatureLocked and the background layout that onCreate may open.
     */
    public SessionPrefs prefs;
    public EffectAdapter effectAdapter;
    public StickerAdapter stickerAdapter;
    /**
     * Layer currently in edit mode. setActiveView takes the previous one out of edit mode before
     * switching, and the top-layer listener does the same on selection.
     */
    public EditorCanvasView activeView;
    /**
     * Tag of the layer last bound through EditSeekListener.bindTarget; binding a null view leaves
     * the previous tag here.
     */
    public EditorLayerTag currentImage;
    @BindView(R.id.tv_add_blend)
    public TextView addBlend;
    @BindView(R.id.tv_brightness)
    public TextView adjustBright;
    @BindView(R.id.tv_contrast)
    public TextView adjustContrast;
    @BindView(R.id.ll_adjust_layout)
    public LinearLayout adjustLayout;
    @BindView(R.id.tv_saturation)
    public TextView adjustSaturation;
    @BindView(R.id.sb_adjust)
    public SeekBar adjustSeekbar;
    @BindView(R.id.tv_auto)
    public TextView autoEnhancementText;
    @BindView(R.id.iv_auto)
    public ImageView autoImageView;
    /**
     * Layer that the adjust, enhance and blend results are drawn into. bindTarget sets it, and
     * onCreate binds null, so it is null until a selected layer's draw callback binds one.
     */
    public EditorCanvasView imagePreview;
    public boolean secondLayerShown;
    @BindView(R.id.tv_background)
    public TextView backGroundText;
    @BindView(R.id.edit_image_view)
    public ImageView bgImage;
    @BindView(R.id.vp_bg_image)
    public ViewPager bgImagePager;
    @BindView(R.id.iv_second_three_layer_image)
    public ImageView bgThreeLayerFirstImage;
    @BindView(R.id.bg_three_layer_image)
    public ImageView bgThreeLayerSecondImage;
    @BindView(R.id.ll_blend_layout)
    public LinearLayout blendLayout;
    @BindView(R.id.sb_blend)
    public SeekBar blendSeekbar;
    @BindView(R.id.tv_enhance_bright)
    public TextView brightEnhancementText;
    @BindView(R.id.iv_enhance_bright)
    public ImageView brightImageView;
    @BindView(R.id.iv_brightness)
    public ImageView brightness;
    @BindView(R.id.tv_brightnessProgress)
    public TextView brightnessProgress;
    /**
     * In onCreate one instance serves both the enhance and the adjust seek bars, and it reads the
     * selected option from the activity's flags; the blend seek bar gets BlendSeekBarListener
     * instead.
     */
    public EditSeekListener brightnessListener;
    @BindView(R.id.tv_clear_blend)
    public TextView clearBlend;
    @BindView(R.id.iv_contrast)
    public ImageView contrast;
    @BindView(R.id.tv_contrastProgress)
    public TextView contrastProgress;
    @BindView(R.id.cv_bg_remove_image)
    public CardView cvRemoveBGImage;
    public IteamImageAdapter itemAdapter;
    @BindView(R.id.tv_darken_blend)
    public TextView darkenBlend;
    @BindView(R.id.ll_default_layout)
    public LinearLayout defaultLayout;
    public TempletAdapter templetAdapter;
    @BindView(R.id.tv_edge)
    public TextView edgeEnhancementText;
    @BindView(R.id.iv_edge)
    public ImageView edgeImageView;
    @BindView(R.id.ll_editing_layout)
    public LinearLayout editinfLayout;
    @BindView(R.id.ll_layout_effct)
    public RelativeLayout effctLayout;
    @BindView(R.id.rv_effcts_recy)
    public RecyclerView effctsRecyclerView;
    @BindView(R.id.rv_effect_overlay_type)
    public RecyclerView effectOverlyTypeRecy;
    @BindView(R.id.effcts_progressbar)
    public ProgressBar effectProgressBar;
    @BindView(R.id.rl_selected_layout)
    public RelativeLayout effectRemove;
    @BindView(R.id.iv_effect_image)
    public ImageView effetcImage;
    @BindView(R.id.emoji_layout)
    public RelativeLayout emojiLayout;
    @BindView(R.id.emoji_progressbar)
    public ProgressBar emojiProgressBar;
    @BindView(R.id.ll_enhance)
    public LinearLayout enhanceLayout;
    @BindView(R.id.sb_enhance)
    public SeekBar enhanceSeekbar;
    public StatuesAdapter statuesAdapter;
    @BindView(R.id.banner_container)
    public LinearLayout facebookBannerAdView;
    @BindView(R.id.ll_filter_layout)
    public LinearLayout filterLayout;
    @BindView(R.id.rv_filter_list)
    public RecyclerView filterRecy;
    @BindView(R.id.ll_first_layer)
    public LinearLayout firstLayer;
    /**
     * Non-cancelable "Please wait..." dialog, shown at the start and around sticker, background
     * and cut-out loads. showLoadingDialog and dismissLoadingDialog check its showing state before
     * acting.
     */
    public ProgressDialog loadingDialog;
    @BindView(R.id.tv_gallery)
    public TextView galleryText;
    /**
     * A second non-cancelable dialog, used around background-URL and front/back loads.
     * dismissProgressDialog closes it, and each helper touches only its own dialog, so the two
     * must be closed separately.
     */
    public ProgressDialog bgProgressDialog;
    @BindView(R.id.horizontalScrollView)
    public HorizontalScrollView horizontalScrollView;
    public Dialog textDialog;
    @BindView(R.id.rl_icon_emoji_layout)
    public RelativeLayout iconEmojiLayout;
    @BindView(R.id.rv_icon_recy)
    public RecyclerView iconRecy;
    public Dialog backDialog;
    public BlurMaskFilter mBlurMaskFilter;
    public Paint edgePaint;
    @BindView(R.id.tv_lighten_blend)
    public TextView lightenBlend;
    /**
     * Image that the normal blend shows unchanged and that getBlendedBitmap copies; setupBlend
     * expects it to hold the current layer's image.
     */
    public Bitmap originalBitmap;
    @BindView(R.id.rl_main_three_layout)
    public RelativeLayout mainThreeLayout;
    @BindView(R.id.tv_multiply_blend)
    public TextView multiplyBlend;
    /**
     * Last bitmap produced by an adjust seek move; currentBitmap is given the same object.
     */
    public Bitmap adjustedBitmap;
    @BindView(R.id.tv_normal_blend)
    public TextView normalBlend;
    public Bitmap savedBitmap;
    @BindView(R.id.ll_layout_one)
    public LinearLayout oneLayout;
    @BindView(R.id.tv_over_blend)
    public TextView overBlend;
    @BindView(R.id.tv_overlay_blend)
    public TextView overlayBlend;
    /**
     * Running result of the enhance tool. Auto enhance reads and writes it, and the brightness and
     * tone seeks replace it.
     */
    public Bitmap enhancedBitmap;
    @BindView(R.id.ll_pager_layout)
    public LinearLayout pagerLayout;
    @BindView(R.id.iv_plus)
    public ImageView plusIcon;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    public Bitmap saveBitmap;
    public Bitmap toneSourceBitmap;
    @BindView(R.id.sb_single1)
    public RangeSeekBar rangeSeekBar;
    @BindView(R.id.effect_layout_recy)
    public LinearLayout recyEffectLayout;
    public Bitmap brightSourceBitmap;
    @BindView(R.id.iv_saturation)
    public ImageView saturation;
    @BindView(R.id.tv_saturationProgress)
    public TextView saturationProgress;
    @BindView(R.id.ll_second_layer)
    public LinearLayout secondLayer;
    @BindView(R.id.seek_layout)
    public LinearLayout seekLayout;
    @BindView(R.id.seek_progress)
    public TextView seekProgress;
    @BindView(R.id.ll_seekbarBar)
    public LinearLayout seekbarLayout;
    @BindView(R.id.vp_status_image)
    public ViewPager statuesPager;
    @BindView(R.id.rv_emoji_layout)
    public RecyclerView stickerRecycleView;
    public Bitmap enhanceSourceBitmap;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.ll_templete_layout)
    public LinearLayout templetLayout;
    @BindView(R.id.viewpager_templet)
    public ViewPager templetPager;
    @BindView(R.id.templet_progressbar)
    public ProgressBar templetProgressBar;
    @BindView(R.id.tab_templete)
    public TabLayout templetTabLayout;
    @BindView(R.id.rl_three_layer)
    public RelativeLayout threeLayer;
    @BindView(R.id.tv_tone)
    public TextView toneEnhancementText;
    @BindView(R.id.iv_tone)
    public ImageView toneImageView;
    @BindView(R.id.ll_top_layout)
    public RelativeLayout topBarLayout;
    @BindView(R.id.rl_top_three_layer)
    public RelativeLayout topThreeLayer;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_bg)
    public TextView tvBg;
    @BindView(R.id.tv_effcts)
    public TextView tvEffect;
    @BindView(R.id.tv_person)
    public TextView tvPerson;
    public Bitmap filterSourceBitmap;
    public Bitmap topLayerBitmap;
    @BindView(R.id.tv_unsplash)
    public TextView unsplashText;
    @BindView(R.id.upper_layout)
    public RelativeLayout upperLayout;
    @BindView(R.id.rl_user_image_layout)
    public RelativeLayout userImageLayout;
    /**
     * Running result of the adjust tool. onClickBrightness takes it as the brightness source, and
     * each adjust seek move replaces it.
     */
    public Bitmap currentBitmap;
    public Dialog facebokLoginDialog;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public Bitmap contrastSourceBitmap;
    public FirebaseAuth mAuth;
    public Bitmap brightnessSourceBitmap;
    public GoogleSignInClient mGoogleSignInClient;
    public Bitmap saturationSourceBitmap;
    public Bitmap filterBitmap;
    public LoginButton loginButton;
    /**
     * Loaded stickers. Its size is the offset of the next page in loadStickers, so clearing it
     * restarts paging from zero.
     */
    public ArrayList<StickerClass> stickerClassesList;
    /**
     * Its size is sent as the offset of the first background request in onCreate. The list is new
     * and empty at that point, so that offset is 0.
     */
    public ArrayList<BackgroundImage> backgroundImageList;
    public ArrayList<AlbumFolder> albums;
    public ArrayList<AlbumFile> albumFileList;
    public ArrayList<String> titleList;
    public ArrayList<Boolean> effectSelections;
    /**
     * One FALSE entry per StringUtils.setOverlyType item, added in onCreate and handed to the
     * overlay-type adapter.
     */
    public ArrayList<Boolean> overlyFlag;
    /**
     * Layers in stacking order, oldest first. New layers are appended, the top-layer bringToFront
     * moves a layer to the end, and delete removes it.
     */
    public ArrayList<View> views;
    /**
     * Filled with 23 FALSE entries in onCreate and handed to the filter list adapter.
     */
    public ArrayList<Boolean> flag;
    public ArrayList<Integer> effectHistory;
    public ArrayList<MainCategory> mainCategoryList;
    public ArrayList<SubCategory> subCategories;
    public ArrayList<TemplateCategory> templateCategories;
    public ArrayList<TemplateSubCategory> templateSubCategories;
    public ArrayList<StatuesModel> statuesCategories;
    public ArrayList<StatuesSubCategory> statuesSubCategories;
    public ArrayList<EffectClass> effectClassList;
    /**
     * Value shown by the brightness wheel text; it starts at 50 and onClickBrightness resets it to
     * 50.
     */
    public float adjustValue;
    /**
     * Factors fed to applyColorMatrix. Contrast 1, brightness 0 and saturation 1 leave colours
     * unchanged, and every seek move takes the two factors it does not set from these fields.
     */
    public float contrastFactor;
    public float brightnessFactor;
    public float saturationFactor;
    /**
     * Radius of the edge enhancement, set to progress plus one, so its smallest value is 1.
     */
    public int blurRadius;
    public int mode;
    public Boolean brightEnhanceSelected;
    public Boolean toneEnhanceSelected;
    public Boolean edgeEnhanceSelected;
    public Boolean brightnessAdjustSelected;
    public Boolean contrastAdjustSelected;
    public Boolean saturationAdjustSelected;
    public Boolean click;
    public Boolean isResumed;
    public Boolean isBackground;
    public Boolean isMark;
    public Boolean isHide;
    public Boolean isCutoutImage;
    public Boolean isTopLayerVisible;
    public Boolean isLocked;
    public Boolean isCollection;
    /**
     * Gate for isActionAllowed; it stays TRUE for 500 ms after an allowed click.
     */
    public Boolean isClickLocked;
    public Boolean isTemplate;
    public boolean isImageRequested;
    public boolean filterActive;
    public boolean replaceRequested;
    public boolean isFacebookLoginInitiated;
    public boolean initialCenterSelection;
    public boolean isSelected;
    public boolean isThreeLayerImage;
    public boolean isFirstLoad;
    public boolean isDefaultLayout;
    /**
     * Request code matched in onActivityResult for the Google sign-in result. It is 1, which keeps
     * it apart from the picker codes 100 and 200.
     */
    public int googleSignInRequestCode;
    // Set when a tool opens; its close and confirm handlers check them.
    public boolean adjustActive;
    public boolean enhanceActive;
    public boolean blendActive;
    public boolean effectActive;
    public boolean templateActive;
    public Bitmap adjustSourceBitmap;
    public Bitmap blendOverlayBitmap;
    public Bitmap edgeBaseBitmap;
    public boolean isBlendOpacity;
    public boolean emojisLoaded;
    public boolean clearUserImages;
    public boolean hasStoredTemplate;
    public Boolean templateConfirmed = Boolean.FALSE;
    public boolean statuesSubLoaded;
    public boolean templateSubLoaded;
    public boolean hasMoreBackgrounds;
    // Confirmed background URLs, oldest first, for undo and redo
    public ArrayList<String> backgroundHistory = new ArrayList<>();
    public int historySize;
    public int historyIndex;
    public boolean undoStarted;
    public boolean historyBusy;
    // Set when the start background failed once and was asked for again
    public boolean backgroundRetried;

    /**
     * Scales the bitmap so that its longer side matches the same side of the width by height box,
     * derives the other side from the aspect ratio, resizes upperLayout to the result, and returns
     * the scaled copy. A square bitmap keeps both box sides, so it is stretched to the box.
     */
    public static Bitmap scaleBitmapToFitScreen(ImageEditActivity activity, Bitmap bitmap, int width, int height) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Log.v("Pictures", "Width and height are " + bitmapWidth + "--" + bitmapHeight);
        // For example, a 2000 by 1000 bitmap in a box 984 px wide has a ratio of about 2.033,
        // giving 984 by 492. A 1000 by 2000 bitmap in a box 1260 px high gets a width of 630.
        if (bitmapWidth > bitmapHeight) {
            // Landscape image
            height = (int) (bitmapHeight / ((float) bitmapWidth / width));
        } else if (bitmapHeight > bitmapWidth) {
            // Portrait image
            width = (int) (bitmapWidth / ((float) bitmapHeight / height));
        }
        Log.e("Pictures+++", "w:" + width + "H:" + height);
        // The cast needs margin-capable params on upperLayout. onCreate and setUpperLayoutSize
        // give it RelativeLayout params, which qualify. Resizing the frame here keeps it the same
        // size as the bitmap that is returned.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.upperLayout.getLayoutParams();
        params.width = width;
        params.height = height;
        activity.upperLayout.setLayoutParams(params);
        // Filtering is on, so the resize is smoothed rather than nearest-neighbour.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Adds the bitmap as a new active layer filling userImageLayout, then shifts the layer's
     * matrix by the given offsets. The offsets are kept, negated or zeroed according to
     * imagePosition. loadBackgroundImage passes half of the frame box as the offsets.
     */
    public static void placeEditView(ImageEditActivity activity, Bitmap bitmap, int offsetX, int offsetY) {
        EditorCanvasView editorCanvasView = new EditorCanvasView(activity);
        EditorLayerTag editorLayerTag = new EditorLayerTag(bitmap, false, "", null);
        editorCanvasView.setBitmap(bitmap);
        editorCanvasView.setTag(editorLayerTag);
        editorCanvasView.setOperationListener(new UserImageCallback(activity, editorCanvasView));
        RelativeLayout userImageLayout = activity.userImageLayout;
        // Stays -1 for a name that is not listed, which leaves both offsets as they were passed.
        int position = -1;
        userImageLayout.addView(editorCanvasView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // Appended last, so it is the top of the views stacking list, and it is made active before
        // it is shifted.
        activity.views.add(editorCanvasView);
        activity.setActiveView(editorCanvasView);
        // The names map to a 3 by 3 index: the top row is 0 to 2, the bottom row is 3 to 5, and
        // the middle row is 6 to 8, with the centre at 7.
        switch (activity.imagePosition) {
            case "center":
                position = 7;
                break;
            case "top-right":
                position = 2;
                break;
            case "center-right":
                position = 8;
                break;
            case "top-left":
                position = 0;
                break;
            case "bottom-left":
                position = 3;
                break;
            case "bottom-right":
                position = 5;
                break;
            case "bottom-center":
                position = 4;
                break;
            case "center-left":
                position = 6;
                break;
            case "top-center":
                position = 1;
                break;
            default:
                break;
        }
        // Move the image from the centre towards the requested position
        switch (position) {
            // With offsets 354 and 630, "top-left" gives a shift of (-354, -630), "top-center"
            // gives (0, -630), "center-right" gives (354, 0) and "center" gives (0, 0). Positive
            // values move right and down.
            case 0:
                offsetX = -offsetX;
                offsetY = -offsetY;
                break;
            case 1:
                offsetY = -offsetY;
                offsetX = 0;
                break;
            case 2:
                offsetY = -offsetY;
                break;
            case 3:
                offsetX = -offsetX;
                break;
            case 4:
                offsetX = 0;
                break;
            // Bottom-right moves 100 px less far right than the offset, so 354 becomes 254, while
            // the downward offset stays.
            case 5:
                offsetX -= 100;
                break;
            case 6:
                offsetX = -offsetX;
                offsetY = 0;
                break;
            case 7:
                offsetX = 0;
                offsetY = 0;
                break;
            case 8:
                offsetY = 0;
                break;
            // An unknown name arrives here with -1 and keeps both offsets positive, which shifts
            // the layer down and to the right.
            default:
                break;
        }
        // The shift goes onto the layer's own matrix; the view itself still fills userImageLayout.
        editorCanvasView.matrix.postTranslate(offsetX, offsetY);
    }

    /**
     * Turns the Google account's ID token into a Firebase credential and signs in. On success it
     * copies the name, family name, email and photo URL of the last signed-in Google account into
     * prefs and closes the login dialog. It then asks Firebase for a refreshed ID token, which
     * ImageEditLoginCallback receives on the main thread.
     */
    public final void handleGoogleSignIn(GoogleSignInAccount account) {
        if (account != null) {
            Log.e("Goole+++", "Google account received");
            String idToken = account.getIdToken();
            // The ID token is available because the sign-in options built in onCreate request it
            // with the web client ID.
            AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
            mAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<Object>() {
                @Override
                public void onComplete(Task<Object> task) {
                    if (task.isSuccessful()) {
                        ImageEditActivity activity = ImageEditActivity.this;
                        // The account is read back from Google sign-in instead of using the
                        // argument. If that read returns null, nothing is stored and the login
                        // dialog stays open.
                        GoogleSignInAccount googleAccount = GoogleSignIn.getLastSignedInAccount(activity.getApplicationContext());
                        if (googleAccount != null) {
                            String personName = googleAccount.getDisplayName();
                            String personLastName = googleAccount.getFamilyName();
                            String personEmail = googleAccount.getEmail();
                            Uri personPhotoUrl = googleAccount.getPhotoUrl();
                            activity.prefs.setUserEmailId(personEmail);
                            activity.prefs.setUserFname(personName);
                            activity.prefs.setUserLname(personLastName);
                            // String.valueOf turns a missing photo URL into the text "null", and
                            // that text is what gets stored.
                            activity.prefs.setUserProfileImage(String.valueOf(personPhotoUrl));
                            activity.dismissLoginDialog();
                            // getIdToken(true) forces a fresh token rather than a cached one. It
                            // is called only after the Firebase sign-in task has succeeded.
                            Task<GetTokenResult> tokenTask = FirebaseAuth.getInstance().getCurrentUser().getIdToken(true);
                            ImageEditLoginCallback loginCallback = new ImageEditLoginCallback(activity);
                            tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, loginCallback);
                        }
                    } else {
                        Toast.makeText(ImageEditActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // A null account only shows this toast; the login dialog is left as it is.
            Toast.makeText(this, "acc failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the bitmap as a new active layer in userImageLayout after capping its size. The bitmap
     * must be non-null, since its size is read first.
     */
    public void addUserImage(Bitmap bitmap) {
        float density = getResources().getDisplayMetrics().density;
        float widthDp = bitmap.getWidth() / density;
        float heightDp = bitmap.getHeight() / density;
        // Limit the longer side of the image to 320dp
        if (widthDp > 320.0F || heightDp > 320.0F) {
            // At density 3, a 1500 by 900 px bitmap is 500 by 300 dp. maxSize is 960 px and the
            // width is the longer side, so the result is 960 by 576 px. A 600 by 900 px bitmap,
            // 200 by 300 dp, is left as it is.
            int maxSize = (int) (density * 320.0F);
            float maxSizeF = maxSize;
            if (widthDp > heightDp) {
                bitmap = Bitmap.createScaledBitmap(bitmap, maxSize, (int) (heightDp / widthDp * maxSizeF), true);
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (widthDp / heightDp * maxSizeF), maxSize, true);
            }
        }
        EditorCanvasView editorCanvasView = new EditorCanvasView(this);
        EditorLayerTag editorLayerTag = new EditorLayerTag(bitmap, false, "", null);
        editorCanvasView.setBitmap(bitmap);
        editorCanvasView.setTag(editorLayerTag);
        editorCanvasView.setOperationListener(new UserImageCallback(this, editorCanvasView));
        userImageLayout.addView(editorCanvasView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // Appended last, so the new layer is the top of the stacking list, and it then becomes the
        // layer in edit mode.
        views.add(editorCanvasView);
        setActiveView(editorCanvasView);
    }

    /**
     * Fetches the image at url as a bitmap and hands it to addUserImage, so stickers get the same
     * 320 dp cap and become the active layer.
     */
    public void addSticker(String url) {
        showLoadingDialog();
        RequestBuilder requestBuilder = Glide.with(getApplicationContext()).asBitmap().load(url);
        // The listener only closes the loading dialog, on success and on failure alike. Returning
        // false lets Glide go on to deliver the bitmap to the target below.
        requestBuilder.listener(new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                ImageEditActivity.this.dismissLoadingDialog();
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                ImageEditActivity.this.dismissLoadingDialog();
                return false;
            }
        });
        // Receives the bitmap only when the load succeeds; after a failure no layer is added.
        requestBuilder.into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                ImageEditActivity.this.addUserImage(bitmap);
            }
        });
    }

    /**
     * A background pick goes straight to setBackgroundImage. Any other pick names a remote file
     * that is kept as front.png in a folder under the storage root, and it is downloaded only when
     * that folder is absent.
     */
    public void applyImage(String selectedImagePath, boolean isBackgroundImage) {
        if (isBackgroundImage) {
            setBackgroundImage(selectedImagePath);
        } else {
            String fileName = new File(selectedImagePath).getName();
            // The last four characters are dropped as the extension, so "flower.jpg" gives the
            // folder "flower". A name shorter than four characters makes substring throw.
            String folderName = fileName.substring(0, fileName.length() - 4);
            File directory = new File(FileUtils.getStorageRoot(this) + File.separator + folderName);
            // Only the folder's existence is tested, not whether front.png is inside it.
            boolean directoryExists = false;
            try {
                if (directory.exists()) {
                    directoryExists = true;
                }
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
            }
            if (directoryExists) {
                // When the folder exists, the local front.png is shown as the background with no
                // download and no progress display.
                setBackgroundImage(FileUtils.getStorageRoot(this) + File.separator + folderName + File.separator + "front.png");
                return;
            }
            // The folder name is derived again from the same path and comes out the same as above.
            showProgress();
            String downloadName = new File(selectedImagePath).getName();
            String downloadFolder = downloadName.substring(0, downloadName.length() - 4);
            String folderPath = FileUtils.getStorageRoot(this) + File.separator + downloadFolder;
            // The download is saved as front.png in that folder. ImageSaveCallback is given the
            // folder path, and the start, pause and progress listeners are given this activity.
            DownloadRequestBuilder requestBuilder = PRDownloader.download(selectedImagePath, folderPath, "front.png");
            DownloadRequest downloadRequest = requestBuilder.build();
            downloadRequest.setOnStartOrResumeListener(new ImageEditStartListener(this));
            downloadRequest.setOnPauseListener(new ImageEditPauseListener(this));
            downloadRequest.setOnProgressListener(new ImageEditProgressListener(this));
            downloadRequest.start(new ImageSaveCallback(this, folderPath));
        }
    }

    /**
     * Clears the category tabs. When a session token exists, it also empties both category lists,
     * refreshes the item adapter, shows the progress bar, and requests the main background
     * categories with argument 0, handled by MainCategoryCallback. Without a token only the tabs
     * are cleared and the lists keep their content.
     */
    public void loadBgImageCategory() {
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
        }
        if (prefs.getToken() != null) {
            mainCategoryList.clear();
            subCategories.clear();
            // itemAdapter may still be null when this runs, hence the check before refreshing it.
            IteamImageAdapter adapter = itemAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            progressBar.setVisibility(View.VISIBLE);
            VideoMotionClient.getMainCategoryName().create(EchoService.class).getBgImaegCtaegory(0)
                    .enqueue(new MainCategoryCallback(this));
        }
    }

    /**
     * Loads the front image of a pair, sizes the frame from its shape, stores the front bitmap in
     * topLayerBitmap, and only then requests the back image. The back image goes to an
     * ImageEditBitmapTarget that is given both views and that bitmap. If the front load fails,
     * bgProgressDialog is closed and the back image is not requested.
     */
    public void loadTopImage(String topPath, ImageView topView, String backPath, ImageView backView) {
        RequestBuilder requestBuilder = Glide.with(getApplicationContext()).asBitmap().load(topPath);
        requestBuilder.listener(new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                ImageEditActivity.this.dismissProgressDialog();
                return false;
            }
        });
        requestBuilder.into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int widthPixels = ImageEditActivity.this.getResources().getDisplayMetrics().widthPixels;
                // A square top image gets a width × width frame, 40 px narrower than the screen,
                // and is stored as-is. Its back image is requested below, as for the other shapes.
                if (width == height) {
                    ImageEditActivity activity = ImageEditActivity.this;
                    // On a screen 1080 px wide, the square frame is 1040 by 1040.
                    widthPixels -= 40;
                    activity.setUpperLayoutSize(widthPixels, widthPixels);
                    activity.topLayerBitmap = bitmap;
                    // Runs after setUpperLayoutSize, whose fresh params carry no margin.
                    activity.setMargin(0);
                } else {
                    ImageEditActivity activity = ImageEditActivity.this;
                    // Landscape fronts are fitted into the landscape box with a 150 px top margin;
                    // portrait fronts go into the portrait box with none.
                    if (width > height) {
                        activity.topLayerBitmap = ImageEditActivity.scaleBitmapToFitScreen(activity, bitmap,
                                activity.landscapeWidth, activity.landscapeHeight);
                        activity.setMargin(150);
                    } else {
                        activity.topLayerBitmap = ImageEditActivity.scaleBitmapToFitScreen(activity, bitmap,
                                activity.portraitWidth, activity.portraitHeight);
                        activity.setMargin(0);
                    }
                }
                ImageEditActivity activity = ImageEditActivity.this;
                // topLayerBitmap is set above, before this request, because the target is built
                // with its value at this moment.
                RequestBuilder backRequest = Glide.with(activity.getApplicationContext()).asBitmap().load(backPath);
                backRequest.listener(new ImageEditRequestListener(activity));
                backRequest.into(new ImageEditBitmapTarget(activity, backView, topView, activity.topLayerBitmap));
            }
        });
    }

    /**
     * In cut-out mode the image goes straight into the back view of the pair, and the listener
     * closes the loading dialog whether the load succeeds or fails. Otherwise the path is recorded
     * as the current background and loaded as a bitmap for BackgroundImageTarget, with
     * EditLoadListener attached to the load.
     */
    public void setBackgroundImage(String path) {
        if (isCutoutImage) {
            showLoadingDialog();
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(path);
            requestBuilder.listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    ImageEditActivity.this.dismissLoadingDialog();
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                    ImageEditActivity.this.dismissLoadingDialog();
                    return false;
                }
            });
            requestBuilder.into(bgThreeLayerSecondImage);
        } else {
            // Both fields are recorded before the load starts, so they already name the new
            // background while it loads, and they keep it even if the load fails.
            isBackground = Boolean.TRUE;
            backgroundUrl = path;
            showLoadingDialog();
            RequestBuilder requestBuilder = Glide.with(getApplicationContext()).asBitmap().load(path);
            requestBuilder.listener(new EditLoadListener(this));
            requestBuilder.into(new BackgroundImageTarget(this));
        }
    }

    /**
     * Loads a background from url, skipping Glide's disk and memory caches so every call fetches
     * it again. It sizes the frame from the image's shape and, for images that are not square,
     * places the cut-out from userImagePath as a layer. The caller shows bgProgressDialog, and a
     * successful load closes it.
     */
    public void loadBackgroundImage(String url) {
        RequestBuilder requestBuilder = Glide.with(getApplicationContext()).asBitmap().load(url);
        RequestBuilder noCacheBuilder = (RequestBuilder) ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true);
        noCacheBuilder.listener(new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                // A second failure is told and not asked for again.
                if (ImageEditActivity.this.backgroundRetried) {
                    Toast.makeText(ImageEditActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Nothing in this class sets the flag back to false, so only the first failure in
                // the activity's life triggers the single retry; later failures only show the
                // toast.
                ImageEditActivity.this.backgroundRetried = true;
                // Retry once, for a failure that has passed by then
                ImageEditActivity.this.dismissProgressDialog();
                // The dialog was closed just before this call, so the second attempt runs without
                // it.
                ImageEditActivity.this.loadBackgroundImage(url);
                return false;
            }
        });
        noCacheBuilder.into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int widthPixels = ImageEditActivity.this.getResources().getDisplayMetrics().widthPixels;
                Log.e("SIZE+++", "W:" + width + "  h:" + height);
                // A square background gets no placed user image. Other shapes place the image from
                // userImagePath at half the frame size from the centre.
                if (width == height) {
                    ImageEditActivity activity = ImageEditActivity.this;
                    // On a screen 1080 px wide, the frame is 1040 by 1040 and the bitmap is shown
                    // unscaled in it.
                    widthPixels -= 40;
                    activity.setUpperLayoutSize(widthPixels, widthPixels);
                    activity.bgImage.setImageBitmap(bitmap);
                    activity.setMargin(0);
                } else {
                    ImageEditActivity activity = ImageEditActivity.this;
                    int offsetX;
                    int offsetY;
                    if (width > height) {
                        activity.bgImage.setImageBitmap(ImageEditActivity.scaleBitmapToFitScreen(activity, bitmap,
                                activity.landscapeWidth, activity.landscapeHeight));
                        activity.setMargin(150);
                        // The offsets are half the box. With a 984 by 553 landscape box they are
                        // 492 and 276; with a 708 by 1260 portrait box they are 354 and 630.
                        offsetX = activity.landscapeWidth / 2;
                        offsetY = activity.landscapeHeight / 2;
                    } else {
                        activity.bgImage.setImageBitmap(ImageEditActivity.scaleBitmapToFitScreen(activity, bitmap,
                                activity.portraitWidth, activity.portraitHeight));
                        activity.setMargin(0);
                        offsetX = activity.portraitWidth / 2;
                        offsetY = activity.portraitHeight / 2;
                    }
                    // The cut-out file is decoded again from userImagePath, so that path must
                    // point to a readable image by the time the background arrives.
                    ImageEditActivity.placeEditView(activity, BitmapFactory.decodeFile(activity.userImagePath),
                            offsetX, offsetY);
                }
                // Reached on every successful load, whichever branch ran, so bgProgressDialog is
                // always closed there.
                ImageEditActivity.this.dismissProgressDialog();
            }
        });
    }

    /**
     * Shows bgProgressDialog and loads a front/back pair. Cut-out pairs load from the paths they
     * are given. Other pairs are kept as front.png and back.png in a cache folder named after the
     * front file. When that folder is absent, only the front download starts here, and
     * BackImageDownloader is given the back path and the folder.
     */
    public void loadFrontBackImage(String topPath, String backPath, boolean isCutout) {
        ProgressDialog dialog = bgProgressDialog;
        if (dialog == null || !dialog.isShowing()) {
            bgProgressDialog.show();
        }
        if (isCutout) {
            // This class sets the flag TRUE only here and never clears it, so from now on
            // setBackgroundImage and picker results use the pair's views.
            isCutoutImage = Boolean.TRUE;
        } else {
            String fileName = new File(topPath).getName();
            // Uses the same four-character extension stripping as applyImage, so "tree.png" gives
            // the folder "tree".
            String folderName = fileName.substring(0, fileName.length() - 4);
            File directory = new File(FileUtils.getCacheRoot(this) + File.separator + folderName);
            boolean directoryExists = false;
            try {
                if (directory.exists()) {
                    directoryExists = true;
                }
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
            }
            if (!directoryExists) {
                String folderPath = FileUtils.getCacheRoot(this) + File.separator + folderName;
                DownloadRequestBuilder requestBuilder = PRDownloader.download(topPath, folderPath, "front.png");
                DownloadRequest downloadRequest = requestBuilder.build();
                downloadRequest.setOnStartOrResumeListener(new ImageEditStartListener(this));
                downloadRequest.setOnPauseListener(new ImageEditPauseListener(this));
                downloadRequest.setOnProgressListener(new ImageEditProgressListener(this));
                downloadRequest.start(new BackImageDownloader(this, backPath, folderPath));
                return;
            }
            // When the folder exists, both paths are replaced with the cached files before
            // loading.
            topPath = FileUtils.getCacheRoot(this) + File.separator + folderName + File.separator + "front.png";
            backPath = FileUtils.getCacheRoot(this) + File.separator + folderName + File.separator + "back.png";
        }
        loadTopImage(topPath, bgThreeLayerFirstImage, backPath, bgThreeLayerSecondImage);
    }

    /**
     * Loads a background with Glide's normal caching while loadingDialog is shown, and sizes the
     * frame the way loadBackgroundImage does, but places no layer. A square image gets a square
     * frame 40 px narrower than the screen, and portrait images get the portrait box; both end
     * with a zero top margin. Landscape images get the landscape box and a 150 px margin.
     */
    public void loadBackground(String path) {
        showLoadingDialog();
        RequestBuilder requestBuilder = Glide.with(getApplicationContext()).asBitmap().load(path);
        requestBuilder.listener(new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                ImageEditActivity.this.dismissLoadingDialog();
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                ImageEditActivity.this.dismissLoadingDialog();
                return false;
            }
        });
        requestBuilder.into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int widthPixels = ImageEditActivity.this.getResources().getDisplayMetrics().widthPixels;
                Log.e("SIZE+++", "W:" + width + "  h:" + height);
                if (width == height) {
                    ImageEditActivity activity = ImageEditActivity.this;
                    widthPixels -= 40;
                    activity.setUpperLayoutSize(widthPixels, widthPixels);
                    activity.bgImage.setImageBitmap(bitmap);
                } else {
                    ImageEditActivity activity = ImageEditActivity.this;
                    if (width > height) {
                        activity.bgImage.setImageBitmap(ImageEditActivity.scaleBitmapToFitScreen(activity, bitmap,
                                activity.landscapeWidth, activity.landscapeHeight));
                        activity.setMargin(150);
                        // The early return keeps the setMargin(0) at the end from overwriting the
                        // 150 px margin.
                        return;
                    }
                    activity.bgImage.setImageBitmap(ImageEditActivity.scaleBitmapToFitScreen(activity, bitmap,
                            activity.portraitWidth, activity.portraitHeight));
                }
                ImageEditActivity.this.setMargin(0);
            }
        });
    }

    /**
     * Handles the two image-picker request codes, then passes every result to the Facebook
     * callback manager, then handles the Google sign-in result. resultCode is not read, so any
     * result that carries data is used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                // Code 100 carries the path under "user_image", and code 200 carries it under the
                // key in StringUtils.IS_IMAGE. Both store the path in userImagePath, then add the
                // image to the top layer in cut-out mode or as a user layer otherwise.
                String path = userImagePath = data.getStringExtra("user_image");
                boolean cutout = isCutoutImage;
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (cutout) {
                    addTopLayerImage(bitmap);
                } else {
                    addUserImage(bitmap);
                }
            }
            // The flag is reset even when no data came back.
            StringUtils.ISCUT = false;
        }
        if (requestCode == 200) {
            if (data != null) {
                String path = userImagePath = data.getStringExtra(StringUtils.IS_IMAGE);
                boolean cutout = isCutoutImage;
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (cutout) {
                    addTopLayerImage(bitmap);
                } else {
                    addUserImage(bitmap);
                }
            }
            StringUtils.ISIMAGE = false;
        }
        // Every request code reaches the Facebook manager, which picks out the results that belong
        // to it.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == googleSignInRequestCode) {
            // getResult throws ApiException when sign-in failed, which leads to the toast instead
            // of handleGoogleSignIn.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                handleGoogleSignIn(task.getResult(ApiException.class));
            } catch (ApiException e) {
                Toast.makeText(this, "Sign In Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        // Binding has to happen here, before any @BindView field is used below.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        (prefs = SessionPrefs.getInstance(this)).preferences.edit().putInt(StringUtils.BG_IMAGE_BITMAP, 0).apply();
        mAuth = FirebaseAuth.getInstance();
        // Sign-in options that request an ID token for the web client
        String clientId = getString(R.string.default_web_client_id);
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId).requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, signInOptions);
        // The callback manager must exist before LoginSuccessListener is registered with it and
        // before onActivityResult forwards results to it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = new com.facebook.internal.CallbackManagerImpl();
        facebokLoginDialog = new Dialog(this);
        facebokLoginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        facebokLoginDialog.setContentView(R.layout.dialog_facebook_login);
        facebokLoginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loginButton = facebokLoginDialog.findViewById(R.id.login_button);
        FrameLayout googleSignInButton = facebokLoginDialog.findViewById(R.id.cv_google);
        FrameLayout loginFacebook = facebokLoginDialog.findViewById(R.id.cv_faceBook_login);
        loginFacebook.setOnClickListener(new ImageEditFacebookClickListener(this));
        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, new LoginSuccessListener(this));
        loginButton.setReadPermissions("email", "public_profile");
        googleSignInButton.setOnClickListener(new ImageEditGoogleClickListener(this));
        // Shown at once and not cancelable, so the screen waits for the first loads to answer.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Please wait...");
        loadingDialog.show();
        // Created here but not shown; the background-URL start path and loadFrontBackImage show
        // it.
        bgProgressDialog = new ProgressDialog(this);
        bgProgressDialog.setCancelable(false);
        bgProgressDialog.setMessage("Please wait...");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            horizontalScrollView.setVisibility(View.GONE);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Worked case for a 1080 by 2160 screen with 96 px and 900 px subtracted: the landscape
        // box is 984 by 553 (984 times 9/16 is 553.5, truncated) and the portrait box is 708 by
        // 1260 (1260 times 9/16 is 708.75).
        int availableWidth = screenWidth - FileUtils.dpToPx(this, 32.0F);
        int availableHeight = screenHeight - FileUtils.dpToPx(this, 300.0F);
        landscapeWidth = availableWidth;
        landscapeHeight = availableWidth * 9 / 16;
        portraitWidth = availableHeight * 9 / 16;
        portraitHeight = availableHeight;
        setStatusBarColorTheme();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The frame starts as a screen-wide square below the top bar. The loaders resize it or
        // replace its params once an image's shape is known.
        RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(widthPixels, widthPixels);
        lParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lParam.addRule(RelativeLayout.BELOW, R.id.ll_top_layout);
        upperLayout.setLayoutParams(lParam);
        brightnessValueText = findViewById(R.id.text_view_brightness);
        // adjustValue is still the constructor's 50 here, so the text starts at "50".
        brightnessValueText.setText(String.format(Locale.getDefault(), "%d", (int) adjustValue));
        ((HorizontalProgressWheelView) findViewById(R.id.brightness_scroll_wheel))
                .setScrollingListener(new ProgressWheelListener(this));
        ((HorizontalProgressWheelView) findViewById(R.id.brightness_scroll_wheel))
                .setMinimumHeight(40);
        ((HorizontalProgressWheelView) findViewById(R.id.brightness_scroll_wheel))
                .setMiddleLineColor(Color.RED);
        ((HorizontalProgressWheelView) findViewById(R.id.brightness_scroll_wheel))
                .setScrollRange(0, 101, 50);
        // Builds the back confirmation dialog. "No" gets DismissDialogClickListener and "yes" gets
        // ImageEditCloseClickListener, and onBackPressed opens the dialog.
        backDialog = new Dialog(this);
        backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backDialog.setContentView(R.layout.dialog_back);
        TextView no = backDialog.findViewById(R.id.tv_no);
        TextView yes = backDialog.findViewById(R.id.tv_yes);
        dialogBannerContainer = backDialog.findViewById(R.id.banner_container);
        no.setOnClickListener(new DismissDialogClickListener(this));
        yes.setOnClickListener(new ImageEditCloseClickListener(this));
        // The adjust bar starts disabled and unfocusable until onClickBrightness enables it.
        brightnessListener = new EditSeekListener();
        enhanceSeekbar.setOnSeekBarChangeListener(brightnessListener);
        adjustSeekbar.setOnSeekBarChangeListener(brightnessListener);
        blendSeekbar.setOnSeekBarChangeListener(new BlendSeekBarListener(this));
        adjustSeekbar.setEnabled(false);
        adjustSeekbar.setFocusableInTouchMode(false);
        // Binds a fresh paint with no view, so the listener has a paint before any layer is
        // selected and imagePreview starts out null.
        brightnessListener.bindTarget(new Paint(), null);
        // Stickers scroll sideways in two rows. The scroll listener is given the same layout
        // manager and list, and the list's size is the paging offset used by loadStickers.
        GridLayoutManager stickerLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        stickerRecycleView.setLayoutManager(stickerLayoutManager);
        stickerAdapter = new StickerAdapter(this, stickerClassesList);
        stickerRecycleView.setAdapter(stickerAdapter);
        stickerRecycleView.addOnScrollListener(new StickerGridScrollListener(this, stickerLayoutManager, stickerClassesList));
        for (int index = 0; index < StringUtils.setOverlyType.length; index++) {
            overlyFlag.add(Boolean.FALSE);
        }
        GridLayoutManager overlyLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        effectOverlyTypeRecy.setLayoutManager(overlyLayoutManager);
        EffectOverlyTypeAdapter effectOverlyTypeAdapter = new EffectOverlyTypeAdapter(this, StringUtils.setOverlyType, overlyFlag);
        effectOverlyTypeRecy.setAdapter(effectOverlyTypeAdapter);
        oneLayout.setVisibility(View.VISIBLE);
        effctLayout.setVisibility(View.GONE);
        iconRecy.setVisibility(View.VISIBLE);
        recyEffectLayout.setVisibility(View.GONE);
        seekLayout.setVisibility(View.GONE);
        GridLayoutManager iconLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        iconRecy.setLayoutManager(iconLayoutManager);
        // Android 8.0 and later get the tool names and icons from editName and setEditorImage;
        // older versions get the LowVersion arrays.
        ImageEditorAdapter adapter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new ImageEditorAdapter(this, StringUtils.editName, StringUtils.setEditorImage)
                : new ImageEditorAdapter(this, StringUtils.LowVersionEditName, StringUtils.LowVersionSetEditorImage);
        iconRecy.setAdapter(adapter);
        showLoadingDialog();
        // The first background page is requested from offset 0 with the category type from
        // StringUtils, and BackgroundImageCallback handles the reply.
        VideoMotionClient.getBGImage().create(EchoService.class).getBackGroundImage(backgroundImageList.size(), StringUtils.CATEGORY_TYPE)
                .enqueue(new BackgroundImageCallback(this));
        for (int index = 0; index < 23; index++) {
            flag.add(Boolean.FALSE);
        }
        GridLayoutManager filterLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        filterRecy.setLayoutManager(filterLayoutManager);
        UserImageFilterAdapter filterListAdapter = new UserImageFilterAdapter(this, flag);
        filterRecy.setAdapter(filterListAdapter);
        GridLayoutManager effectLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        effctsRecyclerView.setLayoutManager(effectLayoutManager);
        effectAdapter = new EffectAdapter(this);
        effctsRecyclerView.setAdapter(effectAdapter);
        // The alpha bar runs from 0 to 250 and starts at 175, and the effect image's alpha is set
        // to 175 to match before AlphaSeekListener takes over.
        this.rangeSeekBar.setSeekBarMode(1);
        rangeSeekBar.setRange(0.0F, 250.0F);
        this.rangeSeekBar.setProgress(175.0F);
        effetcImage.setImageAlpha(175);
        this.rangeSeekBar.setProgressColor(ContextCompat.getColor(this, R.color.colorTheme));
        this.rangeSeekBar.setOnRangeChangedListener(new AlphaSeekListener(this));
        loadBgImageCategory();
        loadBannerAd(facebookBannerAdView);
        loadRectangleAd(dialogBannerContainer);
        // The cut-out path comes from the intent under CutOut.CUTOUT_EXTRA_RESULT, and the
        // position name comes from StringUtils for later placement.
        String imagePath = userImagePath = getIntent().getStringExtra(CutOut.CUTOUT_EXTRA_RESULT);
        imagePosition = StringUtils.IMAGE_POSITION;
        // Three start paths: null places the cut-out as a plain layer, TRUE loads
        // StringUtils.BACKGROUND_URL, and FALSE switches to the pair layout. The null test comes
        // first because the else-if unboxes the Boolean.
        Boolean isBackGroundImage = StringUtils.isBackGroundImage;
        if (isBackGroundImage == null) {
            // The cut-out is placed straight away; the background layout opens only when a session
            // token is stored.
            addUserImage(BitmapFactory.decodeFile(imagePath));
            if (prefs.getToken() != null) {
                showBackgroundLayout();
            }
        } else if (isBackGroundImage) {
            String url = StringUtils.BACKGROUND_URL;
            isBackground = Boolean.TRUE;
            backgroundUrl = url;
            ProgressDialog dialog = bgProgressDialog;
            if (dialog == null || !dialog.isShowing()) {
                bgProgressDialog.show();
            }
            // In this path the cut-out is placed inside loadBackgroundImage after the background
            // arrives, because its offsets depend on the background's shape.
            loadBackgroundImage(url);
        } else {
            isDefaultLayout = false;
            isThreeLayerImage = true;
            topBarLayout.setVisibility(View.VISIBLE);
            pagerLayout.setVisibility(View.GONE);
            defaultLayout.setVisibility(View.GONE);
            editinfLayout.setVisibility(View.VISIBLE);
            bgImagePager.setVisibility(View.GONE);
            statuesPager.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            // The cut-out argument is true, so loadFrontBackImage uses the given paths without the
            // cache folder.
            loadImagePair(StringUtils.TOP_IMAGE, StringUtils.BACK_IMAGE, StringUtils.IMAGE_POSITION, true);
        }
    }

    /**
     * Creates every list before onCreate runs, because onCreate adds to several of them at once.
     * It also sets the defaults: neutral colour factors, an adjust value of 50, a blur radius of
     * 1, FALSE for each Boolean so that unboxing them does not throw, and request code 1 for
     * Google sign-in.
     */
    public ImageEditActivity() {
        stickerClassesList = new ArrayList<>();
        backgroundImageList = new ArrayList<>();
        albums = new ArrayList<>();
        albumFileList = new ArrayList<>();
        titleList = new ArrayList<>();
        effectSelections = new ArrayList<>();
        overlyFlag = new ArrayList<>();
        views = new ArrayList<>();
        flag = new ArrayList<>();
        effectHistory = new ArrayList<>();
        mainCategoryList = new ArrayList<>();
        subCategories = new ArrayList<>();
        templateCategories = new ArrayList<>();
        templateSubCategories = new ArrayList<>();
        statuesCategories = new ArrayList<>();
        statuesSubCategories = new ArrayList<>();
        effectClassList = new ArrayList<>();
        adjustValue = 50.0F;
        contrastFactor = 1.0F;
        brightnessFactor = 0.0F;
        saturationFactor = 1.0F;
        blurRadius = 1;
        mode = 1;
        Boolean off = Boolean.FALSE;
        brightEnhanceSelected = off;
        toneEnhanceSelected = off;
        edgeEnhanceSelected = off;
        brightnessAdjustSelected = off;
        contrastAdjustSelected = off;
        saturationAdjustSelected = off;
        click = off;
        isResumed = off;
        Boolean disabled = Boolean.FALSE;
        isBackground = disabled;
        isMark = disabled;
        isHide = disabled;
        isCutoutImage = disabled;
        isTopLayerVisible = disabled;
        isLocked = disabled;
        isCollection = disabled;
        isClickLocked = disabled;
        isTemplate = disabled;
        isImageRequested = false;
        filterActive = false;
        replaceRequested = false;
        isFacebookLoginInitiated = false;
        initialCenterSelection = false;
        isSelected = false;
        isThreeLayerImage = false;
        isFirstLoad = true;
        isDefaultLayout = true;
        googleSignInRequestCode = 1;
    }

    /**
     * Draws topBitmap stretched over the whole of a mutable copy of baseBitmap using the given
     * PorterDuff mode, and returns that copy, which has the base's size; neither input is changed.
     * The drawing alpha is alpha plus 100 when isHighAlpha and alpha plus 50 otherwise, so alpha
     * 120 draws at 220 or 170.
     */
    public Bitmap blendBitmaps(Bitmap topBitmap, Bitmap baseBitmap, PorterDuff.Mode mode, boolean isTopLayer, int alpha, boolean isHighAlpha) {
        // copy(ARGB_8888, true) returns mutable bitmaps, which a Canvas needs in order to draw
        // into one.
        Bitmap top = Bitmap.createBitmap(topBitmap).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap result = Bitmap.createBitmap(baseBitmap).copy(Bitmap.Config.ARGB_8888, true);
        Rect rect = new Rect(0, 0, result.getWidth(), result.getHeight());
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(mode));
        paint.setAlpha(isHighAlpha ? alpha + 100 : alpha + 50);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(top, null, rect, paint);
        return result;
    }

    /**
     * Adds the bitmap as a new active layer in topThreeLayer with its own listener. The listener
     * ties the seek bars to the layer while it draws selected, keeps the views list ordered, and
     * removes the layer on delete.
     */
    public final void addTopLayerImage(Bitmap bitmap) {
        EditorCanvasView view = new EditorCanvasView(this);
        EditorLayerTag editorLayerTag = new EditorLayerTag(bitmap, false, "", null);
        view.setBitmap(bitmap);
        view.setTag(editorLayerTag);
        view.setOperationListener(new EditorCanvasView.StickerListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onStickerDraw(EditorCanvasView canvasView, Paint paint, boolean selected) {
                // Drawing while selected rebinds the seek listener's paint and imagePreview to
                // this layer, so the tools act on whichever layer is selected.
                if (selected) {
                    ImageEditActivity.this.brightnessListener.bindTarget(paint, canvasView);
                    Log.e("alpha", String.valueOf(paint.getAlpha()));
                }
            }

            @Override
            public void onStickerMoved(EditorCanvasView canvasView) {}

            @Override
            public void bringToFront(EditorCanvasView canvasView) {
                // Only the views list changes here, and a layer that is already last stays put.
                // For example, with [a, b, c], bringing a forward gives [b, c, a].
                int indexOf = ImageEditActivity.this.views.indexOf(canvasView);
                if (indexOf != ImageEditActivity.this.views.size() - 1) {
                    ArrayList<View> list = ImageEditActivity.this.views;
                    View removed = list.remove(indexOf);
                    list.add(list.size(), removed);
                }
            }

            @Override
            @SuppressLint("WrongConstant")
            public void onStickerDelete() {
                // Uses the captured view rather than a callback argument, so this listener removes
                // only its own layer.
                ImageEditActivity.this.views.remove(view);
                ImageEditActivity.this.topThreeLayer.removeView(view);
            }

            @Override
            public void onStickerSelected(EditorCanvasView canvasView) {
                // activeView is read without a null check; the setActiveView call at the end of
                // this method sets it.
                ImageEditActivity.this.activeView.setInEdit(false);
                ImageEditActivity.this.activeView = canvasView;
                canvasView.setInEdit(true);
            }
        });
        topThreeLayer.addView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        topThreeLayer.setGravity(Gravity.CENTER_HORIZONTAL);
        views.add(view);
        setActiveView(view);
    }

    /**
     * Builds the result in two passes on a new bitmap with the source's size and config. The first
     * pass scales red, green and blue by contrast and adds brightness to each. The second pass
     * redraws that result over itself with a matrix that setSaturation has replaced entirely, so
     * it changes saturation only: 1 keeps the colours and 0 turns them grey. For example, contrast
     * 2 and brightness -50 turn a channel value of 100 into 150. The source is not modified.
     */
    public final Bitmap applyColorMatrix(float contrast, float brightness, float saturation, Bitmap source) {
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                contrast, 0.0F, 0.0F, 0.0F, brightness,
                0.0F, contrast, 0.0F, 0.0F, brightness,
                0.0F, 0.0F, contrast, 0.0F, brightness,
                0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        Bitmap bitmapOut = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas canvasOut = new Canvas(bitmapOut);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvasOut.drawBitmap(source, 0.0F, 0.0F, paint);
        colorMatrix.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvasOut.drawBitmap(bitmapOut, 0.0F, 0.0F, paint);
        return bitmapOut;
    }

    /**
     * Returns a new ARGB_8888 copy of originalBitmap drawn at alpha newAlpha over transparent
     * pixels, so 255 looks the same and 128 is about half opaque. originalBitmap must be set
     * first.
     */
    public Bitmap getBlendedBitmap(int newAlpha) {
        Bitmap source = this.originalBitmap;
        Bitmap alphaBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(alphaBitmap);
        canvas.drawARGB(0, 0, 0, 0);
        Paint paint = new Paint();
        paint.setAlpha(newAlpha);
        canvas.drawBitmap(source, 0.0F, 0.0F, paint);
        return alphaBitmap;
    }

    /**
     * Colours the status bar with colorAlfaTheme. The getColor overload that takes a theme needs
     * Android 6.0, so 5.x uses the older one. Below 5.0 nothing is done, since setStatusBarColor
     * needs 5.0.
     */
    public void setStatusBarColorTheme() {
        int sdkInt = Build.VERSION.SDK_INT;
        Window window;
        int color;
        if (sdkInt >= Build.VERSION_CODES.M) {
            window = getWindow();
            color = getResources().getColor(R.color.colorAlfaTheme, getTheme());
        } else {
            if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }
            window = getWindow();
            color = getResources().getColor(R.color.colorAlfaTheme);
        }
        window.setStatusBarColor(color);
    }

    /**
     * Closes bgProgressDialog only when it is showing, so callers may call this whether or not
     * they showed it.
     */
    public void dismissProgressDialog() {
        ProgressDialog dialog = bgProgressDialog;
        if (dialog != null && dialog.isShowing()) {
            bgProgressDialog.dismiss();
        }
    }

    /**
     * Posts the token to the login endpoint while the progress display is shown and handles the
     * User reply. The login dialog is closed on success, on an unsuccessful answer and on a failed
     * call alike.
     */
    public void loginWithToken(String token) {
        showProgress();
        VideoMotionClient.getGoogleLoginToken().create(EchoService.class).getData(token).enqueue(new Callback<ResponseData<User>>() {
            @Override
            public void onResponse(Call<ResponseData<User>> call, Response<ResponseData<User>> response) {
                // Only a successful response stores the token and marks the session as a Facebook
                // login. Any other answer or a failed call closes the progress and the login
                // dialog and shows "Login failed.".
                if (response.isSuccessful()) {
                    ImageEditActivity.this.hideProgress();
                    ImageEditActivity.this.dismissLoginDialog();
                    // Reads the body's data, and the token stored is the one the server returns,
                    // not the one that was sent.
                    String userToken = response.body().getData().getToken();
                    ImageEditActivity.this.prefs.setToken(userToken);
                    ImageEditActivity.this.prefs.setFacebookLogin(true);
                    Toast.makeText(ImageEditActivity.this, "Login Successfully....", Toast.LENGTH_SHORT).show();
                } else {
                    ImageEditActivity.this.hideProgress();
                    ImageEditActivity.this.dismissLoginDialog();
                    Toast.makeText(ImageEditActivity.this, "Login failed.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseData<User>> call, Throwable t) {
                ImageEditActivity.this.dismissLoginDialog();
                ImageEditActivity.this.hideProgress();
                Toast.makeText(ImageEditActivity.this, "Login failed.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the next page of StringUtils.STICKER_CATEGORY stickers, with page size 15, starting
     * at the current list size, and appends the result. With 30 stickers loaded the offset is 30.
     * A reply without a body only hides the progress bar.
     */
    public void loadStickers() {
        emojiProgressBar.setVisibility(View.VISIBLE);
        VideoMotionClient.getStickersClint().create(EchoService.class)
                .getStickers(StringUtils.STICKER_CATEGORY, 15, stickerClassesList.size())
                .enqueue(new Callback<ResponseData<ArrayList<StickerClass>>>() {
            @Override
            public void onResponse(Call<ResponseData<ArrayList<StickerClass>>> call, Response<ResponseData<ArrayList<StickerClass>>> response) {
                ImageEditActivity.this.emojiProgressBar.setVisibility(View.GONE);
                ResponseData<ArrayList<StickerClass>> body = response.body();
                if (body != null) {
                    ImageEditActivity.this.stickerClassesList.addAll(body.getData());
                    ImageEditActivity.this.stickerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseData<ArrayList<StickerClass>>> call, Throwable t) {
                ImageEditActivity.this.emojiProgressBar.setVisibility(View.GONE);
                Log.e(String.valueOf(t), "t");
            }
        });
    }

    public void dismissLoginDialog() {
        Dialog dialog = this.facebokLoginDialog;
        if (dialog != null && dialog.isShowing()) {
            this.facebokLoginDialog.dismiss();
        }
    }

    public void dismissLoadingDialog() {
        ProgressDialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Locked exactly when no session token is stored.
     */
    public boolean isFeatureLocked() {
        return prefs.getToken() == null;
    }

    /**
     * All three source tabs turn black first, so the given tab ends up as the only one in the
     * theme colour.
     */
    @SuppressLint("ResourceAsColor")
    public void selectSourceTab(TextView selectedTab) {
        backGroundText.setTextColor(getResources().getColor(R.color.colorBlack));
        unsplashText.setTextColor(getResources().getColor(R.color.colorBlack));
        galleryText.setTextColor(getResources().getColor(R.color.colorBlack));
        selectedTab.setTextColor(getResources().getColor(R.color.colorTheme));
    }

    /**
     * Returns brightness, contrast and saturation to their unselected look, then disables and
     * hides the adjust bar while leaving its row visible. onClickBrightness highlights one option
     * after calling this.
     */
    public final void resetAdjustOptions() {
        adjustBright.setTextColor(getResources().getColor(R.color.colorGray));
        brightnessProgress.setVisibility(View.GONE);
        brightness.setVisibility(View.VISIBLE);
        brightness.setImageDrawable(getResources().getDrawable(R.drawable.ic_bright));
        adjustContrast.setTextColor(getResources().getColor(R.color.colorGray));
        contrastProgress.setVisibility(View.GONE);
        contrast.setVisibility(View.VISIBLE);
        contrast.setImageDrawable(getResources().getDrawable(R.drawable.ic_contrast));
        adjustSaturation.setTextColor(getResources().getColor(R.color.colorGray));
        saturationProgress.setVisibility(View.GONE);
        saturation.setVisibility(View.VISIBLE);
        saturation.setImageDrawable(getResources().getDrawable(R.drawable.ic_saturations));
        adjustSeekbar.setEnabled(false);
        adjustSeekbar.setFocusableInTouchMode(false);
        adjustSeekbar.setVisibility(View.GONE);
        seekbarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Greys all eight blend names and hides the seek bar row; onClickNormalBlend then darkens its
     * own name.
     */
    public void resetBlendOptions() {
        normalBlend.setTextColor(getResources().getColor(R.color.colorGray));
        addBlend.setTextColor(getResources().getColor(R.color.colorGray));
        multiplyBlend.setTextColor(getResources().getColor(R.color.colorGray));
        lightenBlend.setTextColor(getResources().getColor(R.color.colorGray));
        darkenBlend.setTextColor(getResources().getColor(R.color.colorGray));
        clearBlend.setTextColor(getResources().getColor(R.color.colorGray));
        overlayBlend.setTextColor(getResources().getColor(R.color.colorGray));
        overBlend.setTextColor(getResources().getColor(R.color.colorGray));
        seekbarLayout.setVisibility(View.GONE);
    }

    /**
     * Greys all four enhance options, restores their plain icons, and hides both the enhance bar
     * and its row.
     */
    public void resetEnhanceOptions() {
        enhanceSeekbar.setVisibility(View.GONE);
        autoEnhancementText.setTextColor(getResources().getColor(R.color.colorGray));
        autoImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_auto));
        brightEnhancementText.setTextColor(getResources().getColor(R.color.colorGray));
        brightImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_bright));
        edgeEnhancementText.setTextColor(getResources().getColor(R.color.colorGray));
        edgeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_edge));
        toneEnhancementText.setTextColor(getResources().getColor(R.color.colorGray));
        toneImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_tone));
        seekbarLayout.setVisibility(View.GONE);
    }

    /**
     * Takes the previous layer out of edit mode, then puts the given one in; view must be
     * non-null.
     */
    public final void setActiveView(EditorCanvasView view) {
        EditorCanvasView previous = activeView;
        if (previous != null) {
            previous.setInEdit(false);
        }
        activeView = view;
        view.setInEdit(true);
    }

    /**
     * Turns all three mode tabs black. The given tab is highlighted only when isBuy is true, so
     * false leaves all three black.
     */
    public void selectModeTab(TextView selectedTab, boolean isBuy) {
        tvAll.setTextColor(Color.parseColor("#000000"));
        tvBg.setTextColor(Color.parseColor("#000000"));
        tvPerson.setTextColor(Color.parseColor("#000000"));
        if (isBuy) {
            selectedTab.setTextColor(Color.parseColor("#F3447F"));
        }
    }

    /**
     * Records the pair and its position, hides the top layer if it was shown, hides the user layer
     * in background mode, and then calls loadFrontBackImage.
     */
    public void loadImagePair(String topPath, String backPath, String position, boolean isCutout) {
        imagePosition = position;
        topImagePath = topPath;
        backImagePath = backPath;
        if (isTopLayerVisible) {
            isTopLayerVisible = Boolean.FALSE;
            topThreeLayer.setVisibility(View.GONE);
        }
        // If isBackGroundImage is null, unboxing it throws and the catch hides the layer as well,
        // so only FALSE leaves the layer as it was.
        try {
            if (StringUtils.isBackGroundImage) {
                userImageLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            userImageLayout.setVisibility(View.GONE);
        }
        loadFrontBackImage(topPath, backPath, isCutout);
    }

    /**
     * textDialog must already exist with its et_text field. Both the hint and the text take the
     * colour, and the soft keyboard is set to stay visible.
     */
    public void onColorSelected(int position) {
        selectedColorPosition = position;
        // TextOverlayClickListener draws the text in the colour kept under this name, so the colour
        // the dialog opens with (and shows) is the one drawn.
        StringUtils.colorAdapterPosition = position;
        EditText text = textDialog.findViewById(R.id.et_text);
        text.setHintTextColor(StringUtils.colorArray[position]);
        text.setTextColor(StringUtils.colorArray[position]);
        textDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Sets only the top margin and zeroes the rest. The cast needs RelativeLayout params on
     * upperLayout, which onCreate and setUpperLayoutSize give it.
     */
    public void setMargin(int top) {
        RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) upperLayout.getLayoutParams();
        mlp.setMargins(0, top, 0, 0);
        upperLayout.setLayoutParams(mlp);
    }

    public void showBackDialog() {
        Dialog dialog = backDialog;
        if (dialog == null && dialog.isShowing()) {
            finish();
        } else {
            backDialog.show();
        }
    }

    public void showLoginDialog() {
        Dialog dialog = this.facebokLoginDialog;
        if (dialog != null && !dialog.isShowing()) {
            this.facebokLoginDialog.show();
        }
    }

    public void showLoadingDialog() {
        ProgressDialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        loadingDialog.show();
    }

    /**
     * Takes the active layer out of edit mode but keeps it in activeView.
     */
    public void clearSelection() {
        EditorCanvasView view = activeView;
        if (view != null) {
            view.setInEdit(false);
        }
    }

    /**
     * Back asks for confirmation through showBackDialog instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    /**
     * ButterKnife calls this for clicks on the view with this resource id. It resets the adjust
     * row, selects brightness, returns all factors to neutral with the bar at 50, which maps to
     * brightness 0, and shows a neutral copy of currentBitmap.
     */
    @OnClick(2131362186)
    public void onClickBrightness() {
        resetAdjustOptions();
        brightnessAdjustSelected = Boolean.TRUE;
        // Only the brightness flag stays TRUE, so the shared seek listener changes brightness
        // alone.
        contrastAdjustSelected = saturationAdjustSelected = Boolean.FALSE;
        resetAdjustOptions();
        seekbarLayout.setVisibility(View.VISIBLE);
        adjustBright.setTextColor(getResources().getColor(R.color.colorBlack));
        brightness.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_bright));
        adjustSeekbar.setEnabled(true);
        adjustSeekbar.setFocusableInTouchMode(true);
        brightnessProgress.setVisibility(View.GONE);
        brightness.setVisibility(View.VISIBLE);
        brightnessFactor = 0.0F;
        contrastFactor = 1.0F;
        saturationFactor = 1.0F;
        adjustSeekbar.setProgress(50);
        adjustSeekbar.setMax(100);
        brightnessProgress.setText("50");
        adjustValue = 50.0F;
        ((HorizontalProgressWheelView) findViewById(R.id.brightness_scroll_wheel))
                .setScrollRange(0, 101, 50);
        // currentBitmap becomes the brightness source before it is replaced by the neutral copy,
        // so bar moves start from the image as it was at the click.
        Bitmap source = brightnessSourceBitmap = currentBitmap;
        Bitmap bitmap = currentBitmap = applyColorMatrix(contrastFactor, brightnessFactor, saturationFactor, source);
        // imagePreview must already be bound to a layer before this click.
        imagePreview.setSameBitmap(bitmap);
    }

    /**
     * Clears all three enhance flags, so the enhance bar changes nothing while they stay FALSE. It
     * leaves 1.2, 1.5 and 1.0 in the shared factor fields, which later seek moves read.
     */
    @OnClick(2131362188)
    public void onClickEnhanceAuto() {
        resetEnhanceOptions();
        autoEnhancementText.setTextColor(getResources().getColor(R.color.colorBlack));
        autoImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_auto));
        Boolean off = Boolean.FALSE;
        brightEnhanceSelected = off;
        toneEnhanceSelected = off;
        edgeEnhanceSelected = off;
        contrastFactor = 1.2F;
        brightnessFactor = 1.5F;
        saturationFactor = 1.0F;
        // Source and result are both enhancedBitmap, so repeated taps compound. A channel value of
        // 100 becomes 121.5 after one tap and about 147.3 after two.
        Bitmap bitmap = enhancedBitmap = applyColorMatrix(1.2F, 1.5F, 1.0F, enhanceSourceBitmap = enhancedBitmap);
        imagePreview.setSameBitmap(bitmap);
    }

    /**
     * Resets the blend row, darkens the normal name, sets the blend bar to 20 with a maximum of
     * 200, and shows originalBitmap without blending.
     */
    @OnClick(2131362540)
    public void onClickNormalBlend() {
        resetBlendOptions();
        normalBlend.setTextColor(getResources().getColor(R.color.colorBlack));
        // SeekBar.setMin needs Android 8.0, so older versions keep a minimum of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            blendSeekbar.setMin(1);
        }
        blendSeekbar.setProgress(20);
        blendSeekbar.setMax(200);
        imagePreview.setSameBitmap(originalBitmap);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = Boolean.FALSE;
    }

    // Lets a click through at most once every 500 ms
    public boolean isActionAllowed() {
        if (isClickLocked) {
            return false;
        }
        // For example, taps at 0, 300 and 600 ms return true, false and true. The Handler is
        // created on the calling thread, which needs a Looper, as the main thread has.
        isClickLocked = Boolean.TRUE;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageEditActivity.this.isClickLocked = Boolean.FALSE;
            }
        }, 500L);
        return true;
    }

    /**
     * Replaces the frame's params with new ones centred below the top bar, which drops any earlier
     * margin, so callers that need a margin set it afterwards.
     */
    public void setUpperLayoutSize(int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.BELOW, R.id.ll_top_layout);
        upperLayout.setLayoutParams(params);
    }

    /**
     * Switches to choosing a background: it leaves template mode, reloads the categories,
     * highlights the background source tab, shows the background pager and the default layout, and
     * hides the editing layout and the top bar.
     */
    public void showBackgroundLayout() {
        isTemplate = Boolean.FALSE;
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
        }
        loadBgImageCategory();
        selectSourceTab(backGroundText);
        bgImagePager.setVisibility(View.VISIBLE);
        statuesPager.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        topBarLayout.setVisibility(View.INVISIBLE);
        pagerLayout.setVisibility(View.VISIBLE);
        defaultLayout.setVisibility(View.VISIBLE);
        editinfLayout.setVisibility(View.GONE);
    }

    /**
     * Called when the Adjust tool opens, once currentBitmap holds the current layer's image. The
     * brightness, contrast and saturation controls all start from it.
     */
    public void setupAdjust() {
        // Each bar move recomputes from its own source and takes the other two factors from the
        // fields. So after a brightness move, a saturation move starts from the untouched source
        // but keeps the brightness through brightnessFactor.
        brightnessSourceBitmap = contrastSourceBitmap = saturationSourceBitmap = currentBitmap;
    }

    /**
     * Called when the Enhance tool opens, once enhancedBitmap holds the current layer's image.
     * Brightness, tone and edge all start from it.
     */
    public void setupEnhance() {
        // edgeBaseBitmap is kept alongside the others; the edge seek itself changes the bound
        // paint rather than a bitmap.
        brightSourceBitmap = toneSourceBitmap = edgeBaseBitmap = enhancedBitmap;
    }

    /**
     * Called when the Blend tool opens, once originalBitmap holds the current layer's image. The
     * blend modes draw the background over a copy of it.
     */
    public void setupBlend() {
        blendOverlayBitmap = originalBitmap;
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        // The answer to the first request of onCreate also ends the "Please wait..." dialog that
        // onCreate showed; nothing else closes it when only the cut-out is placed.
        dismissLoadingDialog();
    }

    // The client of the content server's v1 endpoints, as loadBgImageCategory uses it
    public Retrofit getRetrofit() {
        return VideoMotionClient.getMainCategoryName();
    }

    // Undo and redo have something to step through only once a background was confirmed.
    public boolean isHistoryEnabled() {
        return !backgroundHistory.isEmpty();
    }

    /**
     * Shared listener for the adjust and enhance bars. It ignores moves made by code, picks its
     * branch by bar id and by the activity's selected-option flags, and writes each new bitmap to
     * imagePreview and to the tool's running bitmap. paint is the drawing paint of the bound
     * layer.
     */
    public class EditSeekListener extends BaseSeekListener {
        public Paint paint;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // setProgress calls from the click handlers also reach this method, but with fromUser
            // false, so they recolour nothing.
            if (fromUser) {
                if (seekBar.getId() == R.id.sb_adjust) {
                    if (ImageEditActivity.this.brightnessAdjustSelected) {
                        ImageEditActivity activity = ImageEditActivity.this;
                        // Progress 0 gives -255, 50 gives 0, and 100, the adjust bar's maximum,
                        // gives 255.
                        float brightness = activity.brightnessFactor = progress * 5.1F - 255.0F;
                        Bitmap bitmap = activity.applyColorMatrix(activity.contrastFactor, brightness,
                                activity.saturationFactor, activity.brightnessSourceBitmap);
                        if (bitmap != null) {
                            ImageEditActivity.this.imagePreview.setSameBitmap(bitmap);
                            ImageEditActivity.this.currentBitmap = bitmap;
                            ImageEditActivity.this.adjustedBitmap = bitmap;
                            Log.e("AdjustBrightness", String.valueOf(progress));
                        }
                    }
                    if (ImageEditActivity.this.saturationAdjustSelected) {
                        ImageEditActivity activity = ImageEditActivity.this;
                        // progress / 255, so 50 gives about 0.196 and 100 gives about 0.392.
                        float saturation = activity.saturationFactor = progress * 0.003921569F;
                        Bitmap bitmap = activity.applyColorMatrix(activity.contrastFactor, activity.brightnessFactor,
                                saturation, activity.saturationSourceBitmap);
                        if (activity.adjustBright != null) {
                            activity.imagePreview.setSameBitmap(bitmap);
                            activity.adjustedBitmap = bitmap;
                            activity.currentBitmap = bitmap;
                            Log.e("AdjustSaturation", String.valueOf(progress));
                        }
                    }
                    if (ImageEditActivity.this.contrastAdjustSelected) {
                        ImageEditActivity activity = ImageEditActivity.this;
                        // Progress 10 gives contrast 1.0 and 50 gives 5.0; the factor is stored
                        // before applyColorMatrix reads it.
                        Bitmap bitmap = activity.applyColorMatrix(activity.contrastFactor = progress * 0.1F,
                                activity.brightnessFactor, activity.saturationFactor, activity.contrastSourceBitmap);
                        if (bitmap != null) {
                            ImageEditActivity.this.imagePreview.setSameBitmap(bitmap);
                            ImageEditActivity.this.adjustedBitmap = bitmap;
                            ImageEditActivity.this.currentBitmap = bitmap;
                            Log.e("AdjustContrast", String.valueOf(progress));
                        }
                    }
                }
                if (seekBar.getId() == R.id.sb_enhance) {
                    if (ImageEditActivity.this.brightEnhanceSelected) {
                        ImageEditActivity activity = ImageEditActivity.this;
                        // Uses the same mapping as the adjust brightness, but the result goes to
                        // enhancedBitmap and currentBitmap is left alone.
                        float brightness = activity.brightnessFactor = progress * 5.1F - 255.0F;
                        Bitmap bitmap = activity.applyColorMatrix(activity.contrastFactor, brightness,
                                activity.saturationFactor, activity.brightSourceBitmap);
                        if (bitmap != null) {
                            ImageEditActivity.this.imagePreview.setSameBitmap(bitmap);
                            ImageEditActivity.this.enhancedBitmap = bitmap;
                            Log.e("EnhanceBrightness", String.valueOf(progress));
                        }
                    }
                    if (ImageEditActivity.this.toneEnhanceSelected) {
                        ImageEditActivity activity = ImageEditActivity.this;
                        // Tone fixes contrast and brightness at 1.2 and 1.5 and stores them, so
                        // only saturation follows the bar.
                        float saturation = activity.saturationFactor = progress / 255.0F;
                        activity.contrastFactor = 1.2F;
                        activity.brightnessFactor = 1.5F;
                        Bitmap bitmap = activity.applyColorMatrix(1.2F, 1.5F, saturation, activity.toneSourceBitmap);
                        if (bitmap != null) {
                            ImageEditActivity.this.imagePreview.setSameBitmap(bitmap);
                            ImageEditActivity.this.enhancedBitmap = bitmap;
                            Log.e("EnhanceTone", String.valueOf(progress));
                        }
                    }
                    if (ImageEditActivity.this.edgeEnhanceSelected) {
                        ImageEditActivity activity = ImageEditActivity.this;
                        // Progress 0 gives radius 1 and 9 gives 10; a BlurMaskFilter radius has to
                        // be above 0.
                        activity.blurRadius = progress + 1;
                        if (paint != null) {
                            // Each setMaskFilter call replaces the previous filter, so the paint
                            // ends up with the INNER filter at this radius.
                            activity.mBlurMaskFilter = new BlurMaskFilter(ImageEditActivity.this.blurRadius, BlurMaskFilter.Blur.OUTER);
                            paint.setMaskFilter(ImageEditActivity.this.mBlurMaskFilter);
                            ImageEditActivity.this.mBlurMaskFilter = new BlurMaskFilter(ImageEditActivity.this.blurRadius,
                                    BlurMaskFilter.Blur.INNER);
                            paint.setMaskFilter(ImageEditActivity.this.mBlurMaskFilter);
                            Log.e("EnhanceEdge", String.valueOf(progress));
                        }
                        // Invalidating redraws the layer with the changed paint; no new bitmap is
                        // produced.
                        ImageView view = ImageEditActivity.this.imagePreview;
                        if (view != null) {
                            view.invalidate();
                        }
                    }
                }
                if (seekBar.getId() == R.id.sb_blend) {
                    Paint blendPaint = paint;
                    if (blendPaint != null) {
                        blendPaint.setAlpha(progress);
                    }
                    ImageView view = ImageEditActivity.this.imagePreview;
                    if (view != null) {
                        view.invalidate();
                    }
                }
            }
        }

        /**
         * Called with a null view during onCreate. The seek handlers then skip their invalidate,
         * and currentImage keeps its previous value.
         */
        public void bindTarget(Paint targetPaint, EditorCanvasView view) {
            paint = targetPaint;
            ImageEditActivity activity = ImageEditActivity.this;
            // The wheel's edge step reads the bound paint under this name.
            activity.edgePaint = targetPaint;
            activity.imagePreview = view;
            if (view != null) {
                // Layers made in this class get an EditorLayerTag as their tag when they are
                // created, so the cast holds for them.
                activity.currentImage = (EditorLayerTag) view.getTag();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
    }
}
