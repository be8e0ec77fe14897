/*
 * Provides the form screen for creating or editing a meeting room. When a MeetingRoomInfo arrives
 * in the "meetingRoom" extra, the fields, device selections, images and status are prefilled and
 * the delete row is shown; otherwise an empty form loads the full device list. The toolbar's right
 * button validates the inputs and passes everything to the presenter's editMeetingRoom, and the
 * presenter answers through DeviceListView callbacks such as refreshRegionList and the loading
 * methods. selectedImages is the shared record of images to upload, and the add, compress and
 * remove paths keep it in step with the nine-grid view. The person in charge comes back from a
 * contacts screen through onActivityResult, and the region comes from a picker whose list is
 * loaded on first use.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.R2;
import com.talrivex.modulemeeting.contract.DeviceListView;
import com.talrivex.modulemeeting.di.DaggerMeetingComponent;
import com.talrivex.modulemeeting.di.MeetingComponent;
import com.talrivex.modulemeeting.mvp.presenter.AddMeetingRoomPresenter;
import com.talrivex.modulemeeting.mvp.ui.adapter.DeviceAdapter;
import com.talrivex.modulemeeting.mvp.ui.adapter.NineGridImageAdapter;
import com.talrivex.modulenotice.mvp.ui.view.CustomNineGridImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

/**
 * 新建会议室
 */
public class AddMeetingRoomActivity extends BaseActivity<AddMeetingRoomPresenter> implements DeviceListView {


    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.etRoomName)
    EditText etRoomName;
    @BindView(R2.id.etRoomIntro)
    EditText etRoomIntro;
    @BindView(R2.id.etSeatNum)
    EditText etSeatNum;
    @BindView(R2.id.rcvDevice)
    RecyclerView rcvDevice;
    @BindView(R2.id.tvLoading)
    TextView tvLoading;
    @BindView(R2.id.etAddress)
    EditText etAddress;
    @BindView(R2.id.tvCharge)
    TextView tvCharge;
    @BindView(R2.id.layCharge)
    LinearLayout layCharge;
    @BindView(R2.id.nineGrideImgs)
    CustomNineGridImageView nineGrideImgs;
    @BindView(R2.id.layAddRoomPic)
    LinearLayout layAddRoomPic;
    @BindView(R2.id.layDelRoom)
    LinearLayout layDelRoom;

    /**
     * Adapter for the device grid; its items carry a select flag that an item tap toggles and the
     * submit handler reads.
     */
    DeviceAdapter deviceAdapter;

    LoadingDialog loadingDialog;

    /**
     * Room being edited, or null when creating; when it is null the submitted id is an empty
     * string.
     */
    private MeetingRoomInfo meetingRoom;
    NineGridImageAdapter imageAdapter;
    /**
     * Paths or URLs of the room images in display order: existing URLs split from the room's
     * comma-separated imgUrl, then absolute paths of newly compressed files. The add-picture check
     * and the picker's select count keep it at three or fewer.
     */
    private List<String> selectedImages = new ArrayList<>();

    /**
     * Set only by refreshRegionList; while it is null or empty, a tap on the region row asks the
     * presenter to load it instead of opening the picker.
     */
    private List<MeetingBean> regionList;//所属地域列表
    private com.bigkoo.pickerview.view.OptionsPickerView regionPicker; // 地域选择器
    private MeetingBean selectedRegion; // 当前选中的地域
    private TextView vpnText;
    private LinearLayout vpnLayout;

    /**
     * Start from the intent extras and are replaced when the user confirms a picker choice; both
     * are sent on submit.
     */
    private String regionId;
    private String regionName;

    /**
     * Passed to loadRegionList; replaced by the curBookId returned from the contact screen.
     */
    private String govId;
    private String sgjFlagCode;
    private SwitchCompat statusSwitch;

    /**
     * DeviceListView hook that reveals the device loading text; hideDeviceLoading hides it again.
     */
    @Override
    public void showDeviceLoading() {
        tvLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeviceLoading() {
        tvLoading.setVisibility(View.GONE);
    }

    /**
     * Builds the meeting component from the app component and this view, then injects this
     * activity through it.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        MeetingComponent.Builder builder = DaggerMeetingComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.meeting_activity_add_meeting_room;
    }

    /**
     * Reads the intent extras, wires the submit button, device grid, image grid and region picker,
     * then prefills the form when editing.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true);

        // These three views have no binding annotation, so they are looked up here before use;
        // initRegionPicker relies on vpnLayout already being set.
        vpnText = (TextView) findViewById(R.id.tv_vpn);
        vpnLayout = (LinearLayout) findViewById(R.id.llVpn);
        statusSwitch = (SwitchCompat) findViewById(R.id.st_status);
        meetingRoom = (MeetingRoomInfo) getIntent().getSerializableExtra("meetingRoom");
        regionId = getIntent().getStringExtra("regionId");
        regionName = getIntent().getStringExtra("regionName");
        govId = getIntent().getStringExtra("govId");
        sgjFlagCode = getIntent().getStringExtra("sgjFlagCode");
        // With no regionId the row stays hidden, so the picker set up below has no visible
        // trigger.
        if (!TextUtils.isEmpty(regionId)) {
            vpnLayout.setVisibility(View.VISIBLE);
            vpnText.setText(regionName);
        } else {
            vpnLayout.setVisibility(View.GONE);
        }

        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("提交");
        // Submit handler: checks name, seat count, address and person in charge in that order and
        // stops at the first gap with a toast, also focusing the field for the three text inputs.
        publicToolbar.getRightView().setOnClickListener(v -> {
            String roomName = etRoomName.getText().toString().trim();
            if (TextUtils.isEmpty(roomName)) {
                Toast.makeText(getApplicationContext(), "请输入办公室名称", Toast.LENGTH_SHORT).show();
                etRoomName.requestFocus();
                return;
            }
            String seatNum = etSeatNum.getText().toString().trim();
            if (TextUtils.isEmpty(seatNum)) {
                Toast.makeText(getApplicationContext(), "请输入座位数量", Toast.LENGTH_SHORT).show();
                etSeatNum.requestFocus();
                return;
            }
            String address = etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                Toast.makeText(getApplicationContext(), "请输入办公室地址", Toast.LENGTH_SHORT).show();
                etAddress.requestFocus();
                return;
            }
            // The person's user id lives in the tag of tvCharge, set either from the edited room
            // or from the contact screen result; the visible text holds only the name.
            String userId = (String) tvCharge.getTag();
            if (TextUtils.isEmpty(userId)) {
                Toast.makeText(getApplicationContext(), "请选择负责人", Toast.LENGTH_SHORT).show();
                return;
            }

            String id = meetingRoom != null ? meetingRoom.getId() : "";
            String intro = etRoomIntro.getText().toString().trim();
            String charge = tvCharge.getText().toString();
            List<MeetingRoomInfo.EquJsonStrBean> selectedDevices = new ArrayList<>();
            // Builds a comma list of selected device ids. For example, selected ids 5 and 9 give
            // "5,9," and the trailing comma is cut below to "5,9"; with nothing selected it stays
            // empty and is sent as is.
            String equIds = "";
            for (int i = 0; i < deviceAdapter.getData().size(); i++) {
                MeetingRoomInfo.EquJsonStrBean deviceBean = deviceAdapter.getData().get(i);
                if (!deviceBean.isSelect()) continue;
                equIds = equIds + deviceBean.getId() + ",";
                selectedDevices.add(deviceBean);
            }
            if (!TextUtils.isEmpty(equIds)) {
                equIds = equIds.substring(0, equIds.length() - 1);
            }
            // A checked switch maps to status 0 and an unchecked one to 1, the same mapping used
            // when prefilling from meetingRoom.getStatus().
            int status = statusSwitch.isChecked() ? 0 : 1;

            mPresenter.editMeetingRoom(id, roomName, intro, seatNum, equIds, selectedDevices, address, userId, charge, selectedImages, regionId, regionName, sgjFlagCode, status);
        });

        // Device grid in three columns; in select mode a tap flips that item's select flag and the
        // whole list is redrawn.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rcvDevice, new GridLayoutManager(this, 3));
        rcvDevice.setAdapter(deviceAdapter);
        deviceAdapter.setSelectMode(true);
        deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                deviceAdapter.getData().get(position).setSelect(!deviceAdapter.getData().get(position).isSelect());
                deviceAdapter.notifyDataSetChanged();
            }
        });

        imageAdapter = new NineGridImageAdapter();
        imageAdapter.setEditable(true);
        nineGrideImgs.setAdapter(imageAdapter);
        // Receives the images still shown after the grid changes and splits selectedImages into
        // kept and removed entries by string equality. For example, selectedImages [a, b, c] with
        // images [a, c] gives kept [a, c] and removed [b]; the grid and selectedImages then end up
        // with only [a, c] in their earlier order.
        imageAdapter.setChangeListener(new NineGridImageAdapter.OnImagesChangedListener() {
            @Override
            public void onImagesChanged(Context context, ArrayList<String> images) {
                List<String> deletedImages = new ArrayList<>();
                List<String> leftImages = new ArrayList<>();
                for (int i = 0; i < selectedImages.size(); i++) {
                    boolean isDeleted = true;
                    for (int j = 0; j < images.size(); j++) {
                        if (selectedImages.get(i).equals(images.get(j))) {
                            isDeleted = false;
                            break;
                        }
                    }
                    if (isDeleted) {
                        deletedImages.add(selectedImages.get(i));
                    } else {
                        leftImages.add(selectedImages.get(i));
                    }
                }
                List<String> imglist = new ArrayList<>();
                imglist.addAll(leftImages);
                imglist.addAll(deletedImages);
                nineGrideImgs.setImagesData(imglist);
                nineGrideImgs.setImagesData(leftImages);
                selectedImages.clear();
                selectedImages.addAll(leftImages);
            }
        });

        // Edit mode: prefills the text fields and shows the delete row. It stores the principal
        // user id in tvCharge's tag so an unchanged form still passes the person check, and passes
        // the room's equipment to loadEquipmentList.
        if (meetingRoom != null) {
            publicToolbar.setTitle("编辑会议室");
            layDelRoom.setVisibility(View.VISIBLE);
            etRoomName.setText(meetingRoom.getName());
            etRoomIntro.setText(meetingRoom.getDescribe());
            etSeatNum.setText(meetingRoom.getSeats());
            etAddress.setText(meetingRoom.getAddress());
            tvCharge.setText(meetingRoom.getPrincipalUserName());
            tvCharge.setTag(meetingRoom.getPrincipalUser());

            mPresenter.loadEquipmentList(meetingRoom.getEquJsonStr(), sgjFlagCode);
            if (!TextUtils.isEmpty(meetingRoom.getImgUrl())) {
                // imgUrl is comma-separated, e.g. "u1,u2" gives two grid images.
                List<String> imageList = Arrays.asList(meetingRoom.getImgUrl().split(","));
                selectedImages.addAll(imageList);
                nineGrideImgs.setImagesData(selectedImages);
            }
            if (meetingRoom.getStatus() == 0) {
                statusSwitch.setChecked(true);
            } else {
                statusSwitch.setChecked(false);
            }
        } else {
            publicToolbar.setTitle("新增会议室");
            // Create mode passes an empty equipment list.
            mPresenter.loadEquipmentList(new ArrayList<>(), sgjFlagCode);
        }
        // Runs after vpnLayout is found, because it attaches the region row's click listener.
        initRegionPicker();
        // The user cannot cancel the loading dialog, and it dims the background only slightly;
        // showLoading and hideLoading depend on it being created here.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Handles the contact screen started with request code 123 in onViewClicked, and ignores any
     * result that is not OK. govId is replaced from curBookId before the selection is checked. If
     * ids or names are missing nothing else changes; otherwise only the first user is kept, e.g.
     * ids "u7,u9" with names [A, B] set the tag to u7 and the text to A.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 123) {
            govId = data.getStringExtra("curBookId");
            String userIds = data.getStringExtra("selectUserIds");
            List<String> userNames = data.getStringArrayListExtra("selectUserNameList");
            if (TextUtils.isEmpty(userIds) || userNames == null || userNames.size() <= 0)
                return;
            String userId = userIds.split(",")[0];
            tvCharge.setTag(userId);
            tvCharge.setText(userNames.get(0));
        }
    }

    /**
     * Routes the three bound layouts by view id. The charge row opens the contact screen in
     * single-select mode, the picture row opens the image picker unless three images already
     * exist, and the delete row asks the presenter to delete the current room. The delete row is
     * only made visible in edit mode, when meetingRoom is set.
     */
    @OnClick({R2.id.layCharge, R2.id.layAddRoomPic, R2.id.layDelRoom})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.layCharge) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withBoolean("isSingleSelect", true)
                    .navigation(AddMeetingRoomActivity.this,
                            123);
        } else if (i == R.id.layAddRoomPic) {
            // A size above 2 means three images are present; with 0 to 2 images the picker may add
            // the rest.
            if (selectedImages.size() > 2) {
                Toast.makeText(getApplicationContext(), "最多只支持上传三张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            pickImages();
        } else if (i == R.id.layDelRoom) {
            mPresenter.deleteMeetingRoom(meetingRoom.getId(), sgjFlagCode);
        }
    }

    /**
     * Opens a multi-choice gallery with camera and three columns, limited to 3 minus the current
     * count, e.g. one existing image allows two more. The chosen paths are collected in order and
     * handed to compressImages.
     */
    private void pickImages() {
        com.yanzhenjie.album.api.ImageMultipleWrapper imagePicker = com.yanzhenjie.album.Album.image(this).multipleChoice();
        // GIF images are hidden from the picker
        imagePicker.filterMimeType((com.yanzhenjie.album.Filter<String>) mimeType -> mimeType.contains("image/gif"));
        imagePicker.afterFilterVisibility(false);
        imagePicker.camera(true);
        imagePicker.columnCount(3);
        imagePicker.selectCount(3 - selectedImages.size());
        imagePicker.onResult(result -> {
            List<String> pathList = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                pathList.add(result.get(i).getPath());
            }
            compressImages(pathList);
        });
        imagePicker.widget(Widget.newLightBuilder(this).build());
        imagePicker.start();
    }

    /**
     * Presenter callback after a region load. It keeps the list for index lookups and fills the
     * picker with the names, then opens it, so the first tap on the region row both loads and
     * opens the picker.
     */
    @Override
    public void refreshRegionList(List<MeetingBean> regionList) {
        this.regionList = regionList;

        List<String> list = new ArrayList<>();
        for (MeetingBean vpn : regionList) {
            list.add(vpn.getName());
        }
        if (regionPicker != null) {
            regionPicker.setPicker(list);
            regionPicker.show();
        }
    }

    /**
     * Builds the single-column region picker with a custom layout. The names given to setPicker
     * come from regionList in the same order, so options1 indexes regionList directly.
     */
    private void initRegionPicker() {

        // 地域选择器
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(AddMeetingRoomActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectedRegion = regionList.get(options1);
                if (selectedRegion != null) {
                    regionId = String.valueOf(selectedRegion.getId());
                    regionName = String.valueOf(selectedRegion.getName());
                }
                vpnText.setText(regionList.get(options1).getName());
            }
        });

        pickerBuilder.setLayoutRes(R.layout.meeting_pickerview_option_single_item, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                // 绑定监听器
                v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                    regionPicker.dismiss();
                });
                // Finish asks the picker to return its current selection, which calls
                // onOptionsSelect above, then closes it; cancel only closes.
                v.findViewById(R.id.tv_finish).setOnClickListener(v1 -> {
                    regionPicker.returnData();
                    regionPicker.dismiss();
                });
            }
        });
        regionPicker = pickerBuilder.build();

        // Loads the region list on the first tap and opens the picker only once a list is present;
        // when the load succeeds, refreshRegionList opens it.
        vpnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (regionList == null || regionList.isEmpty()) {
                    if (mPresenter != null) {
                        mPresenter.loadRegionList(govId, sgjFlagCode);
                    }
                } else {
                    regionPicker.show();
                }
            }
        });
    }

    /**
     * Compresses newly picked images and appends them to selectedImages. The parameter shadows the
     * field, so the field is reached through AddMeetingRoomActivity.this.
     */
    private void compressImages(List<String> selectedImages) {
        Observable.just(selectedImages)
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // Runs on the io scheduler, because the first subscribeOn in the chain
                        // decides where this map executes.
                        top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(AddMeetingRoomActivity.this);
                        // Luban leaves files under the 800 KB ignoreBy threshold uncompressed, and
                        // the filter below keeps GIFs and empty paths out of compression; outputs
                        // go to the shared image directory.
                        builder.ignoreBy(800);
                        builder.setTargetDir(ZwtUtils.getImageDir());
                        builder.filter(new top.zibin.luban.CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                            }
                        });
                        builder.load(list);
                        return builder.get();
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The later subscribeOn(mainThread) starts the subscription on the main
                    // thread, so the loading dialog is shown on the UI thread before the work
                    // moves to io.
                    @Override
                    public void accept(Disposable d) throws Exception {
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Runs on the main thread after success or error, so the dialog is always
                    // dismissed.
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent((com.jess.arms.mvp.IView) this, ActivityEvent.DESTROY))
                .subscribe(new Observer<List<File>>() {
                    // Nothing is kept here; bindUntilEvent above disposes the chain when the
                    // activity is destroyed.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<File> files) {
                        // Existing images come first and the new files follow; the grid and
                        // selectedImages are both set to that combined list. An empty result
                        // counts as a failed pick.
                        if (files.size() > 0) {
                            List<String> imglist = new ArrayList<>();
                            imglist.addAll(AddMeetingRoomActivity.this.selectedImages);
                            for (int i = 0; i < files.size(); i++) {
                                imglist.add(files.get(i).getAbsolutePath());
                            }
                            nineGrideImgs.setImagesData(imglist);
                            AddMeetingRoomActivity.this.selectedImages.clear();
                            AddMeetingRoomActivity.this.selectedImages.addAll(imglist);
                        } else {
                            ToastUtils.showShort("选择图片失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("选择图片失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
