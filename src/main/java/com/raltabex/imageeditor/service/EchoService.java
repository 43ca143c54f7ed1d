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

import o.b0;
import o.j0;

import app.annotations.b;
import app.annotations.d;
import app.annotations.e;
import app.annotations.j_2;
import app.annotations.m_2;
import app.annotations.o_2;
import app.annotations.r_2;

/**
 * Paths have no leading slash. Each one is read relative to the base of the client the service is
 * built from.
 */
public interface EchoService {
    @d
    @m_2("photo-frame-list")
    r.d<ResponseData<ArrayList<BackgroundImage>>> getBackGroundImage(@b("offset") int offset, @b("category") String category);

    @d
    @m_2("hair-list")
    r.d<ResponseData<ArrayList<BackgroundImage>>> getFacebookDataList(@b("offset") int offset, @b("category") String category);

    /**
     * Takes three parts: the key, the secret and an unnamed file part. The caller builds the key
     * and secret as j0 values.
     */
    @j_2
    @m_2("segment")
    r.d<ModelClass> getRemoveBgImage(@o_2("api_key") j0 RequestBody1, @o_2("api_secret") j0 RequestBody2, @o_2 b0.b file);

    @e("get-api-credentials")
    r.d<EraseKeyModel> getEraseImageKey();

    @d
    @m_2("background-sub-categories")
    r.d<ResponseData<ArrayList<SubCategory>>> getSubCategoryData(@b("offset") int offset, @r_2("category") String category);

    @d
    @m_2("backgrounds-categories")
    r.d<ResponseData<ArrayList<MainBackGroundAllData>>> getBackGroundAllData(@b("limit") int limit, @b("offset") int offset);


    @d
    @m_2("sticker-list")
    r.d<ResponseData<ArrayList<StickerClass>>> getStickers(@b("category") String category, @b("limit") int limit, @b("offset") int offset);

    @d
    @m_2("templates-categories")
    r.d<ResponseData<ArrayList<MainAllTempleCategoryDataModel>>> getTempAllData(@b("limit") int limit, @b("offset") int offset);

    /**
     * "sub-categories" also backs getMainCategoryName and the Background Categories method below,
     * and those read MainCategory instead of BackSubDataModel. A change to that path touches all
     * three.
     */
    @d
    @m_2("sub-categories")
    r.d<ResponseData<ArrayList<BackSubDataModel>>> getBackMainData(@b("offset") int offset, @r_2("is_featured") String type);

    /**
     * Shares "template-categories" with getTemplatCategoty. The two differ only in the extra
     * is_featured value and in the item type read back.
     */
    @d
    @m_2("template-categories")
    r.d<ResponseData<ArrayList<TempletMainCategory>>> getTempMainData(@b("offset") int offset, @r_2("is_featured") String type);

    /**
     * The first argument is sent under the key "limit" and the second under "offset", whatever
     * their Java names say.
     */
    @e("latest-background-templates")
    r.d<TempBackImageDataCombination> getCombinationData(@r_2("limit") int offset, @r_2("offset") int offset1);

    @e("template-background")
    r.d<ResponseData<TempBackDataModel>> getTempletBackGroundDataList(@r_2("limit") int limit, @r_2("offset") int offset);

    @d
    @m_2("template-categories")
    r.d<ResponseData<ArrayList<TemplateCategory>>> getTemplatCategoty(@b("offset") int offset);

    @d
    @m_2("template-sub-categories")
    r.d<ResponseData<ArrayList<TemplateSubCategory>>> getTempletSubCategoryData(@b("limit") int limit, @b("offset") int offset, @r_2("category") String category);

    @d
    @m_2("sub-categories")
    r.d<ResponseData<ArrayList<MainCategory>>> getMainCategoryName(@b("offset") int offset);

    /**
     * Shares its path with getSubCategoryData. It sends is_featured as a String in place of a
     * category and reads MainCategory items.
     */
    @d
    @m_2("background-sub-categories")
    r.d<ResponseData<ArrayList<MainCategory>>> getFeaturedBackGroundSubCategoryData(@b("offset") int offset, @r_2("is_featured") String type);

    /**
     * Shares its path with getTempletSubCategoryData but sends no limit. The featured filter goes
     * as a String.
     */
    @d
    @m_2("template-sub-categories")
    r.d<ResponseData<ArrayList<TemplatFetcherCategory>>> getFeaturedTempletCategoryData(@b("offset") int offset, @r_2("is_featured") String type);


    //Background  Categories
    @d
    @m_2("sub-categories")
    r.d<ResponseData<ArrayList<MainCategory>>> getBgImaegCtaegory(@b("offset") int offset);

    @e("effect-types")
    r.d<ResponseData<ArrayList<EffectClass>>> getEffectList();

    @e("status-category")
    r.d<ResponseData<ArrayList<StatuesModel>>> getStatuesCategoryData();

    @d
    @m_2("status")
    r.d<ResponseData<ArrayList<StatuesSubCategory>>> getStatuesSubCategoryData(@b("offset") int offset, @r_2("category") String category);

    //For Login Api
    @d
    @m_2("api/login")
    r.d<ResponseData<User>> getData(@b("token") String token);

}
