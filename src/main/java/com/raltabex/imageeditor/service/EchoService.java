/*
 * Declares the Retrofit interface for the app's HTTP calls: each method maps to one relative path
 * and returns a Call that the caller executes or enqueues. Most endpoints are form-encoded POSTs
 * that page with an offset field, sometimes with a limit, and some also add a query parameter. The
 * GET endpoints pass their values as query parameters. Most results come wrapped in ResponseData,
 * while getRemoveBgImage, getEraseImageKey and getCombinationData return their model types
 * directly. No path starts with a slash, so each one resolves under the base URL of whichever
 * Retrofit instance created the service.
 */
package com.raltabex.imageeditor.service;

import com.raltabex.imageeditor.model.BackSubDataModel;
import com.raltabex.imageeditor.model.BackgroundImage;
import com.raltabex.imageeditor.model.EffectClass;
import com.raltabex.imageeditor.model.EraseKeyModel;
import com.raltabex.imageeditor.model.MainAllTempleCategoryDataModel;
import com.raltabex.imageeditor.model.MainBackGroundAllData;
import com.raltabex.imageeditor.model.MainCategory;
import com.raltabex.imageeditor.model.ModelClass;
import com.raltabex.imageeditor.model.StatuesModel;
import com.raltabex.imageeditor.model.StatuesSubCategory;
import com.raltabex.imageeditor.model.StickerClass;
import com.raltabex.imageeditor.model.SubCategory;
import com.raltabex.imageeditor.model.TempBackDataModel;
import com.raltabex.imageeditor.model.TempBackImageDataCombination;
import com.raltabex.imageeditor.model.TemplatFetcherCategory;
import com.raltabex.imageeditor.model.TemplateCategory;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.model.TempletMainCategory;
import com.raltabex.imageeditor.model.User;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface EchoService {
    /**
     * Offset and category both go in the form body.
     */
    @FormUrlEncoded
    @POST("photo-frame-list")
    Call<ResponseData<ArrayList<BackgroundImage>>> getBackGroundImage(@Field("offset") int offset, @Field("category") String category);

    /**
     * Same form fields and result type as getBackGroundImage, but posts to hair-list.
     */
    @FormUrlEncoded
    @POST("hair-list")
    Call<ResponseData<ArrayList<BackgroundImage>>> getFacebookDataList(@Field("offset") int offset, @Field("category") String category);

    /**
     * Takes three parts: the key, the secret and an unnamed file part. The caller builds the key
     * and secret as RequestBody values.
     */
    @Multipart
    @POST("segment")
    Call<ModelClass> getRemoveBgImage(@Part("api_key") RequestBody apiKey, @Part("api_secret") RequestBody apiSecret, @Part MultipartBody.Part file);

    /**
     * Takes no arguments and returns EraseKeyModel unwrapped.
     */
    @GET("get-api-credentials")
    Call<EraseKeyModel> getEraseImageKey();

    @FormUrlEncoded
    @POST("background-sub-categories")
    Call<ResponseData<ArrayList<SubCategory>>> getSubCategoryData(@Field("offset") int offset, @Query("category") String category);

    /**
     * Both values go in the body in parameter order, so limit 10 and offset 20 encode as
     * limit=10&offset=20.
     */
    @FormUrlEncoded
    @POST("backgrounds-categories")
    Call<ResponseData<ArrayList<MainBackGroundAllData>>> getBackGroundAllData(@Field("limit") int limit, @Field("offset") int offset);


    /**
     * Parameters run category, limit, offset, unlike the offset-first methods around it.
     */
    @FormUrlEncoded
    @POST("sticker-list")
    Call<ResponseData<ArrayList<StickerClass>>> getStickers(@Field("category") String category, @Field("limit") int limit, @Field("offset") int offset);

    /**
     * Posts to templates-categories, which is a different path from the template-categories used
     * by getTempMainData and getTemplatCategoty.
     */
    @FormUrlEncoded
    @POST("templates-categories")
    Call<ResponseData<ArrayList<MainAllTempleCategoryDataModel>>> getTempAllData(@Field("limit") int limit, @Field("offset") int offset);

    /**
     * The is_featured value is a free String sent as a query parameter, so the caller decides its
     * exact text.
     */
    @FormUrlEncoded
    @POST("sub-categories")
    Call<ResponseData<ArrayList<BackSubDataModel>>> getBackMainData(@Field("offset") int offset, @Query("is_featured") String type);

    /**
     * Shares its path with getTemplatCategoty but adds the is_featured query and parses into
     * TempletMainCategory.
     */
    @FormUrlEncoded
    @POST("template-categories")
    Call<ResponseData<ArrayList<TempletMainCategory>>> getTempMainData(@Field("offset") int offset, @Query("is_featured") String type);

    /**
     * The first argument is sent under the key "limit" and the second under "offset".
     */
    @GET("latest-background-templates")
    Call<TempBackImageDataCombination> getCombinationData(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * Limit and offset travel as query parameters, and the wrapped payload is a single
     * TempBackDataModel rather than a list.
     */
    @GET("template-background")
    Call<ResponseData<TempBackDataModel>> getTempletBackGroundDataList(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * Sends only offset, with no limit field.
     */
    @FormUrlEncoded
    @POST("template-categories")
    Call<ResponseData<ArrayList<TemplateCategory>>> getTemplatCategoty(@Field("offset") int offset);

    /**
     * Limit and offset go in the body, and category goes in the query string.
     */
    @FormUrlEncoded
    @POST("template-sub-categories")
    Call<ResponseData<ArrayList<TemplateSubCategory>>> getTempletSubCategoryData(@Field("limit") int limit, @Field("offset") int offset, @Query("category") String category);

    /**
     * Same path and field as getBgImaegCtaegory, and both return MainCategory lists;
     * getBackMainData also posts here but sends is_featured and uses a different model.
     */
    @FormUrlEncoded
    @POST("sub-categories")
    Call<ResponseData<ArrayList<MainCategory>>> getMainCategoryName(@Field("offset") int offset);

    /**
     * Same path as getSubCategoryData, but with an is_featured query and MainCategory results.
     */
    @FormUrlEncoded
    @POST("background-sub-categories")
    Call<ResponseData<ArrayList<MainCategory>>> getFeaturedBackGroundSubCategoryData(@Field("offset") int offset, @Query("is_featured") String type);

    /**
     * Same path as getTempletSubCategoryData, but sends only offset plus the is_featured query.
     */
    @FormUrlEncoded
    @POST("template-sub-categories")
    Call<ResponseData<ArrayList<TemplatFetcherCategory>>> getFeaturedTempletCategoryData(@Field("offset") int offset, @Query("is_featured") String type);


    //Background  Categories
    @FormUrlEncoded
    @POST("sub-categories")
    Call<ResponseData<ArrayList<MainCategory>>> getBgImaegCtaegory(@Field("offset") int offset);

    /**
     * A GET with no parameters.
     */
    @GET("effect-types")
    Call<ResponseData<ArrayList<EffectClass>>> getEffectList();

    @GET("status-category")
    Call<ResponseData<ArrayList<StatuesModel>>> getStatuesCategoryData();

    /**
     * Offset goes in the body and category in the query string, as in getSubCategoryData.
     */
    @FormUrlEncoded
    @POST("status")
    Call<ResponseData<ArrayList<StatuesSubCategory>>> getStatuesSubCategoryData(@Field("offset") int offset, @Query("category") String category);

    //For Login Api
    @FormUrlEncoded
    @POST("api/login")
    Call<ResponseData<User>> getData(@Field("token") String token);

}
