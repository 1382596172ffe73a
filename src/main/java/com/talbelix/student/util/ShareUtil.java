/*
 * Shows a bottom share sheet for a community post and sends each choice either to an in-app
 * forward screen or to the share library, for WeChat Moments, WeChat, QQ or QZone. communityShare
 * builds the sheet on the UI thread and keeps it in a static field that every button handler
 * closes after acting. External choices go through WXshowShare, which turns the post's title,
 * content and image into a web card that links to Contents.COMMUNITY_URL followed by the forward
 * id. Every share reports back to one shared static listener, and that listener acts only on
 * errors.
 */
package com.talbelix.student.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.talbelix.student.R;
import com.talbelix.student.content.Contents;
import com.talbelix.student.module.community.publish.activity.ForwardActivity;
import com.talbelix.student.widget.mypopwindow.CommonPopupWindow;

public class ShareUtil {
    /**
     * Holds the sheet from the latest communityShare call, which replaces it. Handlers read this
     * field when clicked, so they dismiss whichever sheet it holds at that moment.
     */
    public static CommonPopupWindow popupWindow;

    /**
     * context must be an Activity because it is cast straight away; any other Context throws
     * ClassCastException. The four strings are captured for both the forward intent and the
     * external share card.
     */
    public static void communityShare(final Context context, final String title, final String content, final String imageUrl, final String forwardId) {
        final Activity activity = (Activity) context;
        // Creating and showing the window is posted to the UI thread, so this method may be called
        // from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Full width and content height. setBackGroundLevel dims the rest of the screen
                // while the sheet is open.
                popupWindow = new CommonPopupWindow.Builder(activity)
                        .setView(R.layout.pop_share)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                        .setAnimationStyle(R.style.anim_menu_pop)//设置动画
                        .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                            @Override
                            public void getChildView(View view, int layoutResId) {
                                // Forward opens ForwardActivity with the post's id, image, title
                                // (under the "name" key) and content, then closes the sheet.
                                view.findViewById(R.id.share_trend).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //转发
                                        Intent forward = new Intent(activity, ForwardActivity.class);
                                        forward.putExtra("forwardId", forwardId);
                                        forward.putExtra("imageUrl", imageUrl);
                                        forward.putExtra("name", title);
                                        forward.putExtra("content", content);
                                        activity.startActivity(forward);
                                        popupWindow.dismiss();
                                    }
                                });
                                view.findViewById(R.id.activity_onepicture_wxpy).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Every external target logs the same statistics event
                                        // before handing off. The link is COMMUNITY_URL with
                                        // forwardId appended; for example, forwardId "42" gives
                                        // COMMUNITY_URL followed by 42.
                                        UmengStatisticsUtil.statisticsEvent(activity, "1776");
                                        WXshowShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, content, imageUrl, Contents.COMMUNITY_URL+forwardId);
                                        popupWindow.dismiss();
                                    }
                                });

                                view.findViewById(R.id.activity_onepicture_wx).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UmengStatisticsUtil.statisticsEvent(activity, "1776");
                                        WXshowShare(activity, SHARE_MEDIA.WEIXIN, title, content, imageUrl, Contents.COMMUNITY_URL+forwardId);
                                        popupWindow.dismiss();
                                    }
                                });

                                view.findViewById(R.id.activity_onepicture_qq).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UmengStatisticsUtil.statisticsEvent(activity, "1776");
                                        WXshowShare(activity, SHARE_MEDIA.QQ, title, content, imageUrl, Contents.COMMUNITY_URL+forwardId);
                                        popupWindow.dismiss();
                                    }
                                });
                                view.findViewById(R.id.activity_onepicture_kj).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UmengStatisticsUtil.statisticsEvent(activity, "1776");
                                        WXshowShare(activity, SHARE_MEDIA.QZONE, title, content, imageUrl, Contents.COMMUNITY_URL+forwardId);
                                        popupWindow.dismiss();
                                    }
                                });

                                // Cancel only closes the sheet; nothing is shared or logged.
                                view.findViewById(R.id.ll_cancle).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        popupWindow.dismiss();
                                    }
                                });
                            }
                        })
                        .setOutsideTouchable(true)
                        .create();

                // The content view supplies the window token. Gravity.BOTTOM with zero offsets
                // pins the sheet to the bottom edge of the screen.
                popupWindow.showAtLocation(activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Shared by every share call. Start, result and cancel are ignored, and only an error shows a
     * centered toast.
     */
    public static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showToastCenter("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Builds a web card whose thumbnail is a remote image when imageUrl is non-empty, with
     * imageUrl appended as a path to a fixed server base. Otherwise the thumbnail is the app logo,
     * so the card always carries an image.
     */
    static void WXshowShare(Activity activity, SHARE_MEDIA platform, String title, String content, String imageUrl, String url) {
        try {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            if (!TextUtils.isEmpty(imageUrl)) {
                UMImage image = new UMImage(activity, "http://203.0.113.10:9001/" + imageUrl);
                web.setThumb(image);
            } else {
                UMImage image = new UMImage(activity, R.mipmap.ic_logo);
                web.setThumb(image);
            }
            // Null or empty content gives an empty description; any other content is converted
            // through TbUtil.utf8ToString first.
            web.setDescription(TextUtils.isEmpty(content) ? "" : TbUtil.utf8ToString(content));

            // ShareAction needs the Activity to start the chosen platform. The outcome arrives on
            // umShareListener.
            new ShareAction(activity).withMedia(web)
                    .setPlatform(platform)
                    .setCallback(ShareUtil.umShareListener)
                    .share();
        } catch (NullPointerException e) {
            // A NullPointerException raised while building or sending is printed and swallowed.
            // The caller still dismisses the sheet, and no error toast appears.
            e.printStackTrace();
        }
    }

}
