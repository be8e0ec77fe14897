/*
 * Runs a share screen: a QR image and a link chosen by server mode, a grid of three share targets,
 * and a row that copies the link. Tapping a target calls share, which either opens an SMS with the
 * link or hands it to a ShareSDK platform whose listener shows a toast for each outcome. Every
 * grid tap passes an empty image URL, so platform shares take the shareWithDefaultIcon path. That
 * path asks for storage permission and attaches a bundled icon, saved as a file and reused on
 * later shares. shareUrl is set once in initData and read by both the grid and the copy handler,
 * while setupActivityComponent injects nothing.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.mine.bean.ShareModuleInfo;

@Route(path = "/mine/ShareActivity")
public class ShareActivity extends BaseActivity {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.ivCode_QR)
    ImageView ivCodeQR;
    @BindView(R2.id.layCopy)
    LinearLayout layCopy;
    /**
     * Empty until initData picks a link. The copy handler refuses to copy while it is still empty.
     */
    String shareUrl = "";
    @BindView(R2.id.rcvShare)
    RecyclerView rcvShare;
    /**
     * Serves as the adapter's data and is also read by position in the click listener, so both
     * always see the same entries.
     */
    List<ShareModuleInfo> shareModules = new ArrayList<>();
    @Override
    public void setupActivityComponent( com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView( Bundle savedInstanceState) {
        return R.layout.mine_activity_share;
    }

    @Override
    public void initData( Bundle savedInstanceState) {
        publicToolbar.setTitle("分享推荐");

        //设置二维码
        if (ZwtUtils.isTestServer()) {
            ivCodeQR.setImageResource(R.drawable.mine_img_code_qr_project);
            shareUrl = "http://project.example:9011/mobile.html";
        } else {
            ivCodeQR.setImageResource(R.drawable.mine_img_code_qr);
            shareUrl = "http://portal.example";
        }

        // Clearing first keeps a repeated initData from adding the three entries twice.
        shareModules.clear();

        // Each entry's type string is the key passed to share. One type goes to SMS and the others
        // are used as the ShareSDK platform name.
        ShareModuleInfo sms = new ShareModuleInfo();
        sms.setTitle("短信");
        sms.setType("SMS");
        sms.setImageResId(R.drawable.mine_img_share_sms);
        shareModules.add(sms);

        ShareModuleInfo wechat = new ShareModuleInfo();
        wechat.setTitle("微信好友");
        wechat.setType("Wechat");
        wechat.setImageResId(R.drawable.mine_img_share_weixin);
        shareModules.add(wechat);

        ShareModuleInfo wxMoments = new ShareModuleInfo();
        wxMoments.setTitle("微信朋友圈");
        wxMoments.setType("WechatMoments");
        wxMoments.setImageResId(R.drawable.mine_img_share_wemoment);
        shareModules.add(wxMoments);

        ShareModuleAdapter moduleAdapter = new ShareModuleAdapter(shareModules);
        // Four columns with three entries gives a single row with one empty cell.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rcvShare, new GridLayoutManager(this, 4));
        rcvShare.setAdapter(moduleAdapter);
        moduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes shareModules, the same list the adapter displays.
                ShareModuleInfo shareModuleInfo = shareModules.get(position);
                if (shareModuleInfo.getType().equals("Wechat")
                        || shareModuleInfo.getType().equals("WechatMoments")
                        || shareModuleInfo.getType().equals("QQ")) {
                } else if (shareModuleInfo.getType().equals("SMS")) {
                }

                // The fourth argument is always empty, which sends every platform share through
                // the default-icon path in shareViaPlatform.
                share(shareModuleInfo.getType(), "政务通讯录", shareUrl, "");
            }
        });
    }

    private void share(String phoneType, String title, String shareUrl, String shareImgUrl){
        if (phoneType == "SMS") {
            // The message body is the fixed prefix and title, then the link on a new line.
            PhoneUtils.sendSmsBody(this,"来自政务通App：【" + title + "】\n" + shareUrl);
        } else {
            // The type string from the grid entry is looked up directly as a ShareSDK platform
            // name.
            Platform platform = ShareSDK.getPlatform(phoneType);
            // The listener is set before shareViaPlatform calls share, so completion, error and
            // cancel each produce their own toast.
            platform.setPlatformActionListener(new PlatformActionListener() {
                //回调信息，可以在这里获取详细的分享信息
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                    ToastUtils.showShort("分享成功");
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    ToastUtils.showShort("分享失败");
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    ToastUtils.showShort("取消分享");
                }
            });
            shareViaPlatform(platform, phoneType, title, shareUrl, shareImgUrl);
        }
    }

    private void shareViaPlatform(Platform platform, String phoneType, String title, String shareUrl, String shareImgUrl) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(4);

        // Title and text both carry the title, and titleUrl and url both carry the link. The site
        // name comes from the app-name string resource.
        shareParams.setTitle(title);
        shareParams.setTitleUrl(shareUrl);
        shareParams.setText(title);
        shareParams.setUrl(shareUrl);
        shareParams.setSite(getString(R.string.public_name_app));
        shareParams.setSiteUrl("http://portal.example");
        // With no image URL the share call is delayed until a permission result arrives. With a
        // URL it is sent at once, with no permission request.
        if (TextUtils.isEmpty(shareImgUrl)) {
            shareWithDefaultIcon(platform, shareParams);
        } else {
            shareParams.setImageUrl(shareImgUrl.startsWith("https://") ? (shareImgUrl.replace("https://", "http://")) : shareImgUrl);
            platform.share(shareParams);
            ToastUtils.showShort("正在调启第三方分享平台...");
        }
    }

    private void shareWithDefaultIcon(Platform platform, Platform.ShareParams shareParams) {
        // The request is asynchronous, and share is only called from the success callback. If
        // permission is denied, a toast is shown and nothing is shared.
        com.jess.arms.utils.PermissionUtil.externalStorage(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The icon is cached under the app's image directory. When the file already exists
                // it is reused without decoding the drawable again.
                File iconFile = new File(ZwtUtils.getImageDir(), "shareIcon.jpg");
                if (FileUtils.isFileExists(iconFile)) {
                    shareParams.setImagePath(iconFile.getPath());
                } else {
                    // The bundled drawable is decoded and written out as bytes. If the write
                    // fails, the bitmap itself is attached instead of a file path, so the share
                    // still has an image.
                    Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.mine_logo_notification);
                    if (FileIOUtils.writeFileFromBytesByStream(iconFile, ImageUtils.bitmap2Bytes(iconBitmap))) {
                        shareParams.setImagePath(iconFile.getPath());
                    } else {
                        shareParams.setImageData(iconBitmap);
                    }
                }
                // Both branches above leave an image on shareParams before the share is started.
                platform.share(shareParams);
                ToastUtils.showShort("正在调启第三方分享平台...");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // Both denial callbacks show the same long toast asking the user to grant storage
                // access and share again.
                ToastUtils.showLong("分享无图片的内容，需要生成并使用默认图片，请授权本地存储权限后，重新分享!");
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showLong("分享无图片的内容，需要生成并使用默认图片，请授权本地存储权限后，重新分享!");
            }
        }, new RxPermissions(this), com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }

    /**
     * Butterknife binds this method only to layCopy, and the id check below handles nothing else.
     */
    @OnClick(R2.id.layCopy)
    public void onViewClicked( View view) {
        if (view.getId() == R.id.layCopy) {
            //复制链接
            String shareText = shareUrl;
            if (TextUtils.isEmpty(shareText)) {
                Toast.makeText(getApplicationContext(), "复制失败,当前链接为空", Toast.LENGTH_SHORT).show();
            } else {
                // From API 11 the content ClipboardManager stores a labelled plain-text clip.
                // Older versions fall back to the text ClipboardManager, which stores the string
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("zwtApkUrl", shareText));
                } else {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(shareText);
                }
                Toast.makeText(getApplicationContext(), "链接复制成功,您可以粘贴分享给好友", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Renders each share entry's icon and title into the grid item layout. It is an inner class,
     * so each instance holds a reference to this activity.
     */
    class ShareModuleAdapter extends BaseQuickAdapter<ShareModuleInfo, BaseViewHolder> {
        public ShareModuleAdapter( List<ShareModuleInfo> list) {
            super(R.layout.mine_adapter_share_module_item, list);
        }

        @Override
        protected void convert( BaseViewHolder baseViewHolder,  ShareModuleInfo module) {
            baseViewHolder.setImageResource(R.id.grid_item_img, module.getImageResId());
            baseViewHolder.setText(R.id.grid_item_tv, module.getTitle());
        }
    }
}
