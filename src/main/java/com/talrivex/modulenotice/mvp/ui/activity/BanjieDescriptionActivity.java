/*
 * Screen where a notice's completion remark is written, images or files are attached, a
 * handwritten signature is added, and the result is submitted through the presenter. actionStart
 * passes the notice id, both submit URLs and the signature settings as extras, and initData reads
 * them before any views are built. Gallery, camera and compressed paths are handed to the
 * presenter. Items added through refreshAttachList fill fileAdapter, and its data is joined with
 * commas as the submitted attachment field. The signature comes either from an existing network
 * URL or from the local path PaintActivity returns, and that local path goes to submitApproval as
 * a separate argument.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import ando.file.selector.FileSelectResult;
import ando.file.selector.FileSelector;
import ando.file.selector.FileType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.king.signature.PaintActivity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.duke.dfileselector.activity.DefaultSelectorActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.contract.NoticeAttachView;
import com.talrivex.modulenotice.di.DaggerBanjieDescriptionComponent;
import com.talrivex.modulenotice.mvp.presenter.BanjieDescriptionPresenter;
import com.talrivex.modulenotice.mvp.ui.adapter.FileAdapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.mediascanner.MediaScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;

import timber.log.Timber;

import top.zibin.luban.Luban;

/**
 * Acts as its own click listener for the attachment row, the submit button and the signature row
 * registered in bindClickListeners.
 */
public class BanjieDescriptionActivity extends BaseActivity<BanjieDescriptionPresenter> implements NoticeAttachView, View.OnClickListener {
  /**
   * Request code given to FileSelector in selectFiles; onActivityResult forwards any result with
   * this code to fileSelector.
   */
  public static final int FILE_SELECT_CODE = 10111;
  private int noticeId;
  private String requestUrl;

  /**
   * When true, submission goes to departCompleteUrl instead of requestUrl.
   */
  private boolean canDepartComplete;
  private String departCompleteUrl;

  private EditText contentEdit;
  private RelativeLayout attachLayout;
  private TitleBar titleBar;
  private Button submitButton;

  private LinearLayout signLayout;
  private ImageView signImage;
  private RecycleViewMaxHeight attachRecycler;
  private FileAdapter fileAdapter;
  private FileSelector fileSelector;

  /**
   * Each path is stored as both key and value, so adding the same path again keeps a single entry
   * in first-insertion order. Submission reads fileAdapter's data, not this map.
   */
  Map<String, String> selectedPaths = new LinkedHashMap<>();  //附件

  /**
   * Network URL of an existing signature, taken from the launch extra. When set, it is sent as the
   * Signature field and satisfies the signature check.
   */
  String signImageUrl;
  /**
   * Set from PaintActivity's result and passed to submitApproval separately from the Signature
   * field.
   */
  String signPath;   //本地签名保存路径

  private LoadingDialog loadingDialog;

  /**
   * Defaults to true and is overwritten from the showSign extra. It controls whether the signature
   * row is visible and whether submit requires a signature.
   */
  private boolean showSign = true;

  /**
   * Filled by the ARouter inject call in initView; openFileByPath checks it for null before use.
   */
  @Autowired(name = "/app/service/AppInfoService")
  AppInfoService appInfoService;


  /**
   * The extra keys here must match the ones initData reads; if noticeId is missing there, it
   * becomes -1.
   */
  public static void actionStart(Context context, int noticeId, String requestWitchUrl, boolean canDepartComplete, String departCompleteUrl, String signImgNetPath, boolean showSign) {
    Intent intent = new Intent(context, BanjieDescriptionActivity.class);
    intent.putExtra("noticeId", noticeId);
    intent.putExtra("requestWitchUrl", requestWitchUrl);
    intent.putExtra("signImgPathNet", signImgNetPath);
    intent.putExtra("isCanDepartComplete", canDepartComplete);
    intent.putExtra("departCompleteUrl", departCompleteUrl);
    intent.putExtra("showSign", showSign);
    context.startActivity(intent);
  }

  /**
   * Request code for PaintActivity; the branch for it in onActivityResult reads the signature
   * path.
   */
  int photoRequestCode = 101;


  /**
   * setCancelable(false) keeps the dialog up until hideLoading dismisses it, and the dim amount
   * keeps the background mostly visible.
   */
  private void initLoadingDialog() {
    loadingDialog = new LoadingDialog(this);
    loadingDialog.setCancelable(false);
    Window window = loadingDialog.getWindow();
    window.setDimAmount(0.1f);
  }


  private void bindClickListeners() {
    attachLayout.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    signLayout.setOnClickListener(this);
  }


  private void initRecyclerView() {
    attachRecycler.setLayoutManager(new LinearLayoutManager(this));
    fileAdapter = new FileAdapter(R.layout.notice_banjie_adapter_fujian_item);
    fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a row passes its stored URL or path to downloadAttachment with the flag set to
        // true.
        String url = fileAdapter.getData().get(position);
        mPresenter.downloadAttachment(url, true);
      }
    });
    fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Removes the item from the adapter only, so it drops out of the submitted attachment
        // string while selectedPaths still holds it.
        if (id == R.id.ivDel) {
          fileAdapter.remove(position);
        }
      }
    });
    attachRecycler.setAdapter(fileAdapter);
  }

  /**
   * 选择拍照还是相册
   */
  private void selectPhoto(boolean isTakePhoto) {
    if (isTakePhoto) {
      // The photo is written to a random JPG path under ZwtUtils.getImageDir(). The single result
      // is compressed and then registered with the media scanner.
      Album.camera(this)         // 相机功能。
          .image()             // 拍摄照片。
          .filePath(com.yanzhenjie.album.util.AlbumUtils.randomJPGPath(new File(ZwtUtils.getImageDir())))
          .onResult(new Action<String>() {
            @Override
            public void onAction(String result) {
              List<String> photoPaths = new ArrayList();
              photoPaths.add(result);
              compressImages(photoPaths);
              // 把照片插入系统媒体库。
              new MediaScanner(BanjieDescriptionActivity.this).scan(photoPaths);
            }
          })
          .start();
    } else {
      PictureSelectionModel model =
          PictureSelector.create(this)
              .openGallery(SelectMimeType.ofImage());
      model.setImageEngine(GlideImageEngine.getInstance());
      model.setSandboxFileEngine(new PictureResultHandler());
      model.setCompressEngine(new LubanCompressEngine());
      model.setPermissionDescriptionListener(new PermissionExplainer("权限说明","用于浏览相册,上传图片等场景"));

      // Allows up to three images per pick, hides the camera tile, and starts with no preselection
      // each time the picker opens.
      model.setMaxSelectNum(3);
      model.isDisplayCamera(false);
      model.setSelectedData(new ArrayList<>());  //添加已选图片
      model.forResult(new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
          // Entries with a zero width or height get their real size read from the file, but only
          // for image MIME types.
          for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
              if (com.luck.picture.lib.config.PictureMimeType.isHasImage(media.getMimeType())) {
                com.luck.picture.lib.entity.MediaExtraInfo imageExtraInfo =
                    com.luck.picture.lib.utils.MediaUtils.getImageSize(BanjieDescriptionActivity.this, media.getPath());
                media.setWidth(imageExtraInfo.getWidth());
                media.setHeight(imageExtraInfo.getHeight());
              }
            }
          }
          for (LocalMedia media : result) {
            String filePath = media.getAvailablePath();
            // Content URIs that were neither cropped nor compressed are re-parsed into a Uri
            // string; other paths pass through unchanged.
            if (com.luck.picture.lib.config.PictureMimeType.isContent(filePath) && !media.isCut() && !media.isCompressed()) {
              filePath = Uri.parse(filePath).toString();
            }
            // Each path is recorded and handed to the presenter; nothing is added to fileAdapter
            // here directly.
            selectedPaths.put(filePath, filePath);
            if (mPresenter != null) {
              mPresenter.reloadAttachments(filePath);
            }
          }
        }

        @Override
        public void onCancel() {
        }
      });
    }
  }

  private void initViews() {
    titleBar = findViewById(R.id.public_toolbar);
    titleBar.setTitle("办理情况说明");

    contentEdit = findViewById(R.id.etContent);

    attachLayout = findViewById(R.id.rlAttach);
    attachRecycler = findViewById(R.id.recyclerAttach);
    submitButton = findViewById(R.id.btnSubmit);

    signLayout = findViewById(R.id.laySign);

    signImage = findViewById(R.id.ivSign);

    // The signature image and its row are shown or hidden together, following the showSign extra.
    if (showSign) {
      signImage.setVisibility(View.VISIBLE);
      signLayout.setVisibility(View.VISIBLE);
    } else {
      signImage.setVisibility(View.GONE);
      signLayout.setVisibility(View.GONE);
    }

    // An existing signature URL is passed through ZwtUtils.fixUrl and shown at once.
    if (!TextUtils.isEmpty(signImageUrl)) {
      ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
      ImageConfigImpl.Builder configBuilder = ImageConfigImpl.newBuilder();
      configBuilder.setUrl(ZwtUtils.fixUrl(signImageUrl));
      configBuilder.setImageView(signImage);
      configBuilder.setImageWidth(R.drawable.notice_img_load_error);
      imageLoader.loadImage(this, configBuilder.build());
    }
  }

  @Override
  public void hideLoading() {
    // The null check covers calls made before initLoadingDialog has run.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // All extras are read before initViews runs, because initViews depends on showSign and
    // signImageUrl.
    Intent intent = getIntent();
    if (intent != null) {
      requestUrl = intent.getStringExtra("requestWitchUrl");
      noticeId = intent.getIntExtra("noticeId", -1);

      signImageUrl = intent.getStringExtra("signImgPathNet");

      canDepartComplete = intent.getBooleanExtra("isCanDepartComplete", false);
      departCompleteUrl = intent.getStringExtra("departCompleteUrl");

      showSign = intent.getBooleanExtra("showSign", true);
    }

    // initViews must run first, since initRecyclerView and bindClickListeners use the views it
    // looks up.
    initViews();
    initLoadingDialog();
    initRecyclerView();
    bindClickListeners();
  }


  @Override
  public int initView(Bundle savedInstanceState) {
    // Fills appInfoService through the ARouter Autowired class before the layout id is returned.
    ARouter.getInstance().inject(this);
    return R.layout.notice_activity_banjie_description;
  }

  @Override
  public FragmentActivity getActivity() {
    return this;
  }

  @Override
  public void jumpToSignPage() {
    // Launched for a result with photoRequestCode, so the signature path comes back through
    // onActivityResult.
    Intent intent = new Intent(this, PaintActivity.class);
    intent.putExtra("background", Color.WHITE);          //背景色
    intent.putExtra("crop", true);                         //签名截图有笔触部分
    intent.putExtra("fontSize", 50);                      //签名字体大小
    intent.putExtra("format", "PNG");                     //图片格式
    intent.putExtra("lineLength", 6);
    startActivityForResult(intent, photoRequestCode);
  }


  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void launchActivity(Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }


  @Override
  protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results are handled in this block; a cancel leaves signPath and the
    // attachments unchanged.
    if (resultCode == Activity.RESULT_OK) {
      // Results with this code are read as DefaultSelectorActivity selections. An empty list is
      // ignored, and only the first path goes to loadAttachments.
      if (requestCode == 0xff) {
        List<String> pathList = DefaultSelectorActivity.getDataFromIntent(data);
        if (com.duke.dfileselector.util.ListUtils.isEmpty(pathList)) {
          return;
        }
        mPresenter.loadAttachments(pathList.get(0));

      } else if (requestCode == photoRequestCode) {
        // The returned path replaces any earlier local signature, and the preview reloads only
        // when the path is non-empty.
        signPath = data.getStringExtra("path");
        if (!TextUtils.isEmpty(signPath)) {
          ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
          ImageConfigImpl.Builder configBuilder = ImageConfigImpl.newBuilder();
          configBuilder.setUrl(ZwtUtils.fixUrl(signPath));
          configBuilder.setImageView(signImage);
          configBuilder.setImageWidth(R.drawable.notice_img_load_error);
          imageLoader.loadImage(this, configBuilder.build());
        }
      }
    }

    // Handled outside the RESULT_OK check so FileSelector also receives cancelled or failed
    // results. fileSelector stays null until selectFiles has run.
    if (requestCode == FILE_SELECT_CODE) {
      if (fileSelector != null) {
        fileSelector.obtainResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Menu position 0 opens the gallery and 1 opens the camera. Position 2 starts file selection
    // through the presenter's permission request.
    if (id == R.id.rlAttach) {
      String[] menuItems = new String[]{"相册选择", "拍照", "文件选择"};
      MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
      builder.items(menuItems);
      builder.itemsCallback(new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
          if (position == 0) {    //相册选择
            selectPhoto(false);
          } else if (position == 1) {    //拍照
            selectPhoto(true);
          } else if (position == 2) {    //文件选择
            mPresenter.requestFileSelectPermission();
          }
        }
      });
      builder.show();
    } else if (id == R.id.btnSubmit) {
      // Checks run in order: the trimmed remark must not be empty, then, when showSign is on,
      // there must be either a new local signature or an existing signature URL.
      String completeRemark = contentEdit.getText().toString().trim();
      if (TextUtils.isEmpty(completeRemark)) {
        ToastUtils.showShort("请填写办结情况");
        return;
      }
      if (showSign && TextUtils.isEmpty(signPath) && TextUtils.isEmpty(signImageUrl)) {
        ToastUtils.showShort("请手写签名");
        return;
      }
      if (mPresenter != null) {
        // For example, adapter data [a.pdf, b.jpg] gives attachment "a.pdf,b.jpg". Signature
        // starts as an empty string and becomes signImageUrl when one exists, while signPath is
        // passed as its own argument.
        Map<String, Object> dataValue = new HashMap();
        dataValue.put("completeRmark", contentEdit.getText().toString().trim());
        dataValue.put("id", noticeId);
        dataValue.put("attachment", joinWithSeparator(fileAdapter.getData(), ','));
        dataValue.put("Signature", "");

        if (!TextUtils.isEmpty(signImageUrl)) {
          dataValue.put("Signature", signImageUrl);
        }
        if (canDepartComplete) {
          mPresenter.submitApproval(dataValue, departCompleteUrl, signPath);
        } else {
          mPresenter.submitApproval(dataValue, requestUrl, signPath);
        }
      }
    } else if (id == R.id.laySign) {
      // Signature capture starts with the presenter's permission request rather than opening
      // PaintActivity directly.
      mPresenter.requestSignPermission();
    }
  }

  @Override
  public void openFileByPath(String name, String path) {
    // The extension check ignores case, so "PNG" or "Jpg" opens in the image gallery; every other
    // extension goes to appInfoService.
    String suffix = com.blankj.utilcode.util.FileUtils.getFileExtension(path);
    ArrayList<String> paths = new ArrayList<>();
    paths.add(path);
    if ("jpeg".equalsIgnoreCase(suffix) || "jpg".equalsIgnoreCase(suffix) || "png".equalsIgnoreCase(suffix)) {
      Widget widget = Widget.newLightBuilder(this)
          .title("附件查看")
          .build();
      Album.gallery(this)
          .checkable(false)
          .checkedList(paths)
          .widget(widget)
          .start();
    } else {
      // If the service was not injected, non-image files are not opened and nothing is shown.
      if (appInfoService != null) {
        //X5内核加载
        appInfoService.openFileByX5(getActivity(), path);
      }
    }
  }


  @Override
  public void refreshAttachList(String item) {
    // Appending here is what makes an item part of the submitted attachment string.
    fileAdapter.addData(item);
  }


  /**
   * 选择文件
   */
  @Override
  public void selectFiles() {
    // Adds ZwtUtils.previewExtensions to the WORD file type before using it as the only filter.
    ando.file.selector.FileSelectOptions filter = new ando.file.selector.FileSelectOptions();
    FileType.Companion.supplement(FileType.WORD, ZwtUtils.previewExtensions);
    filter.setFileType(FileType.WORD);
    FileSelector.Builder builder = FileSelector.with(this, null);
    // Limits selection to one file at a time. The request code ties the picker's result to
    // onActivityResult.
    builder.setMaxCount(1, "一次最多只能选择一个文件");
    builder.setMaxCount(1);
    builder.setMimeTypes(new String[]{"application/*"});
    builder.setRequestCode(FILE_SELECT_CODE);
    builder.applyOptions(new ando.file.selector.FileSelectOptions[]{filter});
    builder.callback(new ando.file.selector.FileSelectCallBack() {
      @Override
      public void onSuccess(List<FileSelectResult> result) {
        // Only the first selected file is uploaded, and only when the presenter exists and the
        // result is non-empty.
        if (mPresenter != null && result != null && !result.isEmpty()) {
          mPresenter.uploadSelectedFile(BanjieDescriptionActivity.this, result.get(0));
        }
      }

      @Override
      public void onError(Throwable e) {
        // The error text is toasted only when it is non-empty; the log line is written in every
        // case.
        if (e != null) {
          String msg = e.getLocalizedMessage();
          if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
          }
        }
        Timber.tag("sample_dev").d("error");
      }
    });
    // Kept so onActivityResult can forward FILE_SELECT_CODE results to it.
    fileSelector = builder.choose();
  }


  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerBanjieDescriptionComponent
        .builder()
        .appComponent(appComponent)
        .viewModule(this)
        .build()
        .inject(this);
  }

  @Override
  public void showLoading() {
    // The guard avoids showing the dialog twice and covers calls made before initLoadingDialog.
    if (loadingDialog != null && !loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void showMessage(String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  /**
   * Appends each element followed by the separator, then cuts the last separator: ["a","b"] with
   * ',' builds "a,b," and returns "a,b". The empty check is needed because substring(0, -1) would
   * throw on an empty builder.
   */
  private String joinWithSeparator(List list, char sep) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < list.size(); i++) {
      Object object = list.get(i);
      sb.append(object);
      sb.append(sep);
    }
    return list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
  }


  /**
   * 压缩图片
   */
  private void compressImages(List<String> photoPaths) {

    Luban.Builder builder = Luban.with(BanjieDescriptionActivity.this);

    builder.load(photoPaths);
    // ignoreBy(800) sets Luban's size threshold below which images are left as they are. Output is
    // written to ZwtUtils.getImageDir().
    builder.ignoreBy(800);
    builder.setTargetDir(ZwtUtils.getImageDir());
    builder.filter(new top.zibin.luban.CompressionPredicate() {
      @Override
      public boolean apply(String path) {
        // Empty paths and .gif files, in any letter case, are excluded from compression.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
      }
    });
    builder.setCompressListener(new top.zibin.luban.OnCompressListener() {
      @Override
      public void onStart() {
        // 压缩开始前调用
      }

      // Runs once per compressed image; its absolute path is recorded and handed to the presenter,
      // the same way gallery picks are.
      @Override
      public void onSuccess(int index, File file) {
        // 压缩成功后调用，返回压缩后的图片文件
        selectedPaths.put(file.getAbsolutePath(), file.getAbsolutePath());
        mPresenter.reloadAttachments(file.getAbsolutePath());
      }

      // A failure only shows a toast, so that image is not attached.
      @Override
      public void onError(int index, Throwable e) {
        // 当压缩出现异常时调用
        ToastUtils.showShort("图片压缩失败");
      }
    });
    builder.launch();

  }
}
