/*
 * Screen for viewing, adding and deleting a contact's passport photos, which are kept as one
 * comma-separated string of file names in photoBuffer. The list is seeded from the "license"
 * intent extra. New photos come from the camera (compressed with Luban first) or from the gallery
 * picker; each one is Base64-encoded and uploaded, and the returned name is appended to
 * photoBuffer. After each add or delete, the whole buffer is sent to modifyUserInfo. On success it
 * is written to the matching Realm users and to AppPrefs, and the list is rebuilt from it.
 * Selection mode, opened from the title bar, lets the user pick photos to delete.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;
import com.talrivex.modulecontacts.mvp.ui.adapter.PassportPhotoAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.mediascanner.MediaScanner;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.BitmapUtils;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.contacts.bean.PassportPhotoItemBean;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传证件照
 */
public class UploadPassportPhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Comma-separated photo names passed in as the "license" extra; read only at startup, to seed
     * photoBuffer and the initial list.
     */
    private String license;
    /**
     * contactId and govId identify the contact both in the modifyUserInfo request and in the Realm
     * User query.
     */
    private String contactId;
    private String govId;

    private RecyclerView recyclerView;

    private TextView uploadTextView;
    /**
     * The select-all text and the checkbox icon share a Boolean tag that records whether
     * everything is selected; onClick reads it from whichever view was tapped, so every change
     * sets it on both.
     */
    private TextView selectAllTextView;
    private TextView cancelTextView;
    private TextView deleteTextView;

    private ImageView selectImageView;

    private LinearLayout selectLayout;

    private TitleBar titleBar;

    /**
     * Its data is the displayed list, and its selectable flag tells browse mode apart from
     * selection mode.
     */
    private PassportPhotoAdapter photoAdapter;
    /**
     * Created lazily on first use and reused by both the upload and the update requests.
     */
    private LoadingDialog loadingDialog;
    /**
     * The comma-separated names sent to the server. Each action changes it before its request;
     * after an unsuccessful update response it is rebuilt from the adapter's list so that the two
     * match again.
     */
    private StringBuffer photoBuffer;

    /**
     * Builds the non-cancelable, lightly dimmed dialog only once; later calls just replace the
     * txt_load text and show the same instance again.
     */
    private void showLoadingDialog(String tip) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setDimAmount(0.1f);
        }
        TextView textView = loadingDialog.findViewById(R.id.txt_load);
        textView.setText(tip);
        loadingDialog.show();
    }

    /**
     * Loads the image at path as a Bitmap through Glide and Base64-encodes it into the first of
     * three image slots. The slots are posted to uploadImage with the user token, and both
     * blocking calls run on the io scheduler. On success the returned name is appended to
     * photoBuffer, and updatePassportPhoto then saves the full list.
     */
    private void uploadImage(String path) {
        Observable.create((ObservableOnSubscribe<String[]>) emitter -> {

            String imgByteStr1 = "";
            String imgByteStr2 = "";
            String imgByteStr3 = "";
            // Slots two and three stay empty strings; only the first slot carries the image.
            String[] strings = new String[]{imgByteStr1, imgByteStr2, imgByteStr3};
            Future<Bitmap> future = Glide.with(UploadPassportPhotoActivity.this)
                    .asBitmap()
                    .load(path)
                    .submit();
            try {
                // Blocks until Glide has decoded the bitmap. If decoding fails, the error is
                // passed on and no upload is made.
                Bitmap bitmap = future.get();
                imgByteStr1 = BitmapUtils.toBase64(bitmap);
                strings[0] = imgByteStr1;
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                if (!emitter.isDisposed()) emitter.onError(e);
                return;
            }

            emitter.onNext(strings);
            emitter.onComplete();

        }).flatMap((Function<String[], ObservableSource<BaseResponse<String>>>) strings -> {

            BaseResponse<String> baseResponse = new BaseResponse<>();
            String fileNamesStr = "";
            // The request is made only if at least one slot is non-empty; otherwise setSuccess is
            // never called and the result is an empty string.
            if (!TextUtils.isEmpty(strings[0]) ||
                    !TextUtils.isEmpty(strings[1]) ||
                    !TextUtils.isEmpty(strings[2])) {
                Map<String, String> map = new HashMap<>();
                map.put("token", AppPrefs.getUserToken());
                map.put("imgByteStr1", strings[0]);
                map.put("imgByteStr2", strings[1]);
                map.put("imgByteStr3", strings[2]);

                BaseResponse<List<String>> imageNameResponse =
                        ArmsUtils.obtainAppComponentFromContext(this)
                                .repositoryManager()
                                .obtainRetrofitService(ContactApi.class)
                                .uploadImage(map)
                                .blockingFirst();
                if(imageNameResponse.isSuccess()){
                    // fileNamesStr ends up as the last name in the result list; an empty list
                    // leaves it as an empty string.
                    for (int i = 0; i < imageNameResponse.getResult().size(); i++) {
                        fileNamesStr = imageNameResponse.getResult().get(i);
                    }
                }
                baseResponse.setSuccess(imageNameResponse.isSuccess());
            }
            baseResponse.setResult(fileNamesStr);
            return Observable.fromArray(baseResponse);
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("上传中"))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDialog)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    // Delivered on the main thread through observeOn. doFinally dismisses the
                    // loading dialog, and the stream ends if the activity is destroyed.
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            // A comma goes only between names: an empty buffer plus "a.jpg" gives
                            // "a.jpg", and adding "b.jpg" then gives "a.jpg,b.jpg".
                            if (photoBuffer.length() == 0) {
                                photoBuffer.append(response.getResult());
                            } else {
                                photoBuffer.append(",").append(response.getResult());
                            }
                            // The new name is now in photoBuffer but not yet in the list; the list
                            // is rebuilt from the buffer only after the update succeeds.
                            updatePassportPhoto();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }


    /**
     * Does nothing if no dialog has been created yet; both requests use it as their doFinally
     * action.
     */
    private void hideDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }


    /**
     * Nothing is injected here; this class takes network services and the error handler from the
     * app component where it needs them.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.contacts_activity_upload_passport_photo;
    }


    /**
     * The title bar's right view enters selection mode, but only when at least one photo is
     * listed; every other button is handled in onClick.
     */
    private void initListeners() {
        titleBar.getRightCustomView().setOnClickListener(v -> {
            if (!photoAdapter.getData().isEmpty()) {
                showOrHideSelectView(true);
            }
        });
        selectImageView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        deleteTextView.setOnClickListener(this);
        selectAllTextView.setOnClickListener(this);
        uploadTextView.setOnClickListener(this);
    }

    /**
     * Must run before initAdapter. Seeding photoBuffer with license means a later upload adds to
     * the existing names instead of replacing them.
     */
    private void initIntentData() {
        license = getIntent().getStringExtra("license");
        contactId = getIntent().getStringExtra("ContactId");
        govId = getIntent().getStringExtra("GovId");
        photoBuffer = new StringBuffer();
        if (license != null && !license.isEmpty()) {
            photoBuffer.append(license);
        }
    }

    /**
     * A tap toggles an item only while the adapter is selectable. The initial list has one
     * unselected item per comma-separated name in license.
     */
    private void initAdapter() {
        photoAdapter = new PassportPhotoAdapter(R.layout.contacts_item_passport_license);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (photoAdapter.getSelectable()) {
                    toggleItemSelection(position);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(photoAdapter);
        if (license != null && !license.isEmpty()) {
            // split drops trailing empty strings, so "a.jpg,b.jpg," gives two items.
            String[] s = license.split(",");
            List<PassportPhotoItemBean> list = new ArrayList<>();
            for (int i = 0; i < s.length; i++) {
                PassportPhotoItemBean bean = new PassportPhotoItemBean();
                bean.setSelect(false);
                bean.setPic(s[i]);
                list.add(bean);
            }
            photoAdapter.setNewData(list);
        }
    }


    /**
     * Order matters: the intent data feeds the adapter, and the views must be found before the
     * adapter and the listeners are attached to them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initIntentData();
        initViews();
        initAdapter();
        initListeners();
    }


    /**
     * Compresses the files with Luban into the app image directory. Files of 800 KB or less are
     * left uncompressed, and the filter also excludes empty paths and .gif files
     * (case-insensitive) from compression.
     */
    private void compressFiles(List<String> files) {
        Luban.Builder builder = Luban.with(this);
        builder.load(files);
        builder.ignoreBy(800);
        builder.setTargetDir(ZwtUtils.getImageDir());
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif"));
            }
        });
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int index, File file) {
                // Called per file, so each image gets its own upload and its own update request.
                uploadImage(file.getAbsolutePath());
            }

            @Override
            public void onError(int index, Throwable e) {
                // When compression fails, a toast is shown and that image is not uploaded.
                ToastUtils.showShort("图片压缩失败");
            }
        });
        builder.launch();

    }

    /**
     * The camera path writes to a random JPG in the image directory, compresses it before upload
     * and has MediaScanner index the original file. The gallery path picks a single image with the
     * selector's own Luban engine and passes it straight to uploadImage, without calling
     * compressFiles.
     */
    private void selectPhoto(boolean isCamera) {
        if (isCamera) {
            ImageCameraWrapper imageCameraChooser = Album.camera(this).image();
            imageCameraChooser.filePath(AlbumUtils.randomJPGPath(new File(ZwtUtils.getImageDir())));
            imageCameraChooser.onResult(new Action<String>() {
                @Override
                public void onAction(String imagePath) {
                    List<String> list = new ArrayList<>();
                    list.add(imagePath);
                    compressFiles(list);
                    MediaScanner mediaScanner = new MediaScanner(UploadPassportPhotoActivity.this);
                    mediaScanner.scan(list);
                }
            });
            imageCameraChooser.start();
        } else {
            PictureSelectionModel selectionModel = PictureSelector.create(this).openGallery(SelectMimeType.ofImage());
            selectionModel.setImageEngine(GlideImageEngine.getInstance());
            selectionModel.setSandboxFileEngine(new PictureResultHandler());
            selectionModel.setCompressEngine(new LubanCompressEngine());
            selectionModel.setPermissionDescriptionListener(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));
            // Allows one image per pick, and each pick starts with an empty selection.
            selectionModel.setMaxSelectNum(1);
            selectionModel.isDisplayCamera(false);
            selectionModel.setSelectedData(new ArrayList<>());

            selectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    for (LocalMedia media : result) {
                        // A missing width or height is filled in by reading the image size from
                        // the file, for image MIME types only.
                        if (media.getWidth() == 0 || media.getHeight() == 0) {
                            if (PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(UploadPassportPhotoActivity.this, media.getPath());
                                media.setWidth(imageExtraInfo.getWidth());
                                media.setHeight(imageExtraInfo.getHeight());
                            }
                        }
                    }
                    if (!result.isEmpty()) {
                        // Only the first result is uploaded.
                        LocalMedia media = result.get(0);
                        String path = media.getAvailablePath();
                        if (!PictureMimeType.isContent(path) || media.isCut() || media.isCompressed()) {
                        } else {
                            path = Uri.parse(path).toString();
                        }
                        uploadImage(path);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Switches between browse mode (upload button shown) and selection mode (select, cancel and
     * delete bar shown). It returns at once if already in the requested mode. Otherwise it clears
     * every item's selection and resets the select-all icon, text and both tags to "not all
     * selected".
     */
    private void showOrHideSelectView(boolean isShow) {

        if (photoAdapter.getSelectable() == isShow) {
            return;
        }
        photoAdapter.setSelectable(isShow);

        for (int i = 0; i < photoAdapter.getData().size(); i++) {
            photoAdapter.getData().get(i).setSelect(false);
        }

        photoAdapter.notifyDataSetChanged();
        selectImageView.setTag(false);
        selectAllTextView.setTag(false);
        selectImageView.setImageResource(R.drawable.contacts_checkbox_no_selected);
        selectAllTextView.setText("全选");

        if (isShow) {
            uploadTextView.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
        } else {
            uploadTextView.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Must run before initAdapter and initListeners, which both use these views.
     */
    private void initViews() {

        titleBar = findViewById(R.id.public_toolbar);
        recyclerView = findViewById(R.id.rcy_list);
        uploadTextView = findViewById(R.id.tv_upload);
        selectAllTextView = findViewById(R.id.tvSelect);
        cancelTextView = findViewById(R.id.tvCancel);
        deleteTextView = findViewById(R.id.tvDelete);
        selectLayout = findViewById(R.id.laySelect);
        selectImageView = findViewById(R.id.ivSelect);
    }

    /**
     * Sends the whole photoBuffer as the passportPhoto field of this contact. On success it writes
     * the same string to every Realm User matching both id and govId, rebuilds the list from it,
     * saves it to AppPrefs and leaves selection mode.
     */
    private void updatePassportPhoto() {

        Map<String, String> map = new HashMap<>();
        map.put("Field", "passportPhoto");
        map.put("Content", photoBuffer.toString());
        map.put("ContactId", contactId);
        map.put("GovId", govId);

        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ContactApi.class)
                .modifyUserInfo(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("更新中"))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDialog)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            ToastUtils.showShort(baseResponse.getMsg());
                            // photoBuffer goes back to the photos the list still shows.
                            photoBuffer.setLength(0);
                            for (PassportPhotoItemBean bean : photoAdapter.getData()) {
                                photoBuffer.append(photoBuffer.length() == 0 ? "" : ",").append(bean.getPic());
                            }
                            return;
                        }
                        // The write runs in one transaction and the Realm is closed after the
                        // commit; if no User matches, the list and AppPrefs are still updated.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        RealmResults<User> user = realm.where(User.class)
                                .equalTo("id", contactId)
                                .equalTo("govId", govId)
                                .findAll();
                        for (int i = 0; i < user.size(); i++) {
                            user.get(i).setPassportPhoto(photoBuffer.toString());
                        }
                        realm.commitTransaction();
                        realm.close();
                        // Empty pieces are skipped, so an empty buffer gives an empty list:
                        // "".split(",") yields one empty string, and that string is dropped.
                        String[] s = photoBuffer.toString().split(",");
                        List<PassportPhotoItemBean> list = new ArrayList<>();
                        for (int i = 0; i < s.length; i++) {
                            if (!s[i].isEmpty()) {
                                PassportPhotoItemBean bean = new PassportPhotoItemBean();
                                bean.setSelect(false);
                                bean.setPic(s[i]);
                                list.add(bean);
                            }
                        }
                        photoAdapter.setNewData(list);
                        AppPrefs.setPassportLicense(photoBuffer.toString());
                        // This leaves selection mode after a delete; after an upload the screen is
                        // already in browse mode, so the call returns at once.
                        showOrHideSelectView(false);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSelect || v.getId() == R.id.tvSelect) {
            // The tag holds the current select-all state. A view that has never been tagged counts
            // as not all selected, so the first tap selects everything.
            boolean isAllSelect = false;
            if (v.getTag() != null) {
                isAllSelect = (boolean) v.getTag();
            }
            // Every item is set to the opposite of the current state, and the new state is then
            // stored on both views, so either one reads it correctly next time.
            for (int i = 0; i < photoAdapter.getData().size(); i++) {
                photoAdapter.getData().get(i).setSelect(!isAllSelect);
            }
            photoAdapter.notifyDataSetChanged();
            selectImageView.setTag(!isAllSelect);
            selectAllTextView.setTag(!isAllSelect);
            if (!isAllSelect) {
                selectImageView.setImageResource(R.drawable.contacts_checkbox_all_selected);
                selectAllTextView.setText("取消全选");
            } else {
                selectImageView.setImageResource(R.drawable.contacts_checkbox_no_selected);
                selectAllTextView.setText("全选");
            }
        } else if (v.getId() == R.id.tvCancel) {
            showOrHideSelectView(false);
        } else if (v.getId() == R.id.tvDelete) {
            // Sorts the names into selected (buffer) and unselected (remain), each with a trailing
            // comma. For example, items a, b and c with only b selected give buffer "b" and remain
            // "a,c" once the commas are trimmed.
            StringBuffer buffer = new StringBuffer();
            // remain 只保留未选中的照片，选中的放入 buffer
            StringBuffer remain = new StringBuffer();
            for (int i = 0; i < photoAdapter.getData().size(); i++) {
                if (photoAdapter.getData().get(i).isSelect()) {
                    buffer.append(photoAdapter.getData().get(i).getPic()).append(",");
                } else {
                    remain.append(photoAdapter.getData().get(i).getPic()).append(",");
                }
            }
            // Drops the trailing comma. If every item is selected, remain stays empty and the
            // update sends an empty Content.
            if (!remain.toString().isEmpty()) {
                remain.deleteCharAt(remain.length() - 1);
            }

            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
                // The count in the prompt comes from the joined names: "a.jpg,b.jpg" gives 2.
                int number = buffer.toString().split(",").length;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                // The joined selection is stored as the dialog tag, and the positive callback goes
                // ahead only when that tag is non-empty.
                builder.tag(buffer.toString());
                builder.content("确定要删除这" + number + "个证件照?");
                builder.positiveText("确定");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (!TextUtils.isEmpty((String) (dialog.getTag()))) {
                            photoBuffer.setLength(0);
                            // photoBuffer is replaced with the unselected names before the
                            // request; if the server answers unsuccessfully, updatePassportPhoto
                            // restores it from the list.
                            photoBuffer.append(remain);
                            updatePassportPhoto();
                        }
                    }
                });
                builder.show();
            } else {
                ToastUtils.showShort("您还没有选择");
            }
        } else if (v.getId() == R.id.tv_upload) {
            // Refuses new photos once the displayed list already holds six or more; the count
            // comes from the adapter, not from photoBuffer.
            if (photoAdapter.getData().size() > 5) {
                ToastUtils.showShort("最短只能上传6张");
                return;
            }
            String[] arr = new String[]{"相册选择", "拍照"};
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.items(arr);
            builder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    // Position 0 is the album and position 1 is the camera, matching the order of
                    // arr.
                    if (position == 0) {
                        selectPhoto(false);
                    } else if (position == 1) {
                        selectPhoto(true);
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Flips one item and refreshes only that row, then recomputes the select-all state. The
     * controls show "all selected" only when every item is selected. Their tags are updated with
     * them, so the next select-all tap clears or selects everything to match.
     */
    private void toggleItemSelection(int position) {
        PassportPhotoItemBean item = photoAdapter.getData().get(position);
        boolean isSelect = item.isSelect();
        item.setSelect(!isSelect);
        photoAdapter.notifyItemChanged(position);
        boolean isAllSelect = true;
        for (int j = 0; j < photoAdapter.getData().size(); j++) {
            if (!photoAdapter.getData().get(j).isSelect()) {
                isAllSelect = false;
                break;
            }
        }
        if (isAllSelect) {
            selectImageView.setImageResource(R.drawable.contacts_checkbox_all_selected);
            selectImageView.setTag(true);
            selectAllTextView.setText("取消全选");
            selectAllTextView.setTag(true);
        } else {
            selectImageView.setImageResource(R.drawable.contacts_checkbox_no_selected);
            selectImageView.setTag(false);
            selectAllTextView.setText("全选");
            selectAllTextView.setTag(false);
        }
    }
}
