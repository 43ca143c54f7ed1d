/*
 * Lets the user pick a photo, from all photos or by album in two tabs, and passes it to the
 * background eraser or back to the caller. onCreate loads the albums and builds a folder list and
 * an image path list with null slots for ads, handing them to FolderAdapter and
 * AllImageListAdapter. loadNativeAd later swaps those slots for one Facebook native ad.
 * onImageSelected checks the network and the stored API key. prepareImageForEraser then either
 * returns the path with result 200 or copies a scaled JPEG into the output folder and starts
 * BackgroundEraserActivity, whose cut-out path is relayed to the caller with result 100.
 */
package com.raltabex.imageeditor.dashboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.AllImageListAdapter;
import com.raltabex.imageeditor.adapter.FolderAdapter;
import com.raltabex.imageeditor.adapter.UserImageListAdapter;
import com.raltabex.imageeditor.model.AlbumFile;
import com.raltabex.imageeditor.model.AlbumFolder;
import com.raltabex.imageeditor.model.CutOut;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.VideoMotionClient;
import com.raltabex.imageeditor.utils.StringUtils;

import app.album.AlbumLoader;
import app.dashboard.handlers.AdBaseActivity;
import app.dashboard.handlers.ApiKeyCallback;
import app.fragments.MainPagerAdapter;
import app.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectionActivity extends AdBaseActivity {
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.rv_recy)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_folder_name)
    public TextView folderName;

    public FolderAdapter folderAdapter;
    public AllImageListAdapter allImageAdapter;
    /**
     * All albums except the one at index 0, whose files fill the photo tab instead.
     */
    public ArrayList<AlbumFolder> albumFolders = new ArrayList<>();
    public UserImageListAdapter userImageAdapter;
    /**
     * Backing list of folderAdapter: AlbumFolder entries with null ad slots at indexes 4, 9, 14
     * and so on, which onAdLoaded replaces with the NativeAd.
     */
    public List<Object> folderItems;
    /**
     * Folders and their null slots are collected here first, then copied into folderItems with one
     * addAll.
     */
    public List<Object> folderItemsBuffer;
    /**
     * Backing list of allImageAdapter: image path strings with null ad slots at indexes 6, 13, 20
     * and so on.
     */
    public List<Object> imageItems;
    public List<Object> imagePathBuffer;
    /**
     * Path handed to BackgroundEraserActivity. It is set in prepareImageForEraser from the output
     * folder listing.
     */
    public String eraserImagePath;
    public ArrayList<AlbumFile> albumFiles;
    public NativeAd nativeAd;
    // Set when a failed native ad was asked for once more
    public boolean nativeAdRetried;

    /**
     * The lists are created here so they exist before onCreate fills them.
     */
    public ImageSelectionActivity(){
        folderItems=new ArrayList<>();
        folderItemsBuffer=new ArrayList<>();
        imageItems=new ArrayList<>();
        imagePathBuffer=new ArrayList<>();
        albumFiles=new ArrayList<>();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custome_image_piker);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme, getTheme()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme));
        }
        // The tab position is used as the pager page in onTabSelected, so Photo is page 0 and
        // Albums is page 1.
        TabLayout.Tab photoTab = tabLayout.newTab();
        photoTab.setText("Photo");
        tabLayout.addTab(photoTab);
        TabLayout.Tab albumsTab = tabLayout.newTab();
        albumsTab.setText("Albums");
        tabLayout.addTab(albumsTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        folderAdapter=new FolderAdapter(this);
        allImageAdapter=new AllImageListAdapter(this);
        // The request is asynchronous. Its onAdLoaded edits folderAdapter.items and
        // allImageAdapter.imagePaths, which are assigned further down.
        loadNativeAd();

        AlbumLoader albumLoader = new AlbumLoader();


        albumFolders = albumLoader.loadAlbums(this);
        albumLoader.loadAlbums(this);
        // Index 0 is dropped from the folder list because the photo tab uses that folder's files.
        // An empty album list makes this remove throw IndexOutOfBoundsException.
        albumFolders.remove(0);

        // A null slot is left every fifth position for a native ad
        for (int h=0;h<albumFolders.size();h++){

            folderItemsBuffer.add(albumFolders.get(h));
            // folderItems is still empty here, so slot is buffer size + 1. After 4 folders slot
            // is 5 and null goes in at index 4, then at 9, 14 and so on, where (q + 1) % 5 == 0.
            int slot=folderItems.size()+folderItemsBuffer.size()+1;
            if((slot)%5==0){
                folderItemsBuffer.add(null);
            }

        }
        folderItems.addAll(folderItemsBuffer);
        // folderAdapter.items now refers to folderItems itself, so edits made through the adapter
        // in onAdLoaded change this list; imagePaths below works the same way.
        folderAdapter.items=folderItems;
        folderAdapter.notifyDataSetChanged();



        AlbumLoader photoAlbumLoader = new AlbumLoader();
        ArrayList<AlbumFolder> photoAlbumFolders = photoAlbumLoader.loadAlbums(this);
        // The first album's files make up the photo tab. This also throws if loadAlbums returns no
        // folders.
        albumFiles.addAll(photoAlbumFolders.get(0).getAlbumFiles());

        // A null slot is left every seventh position for a native ad
        for(int g=0;g<albumFiles.size();g++) {
            imagePathBuffer.add(albumFiles.get(g).getPath());
            // Same rule as the folder loop, with 7: after six paths the slot is 7, so null goes in
            // at index 6, then at 13, 20 and so on, where (q + 1) % 7 == 0.
            int slot=imageItems.size()+imagePathBuffer.size()+1;
            if((slot)%7 == 0){
                imagePathBuffer.add(null);
            }
        }
        imageItems.addAll(imagePathBuffer);
        allImageAdapter.imagePaths=imageItems;
        allImageAdapter.notifyDataSetChanged();
        // The pager gets both adapters and the tab count, which is 2 here.
        MainPagerAdapter mainPagerAdapter=new MainPagerAdapter(this,getSupportFragmentManager(),tabLayout.getTabCount(),folderAdapter,allImageAdapter);
        viewPager.setAdapter(mainPagerAdapter);
        // This listener moves the tab when the pager is swiped, and the tab listener below moves
        // the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The folder content grid, three columns of userImageAdapter, which the back handlers swap
        // with the tabs.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        userImageAdapter=new UserImageListAdapter(this);
        recyclerView.setAdapter(userImageAdapter);
    }



    /**
     * AdBaseActivity's click lock in two steps, as the photo grids use it: whether a tap may be
     * handled now, and then taking the lock (2.5 s) for the tap being handled.
     */
    public boolean isClickAllowed() {
        return !clickLocked;
    }

    /**
     * The boolean from tryAcquireClick is dropped, so this gives no sign whether the lock was
     * taken.
     */
    public void markClickHandled() {
        tryAcquireClick();
    }

    public void onImageSelected(String imgPath){

        if (!FileUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_LONG).show();
        } else {
            // A stored API secret key skips the key request. Without one, ApiKeyCallback gets the
            // image path along with the key response.
            if (sessionHelper.preferences.getString(StringUtils.API_SECRET_KEY,null) != null){
                prepareImageForEraser(imgPath);
            } else {
                EchoService service= VideoMotionClient.getMainCategoryName().create(EchoService.class);
                ApiKeyCallback callback=new ApiKeyCallback(ImageSelectionActivity.this,imgPath);
                service.getEraseImageKey().enqueue(callback);
            }

        }
    }

    public void prepareImageForEraser(String imgPath){

        // With the static ISIMAGE flag set, the chosen path goes straight back to the caller under
        // StringUtils.IS_IMAGE with result code 200.
        if (StringUtils.ISIMAGE) {
            Intent intent = new Intent();
            intent.putExtra(StringUtils.IS_IMAGE, imgPath);
            setResult(200, intent);
            finish();
        } else {
            // The folder is emptied first, so the copy below is the only file listed after it.
            clearCacheFiles();
            String folder = FileUtils.getOutputFolderPath(ImageSelectionActivity.this);
            try {
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String folderPath = getCacheDir().getPath() + File.separator + folder;
                String sourcePath = FileUtils.getOutputFolderPath(this);
                File sourceFile = new File(imgPath);
                // The copy keeps the source file name but is placed in the output folder, whose
                // missing parent directories are created first.
                String targetFilePath = sourcePath + File.separator + sourceFile.getName();
                File targetFile = new File(targetFilePath);
                File parentFile = targetFile.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(targetFilePath);
                    // The bitmap from decodeScaledBitmap, with 612 and 816 passed in, is written
                    // as JPEG at quality 100 whatever the source format.
                    Bitmap bitmap = FileUtils.decodeScaledBitmap(sourceFile, 612, 816);
                    bitmap.compress(compressFormat, 100, fos);
                } finally {
                    // The stream is flushed and closed even when decoding or compress throws. After
                    // an IOException "Failed" is shown and the eraser does not start.
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Without the copy the folder holds no picture for the eraser.
                Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            File outputFolder = new File(FileUtils.getOutputFolderPath(this));

            // eraserImagePath ends up as the last file listed. With more than one file in the
            // folder, which one is picked depends on listFiles order.
            if (outputFolder.exists()) {
                File[] files = outputFolder.listFiles();
                for (File file : files) {
                    eraserImagePath = file.getAbsolutePath();
                }

            }
            Intent intent = new Intent(ImageSelectionActivity.this, BackgroundEraserActivity.class);
            intent.putExtra("image", eraserImagePath);
            // Request code 100 is matched in onActivityResult.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Deletes each entry listed directly in the output folder without recursing. A missing folder
     * is left as it is.
     */
    public void clearCacheFiles()
    {

        File outputFolder = new File(FileUtils.getOutputFolderPath(this));

        if (outputFolder.exists()) {
            File[] files = outputFolder.listFiles();
            for (File file : files) {
                file.delete();
            }
        }

    }
    /**
     * Requests a Facebook native ad for the folder and image lists. A load error starts a new
     * request right away, once.
     */
    public void loadNativeAd() {

        // Registers StringUtils.DEVICE_ID as a test device with the Audience Network settings
        // before each request, retries included.
        AdSettings.addTestDevice(StringUtils.DEVICE_ID);

        nativeAd = new NativeAd(this, getResources().getString(R.string.FACEBOOK_NATIVE_AD_ID));
        NativeAdListener adListener=new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FBNATIVE+++", "Native ad failed to load: " + adError.getErrorMessage());
                // The flag is never cleared, so an activity instance makes at most one retry.
                if (nativeAdRetried) {
                    return;
                }
                nativeAdRetried = true;
                    // The retry builds a new NativeAd and replaces the nativeAd field.
                    loadNativeAd();

                // Native ad failed to load

            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Callbacks from a NativeAd that the retry has replaced are ignored, so only the
                // current ad is placed.
                if (nativeAd == null || nativeAd != ad)
                    return;

                folderAdapter.nativeAd=nativeAd;
                // Indexes 4, 9, 14 and so on are the null slots built in onCreate. Because remove
                // is followed by add at the same index, each slot is swapped for nativeAd without
                // shifting the other items.
                for(int q=0;q<folderAdapter.items.size();q++){
                    if(q==4){
                        folderAdapter.items.remove(q);
                        folderAdapter.items.add(q,nativeAd);
                        folderAdapter.notifyItemChanged(q);
                    }
                    if((q+1)%5==0){
                        folderAdapter.items.remove(q);
                        folderAdapter.items.add(q,folderAdapter.nativeAd);
                        folderAdapter.notifyItemChanged(q);
                    }
                }

                allImageAdapter.nativeAd=nativeAd;
                // In the same way, indexes 6, 13, 20 and so on of the path list receive the ad.
                for(int q=0;q<allImageAdapter.imagePaths.size();q++){
                    if(q==6){
                        allImageAdapter.imagePaths.remove(q);
                        allImageAdapter.imagePaths.add(q,nativeAd);
                        allImageAdapter.notifyItemChanged(q);
                    }
                    if((q+1)%7==0){
                        allImageAdapter.imagePaths.remove(q);
                        allImageAdapter.imagePaths.add(q,allImageAdapter.nativeAd);
                        allImageAdapter.notifyItemChanged(q);
                    }
                }

                // Native ad is loaded and ready to be displayed
            }
            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked

            }
            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result from BackgroundEraserActivity. The cut-out path is passed on as "user_image" with
        // result 100 when data is present, and this screen closes either way.
        if (requestCode == 100){
            if (data != null){
                Intent intent = new Intent();
                String imgPath=data.getStringExtra(CutOut.CUTOUT_EXTRA_RESULT);
                intent.putExtra("user_image", imgPath);
                setResult(100,intent);

            }
            finish();
        }

    }
    @Override
    public void onBackPressed() {

        // While the folder grid is showing, back returns to the tabs instead of closing the
        // screen.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            folderName.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * The toolbar back icon behaves the same as onBackPressed.
     */
    @OnClick(R.id.iv_back)
    public void onClickBackIcon(View view) {
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            folderName.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
