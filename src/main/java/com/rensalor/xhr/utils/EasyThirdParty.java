/*
 * Shares text, links or images to social platforms through the share library and tells the caller
 * when a platform's app is missing. Each share method turns an image argument into a UMImage by
 * testing whether it is a String, File, Integer resource id, Bitmap or byte array. It then builds
 * a ShareAction for the given Activity and passes on the caller's listener as the callback.
 * showShare is static and opens a share board before sharing. The instance methods share straight
 * to a platform passed in. shareImage and sharePureImage first check that the platform app is
 * installed and otherwise hand off to unInstallToast.
 */
package com.rensalor.xhr.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.rensalor.xhr.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;

/**
 * 第三方登陆、分享
 */

public class EasyThirdParty {
    private static EasyThirdParty mEasyThirdParty;

    private EasyThirdParty() {

    }

    /**
     * Creates the instance on first use; it has no fields, so any instance behaves the same.
     */
    public static EasyThirdParty getInstance() {
        if (mEasyThirdParty == null) {
            mEasyThirdParty = new EasyThirdParty();
        }
        return mEasyThirdParty;
    }

    /**
     * @param mContext     上下文
     * @param title        标题
     * @param content      主题
     * @param imageObj     图片（可以是String,File,int资源ID）
     * @param url          分享链接
     * @param shareListner 分享回调接口
     */
    public static void showShare(final Context mContext, final String title, final String content, final Object imageObj, final String url, final UMShareListener shareListner) {
        // mContext must be an Activity or the cast throws ClassCastException, and the board offers
        // only WEIXIN and WEIXIN_CIRCLE.
        new ShareAction((Activity) mContext)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // With no image, only the title is shared as plain text; content and url
                        // are not used, and the target comes from snsPlatform.mPlatform instead of
                        // share_media.
                        if (imageObj == null) {
                            new ShareAction((Activity) mContext)
                                    .setPlatform(snsPlatform.mPlatform)
                                    .withText(title)
                                    .setCallback(shareListner)
                                    .share();
                        } else {
                            // An image object of any other type leaves image null, so the link is
                            // shared with a null thumbnail.
                            UMImage image = null;
                            if (imageObj instanceof String) {
                                image = new UMImage(mContext, (String) imageObj);
                            } else if (imageObj instanceof File) {
                                image = new UMImage(mContext, (File) imageObj);
                            } else if (imageObj instanceof Integer) {
                                image = new UMImage(mContext, (int) imageObj);
                            } else if (imageObj instanceof Bitmap) {
                                image = new UMImage(mContext, (Bitmap) imageObj);
                            } else if (imageObj instanceof byte[]) {
                                image = new UMImage(mContext, (byte[]) imageObj);
                            }
                            // The link card carries url as its target, title and content as its
                            // text, and the image as thumbnail.
                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);
                            web.setDescription(content);
                            web.setThumb(image);
                            new ShareAction((Activity) mContext)
                                    .withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(shareListner)
                                    .share();
                        }
                    }
                }).open();
    }

    /**
     * 分享链接
     * @param title 可以是int ID 也可以是String
     * @param imageObject 可以是url、File、byteArray、bitmap、resId
     */
    public void shareUrl(Activity activity, SHARE_MEDIA platForm, Object title, String content, String url, Object imageObject, UMShareListener umShareListener) {
        // A String title is used as it is and an Integer is looked up as a string resource; any
        // other type leaves the title null.
        String titleStr = null;
        if (title instanceof String) {
            titleStr = (String) title;
        } else if (title instanceof Integer) {
            titleStr = activity.getResources().getString((int) title);
        }
        // The same five type checks as in showShare; unmatched types give a null thumbnail.
        UMImage image = null;
        if (imageObject instanceof String) {
            image = new UMImage(activity, (String) imageObject);
        } else if (imageObject instanceof File) {
            image = new UMImage(activity, (File) imageObject);
        } else if (imageObject instanceof Integer) {
            image = new UMImage(activity, (int) imageObject);
        } else if (imageObject instanceof Bitmap) {
            image = new UMImage(activity, (Bitmap) imageObject);
        } else if (imageObject instanceof byte[]) {
            image = new UMImage(activity, (byte[]) imageObject);
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(titleStr);
        web.setThumb(image);
        web.setDescription(content);
        new ShareAction(activity)
                .setPlatform(platForm)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享图片
     */
    public void shareImage(Activity activity, SHARE_MEDIA platForm, String content, Object imageObject, UMShareListener umShareListener) {
        // The install check runs before any share object is built, so a missing app never reaches
        // ShareAction.
        boolean isInstall = UMShareAPI.get(activity).isInstall(activity, platForm);
        if (!isInstall) {
            unInstallToast(activity, platForm, umShareListener);
            return;
        }
        // A null image falls back to a text-only share of content.
        if(imageObject == null){
            new ShareAction(activity)
                    .setPlatform(platForm)
                    .withText(content)
                    .setCallback(umShareListener)
                    .share();
            return;
        }
        UMImage image = null;
        if (imageObject instanceof String) {
            image = new UMImage(activity, (String) imageObject);
        } else if (imageObject instanceof File) {
            image = new UMImage(activity, (File) imageObject);
        } else if (imageObject instanceof Integer) {
            image = new UMImage(activity, (int) imageObject);
        } else if (imageObject instanceof Bitmap) {
            image = new UMImage(activity, (Bitmap) imageObject);
        } else if (imageObject instanceof byte[]) {
            image = new UMImage(activity, (byte[]) imageObject);
        }
        // Sends content and the image together in one share.
        new ShareAction(activity)
                .setPlatform(platForm)
                .withText(content)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 单纯的分享图片
     */
    public void sharePureImage(Activity activity, SHARE_MEDIA platForm, Object imageObject, UMShareListener umShareListener) {
        boolean isInstall = UMShareAPI.get(activity).isInstall(activity, platForm);
        if (!isInstall) {
            unInstallToast(activity, platForm, umShareListener);
            return;
        }
        // imageObject must match one of the five types, since image is used directly below when
        // its thumbnail is set.
        UMImage image = null;
        if (imageObject instanceof String) {
            image = new UMImage(activity, (String) imageObject);
        } else if (imageObject instanceof File) {
            image = new UMImage(activity, (File) imageObject);
        } else if (imageObject instanceof Integer) {
            image = new UMImage(activity, (int) imageObject);
        } else if (imageObject instanceof Bitmap) {
            image = new UMImage(activity, (Bitmap) imageObject);
        } else if (imageObject instanceof byte[]) {
            image = new UMImage(activity, (byte[]) imageObject);
        }
        // The image's thumbnail is always the app's round launcher icon, whatever image is shared.
        image.setThumb(new UMImage(activity, R.mipmap.ic_launcher_round));
        //纯图片分享
        new ShareAction(activity)
                .setPlatform(platForm)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Only WEIXIN, QQ and SINA produce a toast and a cancel callback; for any other platform
     * nothing happens and the listener is not notified. listener is typed Object so auth and share
     * listeners both fit, and auth listeners receive -1 as the action code.
     */
    private void unInstallToast(Activity activity, SHARE_MEDIA platForm, Object listener){
        // platName holds the display name that is placed before the message text in each toast.
        String platName = "";
        if(platForm == SHARE_MEDIA.WEIXIN){
            platName = "微信";
            Toast.makeText(activity, platName+"未安装", Toast.LENGTH_SHORT).show();
            if(listener instanceof UMAuthListener){
                ((UMAuthListener)listener).onCancel(platForm, -1);
            }else if(listener instanceof UMShareListener){
                ((UMShareListener)listener).onCancel(platForm);
            }
        }else if(platForm == SHARE_MEDIA.QQ){
            platName = "QQ";
            Toast.makeText(activity, platName+"未安装", Toast.LENGTH_SHORT).show();
            if(listener instanceof UMAuthListener){
                ((UMAuthListener)listener).onCancel(platForm, -1);
            }else if(listener instanceof UMShareListener){
                ((UMShareListener)listener).onCancel(platForm);
            }
        }else if(platForm == SHARE_MEDIA.SINA){
            platName = "微博";
            Toast.makeText(activity, platName+"未安装", Toast.LENGTH_SHORT).show();
            if(listener instanceof UMAuthListener){
                ((UMAuthListener)listener).onCancel(platForm, -1);
            }else if(listener instanceof UMShareListener){
                ((UMShareListener)listener).onCancel(platForm);
            }
        }
    }
}
