/*
 * Shows a two-level expandable list where level-0 rows are contact books (Book) and level-1 rows
 * are their groups (Group); the row layout is chosen from IExpandable.getLevel(). A book row loads
 * its logo and a loading animation and chooses its arrow icon from the role and expanded state.
 * Tapping a book row expands or collapses it. Both row kinds then call bindBookDesc, which fills a
 * description panel from the IBookDesc data plus values read from AppPrefs: a hotline number and a
 * JSON map of phone numbers by id. Taps on layLookMoreDept, layBookDesc, tvManagerName and
 * tvDeptManagerName go to the adapter's child-click listener.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulecontacts.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.BookDeptManagerInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.IBookDesc;

import org.json.JSONObject;

public class ContactListAdapter extends MultipleItemRvAdapter<IExpandable, BaseViewHolder> {

    private String bookId = "";

    public ContactListAdapter(List<IExpandable> data) {
        super(data);
        // The view type is the item's level, so level 0 uses the book layout and level 1 the group
        // layout; no other level is registered.
        setMultiTypeDelegate(new MultiTypeDelegate<IExpandable>() {
            @Override
            protected int getItemType(IExpandable entity) {
                //根据你的实体类来判断布局类型
                return entity.getLevel();

            }
        });

        //这里的0,1对应 IExpandable.getLevel() 的返回值
        getMultiTypeDelegate()
            .registerItemType(0, R.layout.contacts_adapter_contact_expand_book)
            .registerItemType(1, R.layout.contacts_adapter_contact_expand_group);

    }

    @Override
    public void registerItemProvider() {
    }

    @Override
    protected int getViewType(IExpandable iExpandable) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IExpandable item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Items of level 0 must be Book instances, or this cast fails.
                final Book bean = (Book)item;
                // The field keeps the id of the most recently bound book.
                bookId = ((Book)item).getId();
                final ImageView ivLogo = helper.getView(R.id.ivLogo);

                // An empty logo falls back to the default picture; otherwise the URL is normalised
                // by ZwtUtils.fixUrl and loaded circle-cropped through the app image loader.
                if (TextUtils.isEmpty(bean.getLogo())) {
                    ivLogo.setImageResource(R.drawable.contacts_img_phone_contacts);
                } else {
                    ImageLoader logoLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                    ImageConfigImpl.Builder logoConfig = ImageConfigImpl.newBuilder();
                    logoConfig.setUrl(ZwtUtils.fixUrl(bean.getLogo()));
                    logoConfig.setImageHeight(R.drawable.contacts_img_phone_contacts);
                    logoConfig.setImageView(ivLogo);
                    logoConfig.setCircleCrop(true);
                    logoConfig.setImageHeight(R.drawable.contacts_img_phone_contacts);
                    logoLoader.loadImage(mContext, logoConfig.build());
                }
                helper.setText(R.id.tvName, bean.getName());
                // The loading animation is loaded on every bind; whether it is visible depends on
                // the role below.
                final ImageView pbLoading = helper.getView(R.id.pb_loading);
                ImageLoader loadingLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                ImageConfigImpl.Builder loadingConfig = ImageConfigImpl.newBuilder();
                loadingConfig.setImageResId(R.drawable.contacts_loading_gif);
                loadingConfig.setImageView(pbLoading);
                loadingLoader.loadImage(mContext, loadingConfig.build());
                // Defaults before the role checks: the main arrow is shown and the alternate one
                // hidden. An empty role shows only the loading view. Role "0" shows the share
                // arrow. Shared or dept-relational books swap to ivMore2. Any other book shows a
                // down arrow when expanded and an up arrow when collapsed.
                helper.setGone(R.id.ivMore, true);
                helper.setGone(R.id.ivMore2, false);
                if (TextUtils.isEmpty(bean.getRole())) {
                    helper.setGone(R.id.pb_loading, true);
                    helper.setGone(R.id.ivMore, false);
                    helper.setGone(R.id.ivMore2, false);
                } else {
                    helper.setGone(R.id.pb_loading, false);
                    if (bean.getRole().equals("0")) {
                        helper.setImageResource(R.id.ivMore, R.drawable.contacts_img_arrow_share);
                    } else if (bean.isShareGov() || bean.isDeptGovRelational()) {
                        helper.setGone(R.id.ivMore, false);
                        helper.setGone(R.id.ivMore2, true);
                    } else {
                        helper.setImageResource(R.id.ivMore, bean.isExpanded() ? R.drawable.contacts_img_arrow_down
                            : R.drawable.contacts_img_arrow_up);
                    }
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time because the row may have moved since
                        // binding; a negative value means the row is no longer in the adapter, so
                        // the tap is ignored.
                        int pos = helper.getAdapterPosition();
                        if (pos < 0) {
                            return;
                        }
                        // Expanding or collapsing happens without animation, and the row is
                        // rebound with its new arrow.
                        if (item.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                // A book passes its own expanded state, so its description panel appears only
                // while it is expanded.
                bindBookDesc(helper, bean, bean.isExpanded(), bean.getName(), bean.getContactsCount(), bean.getId());
                // The "view more departments" entry shows only for books whose role is not "0",
                // that are dept-relational and that do not yet show all departments.
                if (!bean.getRole().equals("0")) {
                    if (bean.isDeptGovRelational() && !bean.isShowAllDept()) {
                        helper.setGone(R.id.layLookMoreDept, true);
                        helper.addOnClickListener(R.id.layLookMoreDept);
                    } else {
                        helper.setGone(R.id.layLookMoreDept, false);
                    }
                } else {
                    helper.setGone(R.id.layLookMoreDept, false);
                }
                break;

            case 1:
                Group groupBean = (Group)item;
                // A group with an empty id hides its content block; the description and look-more
                // parts below are still bound.
                if (TextUtils.isEmpty(groupBean.getId())) {
                    helper.setGone(R.id.layGroupContent, false);
                } else {
                    helper.setGone(R.id.layGroupContent, true);
                    // Icon priority is shared first, then any non-zero nesting level, then the
                    // plain top-level group icon.
                    if (groupBean.isShare()) {
                        helper.setImageResource(R.id.ivShare, R.drawable.contacts_img_group_icon_share);
                    } else if (groupBean.getSuojinLevel() != 0) {
                        helper.setImageResource(R.id.ivShare, R.drawable.contacts_img_group_erji_icon);
                    } else {
                        helper.setImageResource(R.id.ivShare, R.drawable.contacts_img_group_icon);
                    }
                    // Indent grows with the nesting level, e.g. level 2 gives SizeUtils.dp2px(32f) for both
                    // the name padding and the divider margin; level 0 gets none.
                    helper.getView(R.id.tvSuojin).setPadding(SizeUtils.dp2px(groupBean.getSuojinLevel() * 16f), 0, 0, 0);
                    View view = helper.getView(R.id.view_divider_suojin);
                    LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams)view.getLayoutParams();
                    linear.leftMargin = SizeUtils.dp2px(groupBean.getSuojinLevel() * 16f);
                    view.setLayoutParams(linear);
                    helper.setText(R.id.tvName, groupBean.getName());

                    // Nested groups use a fixed grey text colour, top-level groups the primary
                    // text colour.
                    if (groupBean.getSuojinLevel() != 0) {
                        ((TextView)helper.getView(R.id.tvName)).setTextColor(Color.parseColor("#555555"));
                    } else {
                        ((TextView)helper.getView(R.id.tvName)).setTextColor(
                            ContextCompat.getColor(mContext, R.color.public_text_color_primary));
                    }
                }

                // Groups always count as expanded and describe their government entry (name, count
                // and govId) rather than themselves.
                bindBookDesc(helper, groupBean, true, groupBean.getGovName(), groupBean.getContactsCount(),
                    groupBean.getGovId());
                if (groupBean.isDeptGovRelational() && !groupBean.isShowAllDept()) {
                    helper.setGone(R.id.layLookMoreDept, true);
                    helper.addOnClickListener(R.id.layLookMoreDept);
                } else {
                    helper.setGone(R.id.layLookMoreDept, false);
                }
                break;

        }
    }

    /**
     * Shows the description panel only when the create time is non-empty and the row counts as
     * expanded; otherwise the panel is hidden at the end. The id argument drives the fixed-id
     * special cases and the phone-map lookup.
     */
    private void bindBookDesc(BaseViewHolder helper, IBookDesc bean, boolean mIsExpanded, String name,
        int contactsCount, String id) {
        if (!TextUtils.isEmpty(bean.getBookCreateTime()) && mIsExpanded) {
            helper.setGone(R.id.ll_add_contact, false);
            // One fixed id keeps the panel hidden, although its fields are still filled in below.
            if ("107606".equals(id)) {
                helper.setGone(R.id.layBookDesc, false);
            } else {
                helper.setGone(R.id.layBookDesc, true);
            }
            helper.addOnClickListener(R.id.layBookDesc);
            // The server line formats contacts_book_content with the name and appends the hotline
            // only when a 400 number is stored.
            if (bean.isIsdeptvisiblerange()) {
                helper.setGone(R.id.tvServerTel, true);
                String tel400 = AppPrefs.get400Tel();
                helper.setText(R.id.tvServerTel, String.format(mContext.getString(R.string.contacts_book_content),
                    name) + (TextUtils.isEmpty(tel400) ? "" : "服务热线：" + tel400));
            } else {
                helper.setGone(R.id.tvServerTel, false);
            }
            // These checks use the id argument, so a group row follows its own entry.
            if ("6447".equals(id)) {
                helper.setGone(R.id.tvCreateTime, false);
            } else {
                helper.setGone(R.id.tvCreateTime, true);
            }
            // For example name "A" with 12 contacts gives "【A】总人数：12人".
            helper.setText(R.id.tvCreateTime, "【" + name + "】总人数：" + contactsCount + "人");
            String duty = bean.getBookInstitutionName();
            if (TextUtils.isEmpty(duty)) {
                helper.setGone(R.id.tvGovRealName, false);
            } else {
                helper.setGone(R.id.tvGovRealName, true);
                helper.setText(R.id.tvGovRealName, "管理单位：" + duty);
            }
            // For the fixed id the manager line shows the name only; any other id shows
            // name|position.
            if (!TextUtils.isEmpty(bean.getBookManagerName())) {
                helper.setGone(R.id.tvManagerName, true);
                if ("6447".equals(id)) {
                    helper.setText(R.id.tvManagerName, "总管理员：" + bean.getBookManagerName());
                } else {
                    String adminString = bean.getBookManagerName() + "|" + bean.getBookManagerPosition();
                    helper.setText(R.id.tvManagerName, "总管理员|职务：" + adminString);
                }

                try {
                    // The stored string must be a JSON object keyed by id. An empty or malformed
                    // value throws and is caught here, leaving the manager line without a number.
                    // With {"12":"0101"} and id "12", "\n联系电话：0101" is appended after the text set
                    // just above.
                    String telMap = AppPrefs.getTelMap();
                    // 按通讯录 id 查找配置的联系电话
                    JSONObject telObj = new JSONObject(telMap);
                    if (telObj.has(id)) {
                        String tel = telObj.getString(id);
                        if (!TextUtils.isEmpty(tel)) {
                            TextView tvServiceTel = helper.getView(R.id.tvManagerName);
                            if (tvServiceTel != null) {
                                if ("6447".equals(id)) {
                                    tvServiceTel.append(
                                        "\n温馨提醒：各单位管理员均已被授予本单位修改权限，请及时更新调整本单位人员变动信息。市行政审批和政务信息管理局负责为您提供技术支持。服务电话：");
                                    tvServiceTel.append(tel);
                                } else {
                                    tvServiceTel.append("\n联系电话：" + tel);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                helper.setGone(R.id.tvManagerName, false);
            }
            // Only the first department manager in the list is shown; the list itself must not be
            // null.
            BookDeptManagerInfo bookDeptManagerInfo = null;
            if (bean.getBookDeptManagerInfoList().size() > 0) {
                helper.setGone(R.id.tvDeptManagerName, true);
                bookDeptManagerInfo = bean.getBookDeptManagerInfoList().get(0);
                helper.setText(R.id.tvDeptManagerName,
                    "所在部门管理员|职务：" + bookDeptManagerInfo.getBookDeptManagerName() + "|" + bookDeptManagerInfo
                        .getBookDeptManagerPosition());
            } else {
                helper.setGone(R.id.tvDeptManagerName, false);
            }
            // Book role "0" means no management rights, so the manager names lose their click
            // listeners. The detail text names the department manager only when one exists. For
            // example, with dept manager B and total manager C the text asks the user to report
            // through B to C.
            if (bean.getBookRole().equals("0")) {
                // 此通讯录无管理权限
                ((TextView)helper.getView(R.id.tvManagerName)).setOnClickListener(null);
                ((TextView)helper.getView(R.id.tvDeptManagerName)).setOnClickListener(null);
                String forepart = "";
                if (bookDeptManagerInfo != null) {
                    forepart = "所在部门管理员【" + bookDeptManagerInfo.getBookDeptManagerName() + "】统一向";
                }
                if (!TextUtils.isEmpty(bean.getBookManagerName())) {
                    helper.setText(R.id.tvDetailDesc,
                        "根据【" + name + "】管理要求，您暂无查看权限，如需授权请联系" + forepart + "总管理员【" + bean
                            .getBookManagerName() + "】报备申请!");
                } else {
                    helper.setText(R.id.tvDetailDesc, "根据【" + name + "】管理要求，您暂无查看权限!");
                }
            } else {
                // 有管理权限
                helper.addOnClickListener(R.id.tvManagerName);
                helper.addOnClickListener(R.id.tvDeptManagerName);
                if ("6447".equals(id)) {
                    helper.setGone(R.id.tvDetailDesc, false);
                } else {
                    helper.setGone(R.id.tvDetailDesc, true);
                }
                helper.setText(R.id.tvDetailDesc, "通讯录信息调整，需要报备总管理员。所在部门有管理员请先报备所在部门管理员，再统一汇总至总管理员。APP使用问题请点击右上角，联系“政务通服务小组”或者技术支持。");
            }
        } else {
            helper.setGone(R.id.layBookDesc, false);
        }
    }

}
