/*
 * Shows one work plan: its fields, who it is shared with, its attachments and, for a plan shared
 * with the current user, the sender's card. initData reads the plan from intent extras, sets up
 * the file list and listeners, then fills the views through bindWorkPlan. An edit event later
 * updates the same workPlan object in place and binds it again. In share-me mode an unread plan
 * also triggers markRead, which posts an event when the server reports success. Tapping an
 * attachment requests storage permission, downloads the file to local storage, then opens it in a
 * gallery or through appInfoService.
 */
package com.talrivex.moduleworkdynamic.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.talrivex.moduleworkdynamic.R;
import com.talrivex.moduleworkdynamic.R2;
import com.talrivex.moduleworkdynamic.mvp.model.api.WorkPlanService;
import com.talrivex.moduleworkdynamic.mvp.ui.adapter.FileAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.BasicGalleryWrapper;
import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.mediascanner.MediaScanner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.AutoAjustSizeTextView;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Callers pass the plan as the serializable workPlan extra or as JSON in newsInfoJson. The
 * onlyShowShareMe and govid extras are optional.
 */
@Route(path = "/workdynamic/WorkdynamicDetailActivity")
public class WorkPlanDetailActivity extends BaseActivity {

    @BindView(R2.id.publicToolbar)
    TitleBar publicToolbar;

    /**
     * The plan being shown. initData sets it and workdynamicPageEvent changes it in place. The
     * share-me branch, bindWorkPlan and the event handler use it without a null check, so a launch
     * must supply a plan.
     */
    WorkPlan.RowsBean workPlan;
    @BindView(R2.id.tvDate)
    TextView tvDate;
    @BindView(R2.id.tvLevel)
    TextView tvLevel;
    @BindView(R2.id.tvWorkContent)
    TextView tvWorkContent;
    @BindView(R2.id.v_divider1)
    View vDivider1;
    @BindView(R2.id.tvWorkSummary)
    TextView tvWorkSummary;
    @BindView(R2.id.v_divider2)
    LinearLayout vDivider2;
    @BindView(R2.id.tvWorkRemark)
    TextView tvWorkRemark;
    @BindView(R2.id.v_divider3)
    LinearLayout vDivider3;
    @BindView(R2.id.v_divider_depart)
    View vDividerDepart;
    @BindView(R2.id.v_divider_position)
    View vDividerPosition;
    @BindView(R2.id.tvMembers)
    TextView tvMembers;
    @BindView(R2.id.flHeadContainer)
    FrameLayout flHeadContainer;
    @BindView(R2.id.tvHead)
    AutoAjustSizeTextView tvHead;
    @BindView(R2.id.ivHead)
    ImageView ivHead;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvPosition)
    TextView tvPosition;
    @BindView(R2.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R2.id.ivPhone)
    ImageView ivPhone;
    @BindView(R2.id.tvStatus)
    TextView tvStatus;
    @BindView(R2.id.ll_share_names)
    LinearLayout llShareNames;
    @BindView(R2.id.ll_item_info)
    LinearLayout llItemInfo;
    /**
     * True when opened for a plan shared with the current user. It hides the edit action, shows
     * the sender card and allows markRead.
     */
    boolean onlyShowShareMe;
    private FileAdapter fileAdapter;
    private LinearLayout fileContainer;
    private RecycleViewMaxHeight fileRecycler;
    @BindView(R2.id.tvXiangqing)
    TextView tvXiangqing;

    /**
     * Stores the flag as the toggle's tag, and the toggle's click handler reads it back and
     * negates it. This must run before the first click, or unboxing the missing tag fails.
     * Expanded allows up to 1000 lines of receiver names and collapsed allows one. With no
     * receivers a placeholder is shown instead and the line limit is left unchanged.
     */
    private void setMembersExpanded(boolean expanded) {
        tvXiangqing.setTag(expanded);
        if (expanded) {
            tvXiangqing.setText("收起 ∧");
        } else {
            tvXiangqing.setText("详情 ∨");
        }

        String names = workPlan == null ? "" : workPlan.getReceiverName();

        if (!TextUtils.isEmpty(names)) {
            SpannableString str = new SpannableString("共享给: " + names);
            if (expanded) {
                tvMembers.setMaxLines(1000);
            } else {
                tvMembers.setMaxLines(1);
            }

            tvMembers.setText(str);
            vDivider1.setVisibility(View.VISIBLE);
        } else {
            tvMembers.setText("共享给: 没有共享给任何人");
            vDivider1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Injection runs here, before initData, so appInfoService is set before any attachment can
        // be opened.
        ARouter.getInstance().inject(this);
        return R.layout.workdynamic_activity_work_plan_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The file views and adapter must exist before bindWorkPlan, at the end of initData, hides
        // the container or fills the adapter.
        fileContainer = findViewById(R.id.llFile);
        fileRecycler = findViewById(R.id.recyclerFile);
        initFileList();
        onlyShowShareMe = getIntent().getBooleanExtra("onlyShowShareMe", false);
        workPlan = (WorkPlan.RowsBean) getIntent().getSerializableExtra("workPlan");
        // Read under the key govid, but passed to the edit screen as govId. It may be null, and
        // the mark-read step then falls back to a stored value.
        govId = getIntent().getStringExtra("govid");
        String newsInfoJson = getIntent().getStringExtra("newsInfoJson");
        // A non-empty JSON extra replaces any plan taken from the serializable extra.
        if (!TextUtils.isEmpty(newsInfoJson)) {
            workPlan = new Gson().fromJson(newsInfoJson, WorkPlan.RowsBean.class);
        }
        publicToolbar.setTitle("工作安排和完成情况");
        // Edit is offered only outside share-me mode. The edit screen receives the current
        // workPlan object and govId as extras.
        if (!onlyShowShareMe) {
            TextView textView = publicToolbar.getRightView();
            textView.setTextColor(getResources().getColor(R.color.public_color_CE2A20));
            publicToolbar.setRightTitle("编辑");
            textView.setOnClickListener(v -> {
                Intent intent = new Intent(this, CreateWorkPlanActivity.class);
                intent.putExtra("govId", govId);
                intent.putExtra("workPlan", workPlan);
                startActivity(intent);
            });
        }

        // The sender card always uses avatar colour index 0. The position and department rows are
        // hidden, each with its divider, when their text is empty.
        if (onlyShowShareMe) {
            llItemInfo.setVisibility(View.VISIBLE);
            bindAvatar(0, workPlan.getImg(), workPlan.getContactName(), ivHead, tvHead);
            tvName.setText(workPlan.getContactName());
            tvPosition.setText(workPlan.getPosition());
            tvDepartment.setText(workPlan.getDeptName());


            View vDividerPosition = findViewById(R.id.v_divider_position);
            View vDividerDepart = findViewById(R.id.v_divider_depart);
            if (!TextUtils.isEmpty(workPlan.getPosition())) {
                vDividerPosition.setVisibility(View.VISIBLE);
                tvPosition.setVisibility(View.VISIBLE);
            } else {
                vDividerPosition.setVisibility(View.GONE);
                tvPosition.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(workPlan.getDeptName())) {
                vDividerDepart.setVisibility(View.VISIBLE);
                tvDepartment.setVisibility(View.VISIBLE);
            } else {
                vDividerDepart.setVisibility(View.GONE);
                tvDepartment.setVisibility(View.GONE);
            }
        } else {
            llItemInfo.setVisibility(View.GONE);
        }

        // Starts collapsed, which also sets the boolean tag that the toggle handler below depends
        // on.
        setMembersExpanded(false);
        // The listener removes itself on the first layout, so the toggle's visibility is decided
        // once, from the line count at that moment. Later changes to the receiver text do not
        // re-check it.
        tvMembers.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                tvMembers.removeOnLayoutChangeListener(this);
                int lineCount = tvMembers.getLineCount();
                if (lineCount > 1) {
                    tvXiangqing.setVisibility(View.VISIBLE);
                } else {
                    tvXiangqing.setVisibility(View.GONE);
                }
            }
        });

        // Offers the plan's single mobile number in a dialog. Nothing happens when no plan is
        // loaded.
        ivPhone.setOnClickListener(v -> {
            if (workPlan != null) {
                final String[] items = new String[]{workPlan.getMobile()};
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("拨打电话");
                builder.items(items);
                builder.itemsCallback(new WorkPlanDetailItemClickListener(this));
                builder.show();
            }
        });
        tvXiangqing.setOnClickListener(v -> {
            setMembersExpanded(!((boolean) v.getTag()));
        });

        // Fills the plan fields. This also overwrites the members text set above but keeps the
        // line limit already applied.
        bindWorkPlan();
        //标记阅读
        if (onlyShowShareMe && !workPlan.isRead()) {
            // When no gov id came with the intent, the stored current book id is used. It is also
            // kept in the field, so a later edit passes it on.
            if(TextUtils.isEmpty(govId)){
                govId= AppPrefs.getCurBookId();
            }
            markRead(workPlan.getId(), govId);
        }
    }

    /**
     * Each row holds one attachment path string. Tapping a row downloads that file and opens it
     * once it is saved.
     */
    private void initFileList() {
        fileRecycler.setLayoutManager(new LinearLayoutManager(this));
        fileRecycler.setNestedScrollingEnabled(false);
        fileAdapter = new FileAdapter(R.layout.workdynamic_adapter_fujian_detail_item);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String path = fileAdapter.getData().get(position);
                downloadFile(path,true);
            }
        });
        fileRecycler.setAdapter(fileAdapter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Called from initData and again after each edit event, so every view is reset from the
     * current fields.
     */
    private void bindWorkPlan() {
        tvDate.setText("创建时间：" + workPlan.getBeginTime());
        tvLevel.setText("级别：" + workPlan.getLevelName());
        tvWorkContent.setText(workPlan.getContent());
        tvStatus.setText(workPlan.getStatusName());

        // Empty summary or remark hides its section. The old text in the TextView is not cleared.
        if (!TextUtils.isEmpty(workPlan.getSummary())) {
            vDivider2.setVisibility(View.VISIBLE);
            tvWorkSummary.setText(workPlan.getSummary());
        } else {
            vDivider2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(workPlan.getRemark())) {
            vDivider3.setVisibility(View.VISIBLE);
            tvWorkRemark.setText(workPlan.getRemark());
        } else {
            vDivider3.setVisibility(View.GONE);
        }

        // attachFiles is a comma-separated list of paths: "a/x.pdf,b/y.png" gives two rows. The
        // adapter is cleared first, so binding again replaces rows instead of appending. An empty
        // value only hides the container and leaves the old rows in the adapter.
        if (TextUtils.isEmpty(workPlan.getAttachFiles())) {
            fileContainer.setVisibility(View.GONE);
        } else {
            fileContainer.setVisibility(View.VISIBLE);
            String attachFiles = workPlan.getAttachFiles();
            String[] files = attachFiles.split(",");
            List<String> items = Arrays.asList(files);
            fileAdapter.getData().clear();
            fileAdapter.addData(items);
        }
        if (TextUtils.isEmpty(workPlan.getReceiverName())) {
            tvMembers.setText("共享给: 没有共享给任何人");
        } else {
            tvMembers.setText("共享给: " + workPlan.getReceiverName());
        }
    }

    /**
     * Handles only code 70001, whose payload is the edited plan. The 70002 event that markRead
     * posts on the same tag is ignored here. Fields are copied into the existing object, so its
     * id, contact details and read flag stay as they were.
     */
    @org.simple.eventbus.Subscriber(tag = "workdynamic/page", mode = ThreadMode.MAIN)
    public void workdynamicPageEvent(ValueHolder valueHolder) {
        if (valueHolder.code == 70001) {
            WorkPlan.RowsBean value = (WorkPlan.RowsBean) valueHolder.payload;
            workPlan.setBeginTime(value.getBeginTime());
            workPlan.setLevel(value.getLevel());
            workPlan.setLevelName(value.getLevelName());
            workPlan.setStatus(value.getStatus());
            workPlan.setStatusName(value.getStatusName());
            workPlan.setContent(value.getContent());
            workPlan.setSummary(value.getSummary());
            workPlan.setRemark(value.getRemark());
            workPlan.setReceiverName(value.getReceiverName());
            workPlan.setAttachFiles(value.getAttachFiles());
            bindWorkPlan();
        }
    }

    /**
     * The gov id sent with markRead and passed to the edit screen. It may stay null outside
     * share-me mode.
     */
    private String govId;

    /**
     * Requests the plan by id and gov id on an IO thread and handles the result on the main
     * thread. Only the success flag is checked: on success, a 70002 event goes out on the
     * workdynamic/page tag for other subscribers. Request errors go to the app's rxErrorHandler,
     * and nothing is retried.
     */
    private void markRead(String planId, String govId) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(WorkPlanService.class).getWorkPlan(planId, govId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            EventBus.getDefault().post(new ValueHolder(70002), "workdynamic/page");
                        }
                    }
                });
    }
    /**
     * With an image URL, the image view shows a circle-cropped picture and the text view is
     * hidden. Without one, the text view shows a coloured circle with a single character.
     */
    private void bindAvatar(int position, String img, String name, ImageView imageView, TextView textView) {
        if (!TextUtils.isEmpty(img)) {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(img));
            builder.setImageView(imageView);
            builder.setCircleCrop(true);
            builder.setImageWidth(R.drawable.public_img_head_default);
            loader.loadImage(this, builder.build());
        } else {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            ShapeDrawable oval = new ShapeDrawable(new OvalShape());
            String[] colors = getResources().getStringArray(R.array.public_colorList);
            // The colour is picked by position modulo 10: position 13 picks entry 3. The colour
            // list therefore needs at least ten entries.
            String color = colors[position % 10];
            oval.getPaint().setColor(Color.parseColor(color));
            textView.setBackgroundDrawable(oval);
            // Only the last character is kept: a three-character name shows its third. A null or
            // empty name is set unchanged.
            if (!TextUtils.isEmpty(name)) {
                int length = name.length();
                if (length > 0) {
                    name = name.substring(length - 1);
                }
            }
            textView.setText(name);
        }
    }

    /**
     * Storage permission is requested first, and the download starts only in the success callback.
     * openFile chooses between opening the saved file and only adding it to the media index.
     */
    @SuppressLint("CheckResult")
    private void downloadFile(String url, boolean openFile) {
        PermissionUtil.RequestPermission callback = new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The download result is turned into a BaseResponse. On success its msg holds the
                // saved path; otherwise msg holds the failure text shown in a toast.
                ArmsUtils.obtainAppComponentFromContext(WorkPlanDetailActivity.this).repositoryManager().obtainRetrofitService(WorkPlanService.class).downloadFile(url)
                        .flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
                            @Override
                            public ObservableSource<BaseResponse> apply(ResponseBody responseBody) throws Exception {
                                BaseResponse baseResponse = new BaseResponse();
                                if (responseBody != null) {
                                    String path = null;
                                    if (FileUtils.createOrExistsDir(ZwtUtils.getImageDir())) {
                                        // The file name is the URL's last segment, including its
                                        // slash. For ".../files/a.pdf", path is the image dir plus
                                        // "/a.pdf". A URL without '/' leaves path null.
                                        int i = url.lastIndexOf('/');
                                        if (i != -1) {
                                            path = ZwtUtils.getImageDir() + url.substring(i);
                                        }
                                    }
                                    // The body is closed here because nothing reads it when there
                                    // is no target path.
                                    if (TextUtils.isEmpty(path)) {
                                        responseBody.close();
                                        baseResponse.setMsg("保存失败");
                                    } else if (FileIOUtils.writeFileFromIS(path, responseBody.byteStream())) {
                                        baseResponse.setMsg(path);
                                        baseResponse.setSuccess(true);
                                    } else {
                                        baseResponse.setMsg("保存失败");
                                    }

                                } else {
                                    baseResponse.setMsg("下载失败");
                                }
                                // Always emits exactly one response, so onNext runs once per
                                // download unless the stream fails with an error.
                                return Observable.fromArray(baseResponse);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> {

                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {

                        })
                        .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(WorkPlanDetailActivity.this).rxErrorHandler()) {
                            // Under RxJava's rule that the subscribeOn nearest the source wins,
                            // the download and file write run on the IO scheduler. This callback
                            // runs on the main thread.
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                if (baseResponse.isSuccess()) {
                                    if(openFile){
                                        openFileByPath(null,baseResponse.getMsg());
                                    }else {
                                        new MediaScanner(WorkPlanDetailActivity.this).scan(baseResponse.getMsg());
                                    }
                                } else {
                                    ToastUtils.showShort(baseResponse.getMsg());
                                }
                            }
                        });

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedList) {
                ToastUtils.showShort("请授权本地存储权限后重试");
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedList) {
                ToastUtils.showShort("请授权本地存储权限后重试");
            }
        };
        // Each call creates a new RxPermissions bound to this activity and asks for external
        // storage. Both denial callbacks show the same toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.externalStorage(callback, rxPermissions,ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }
    /**
     * Set by the ARouter injector during initView. It stays null if no service is registered, and
     * non-image attachments then do nothing.
     */
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;
    /**
     * Picks the viewer by extension, case-insensitively. jpeg, jpg and png open a gallery with
     * only this file and no selection. Any other type goes to appInfoService, so "Report.PDF" goes
     * to the service and "photo.JPG" to the gallery.
     */
    final void openFileByPath(String workPalnId, String path) {
        String format = FileUtils.getFileExtension(path);
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add(path);
        if ("jpeg".equalsIgnoreCase(format) || "jpg".equalsIgnoreCase(format)
                || "png".equalsIgnoreCase(format)) {
            BasicGalleryWrapper<GalleryWrapper, String, String, String> gallery = Album.gallery(this);
            gallery.checkable(false);
            ((GalleryWrapper) gallery).checkedList(stringList);
            Widget.Builder widgetBuilder = Widget.newLightBuilder(WorkPlanDetailActivity.this);
            widgetBuilder.title("附件查看");
            ((GalleryWrapper) gallery).widget(widgetBuilder.build());
            ((GalleryWrapper) gallery).start();
        } else {
            // When the service is missing, the saved file is left on disk without any feedback to
            // the user.
            if (appInfoService != null) {
                appInfoService.openFileByX5(this, path);
            }
        }
    }
}
