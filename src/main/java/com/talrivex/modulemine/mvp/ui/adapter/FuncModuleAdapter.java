package com.talrivex.modulemine.mvp.ui.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemine.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

/**
 * Draggable grid of function modules. A module whose title equals the literal below gets a looping
 * flip animation, and a badge shows unread counts.
 */
public class FuncModuleAdapter extends BaseItemDraggableAdapter<FuncModuleInfo, BaseViewHolder> {
    boolean editMode;
    boolean addMode;
    /**
     * Set through setAllModules and only read by containsTitle. If it is null, every module counts
     * as absent in add mode.
     */
    List<FuncModuleInfo> allModules;

    public FuncModuleAdapter(List<FuncModuleInfo> data) {
        super(R.layout.mine_adapter_more_fragment_func_module_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuncModuleInfo item) {
        helper.setImageResource(R.id.grid_item_img, item.getImageResId());
        helper.setText(R.id.grid_item_tv, item.getTitle());

        // getTitle() must not be null, because equals is called on it.
        if (item.getTitle().equals("短信列表")) {
            // The image view's tag holds the Animator[4] started by flipCards. The tag is
            // cancelled and cleared before rebinding, so a recycled view never keeps an old loop
            // or skips a new one.
            if (helper.getView(R.id.grid_item_img).getTag() != null) {
                Animator[] animators1 = (Animator[]) helper.getView(R.id.grid_item_img).getTag();
                // On a running animator, cancel() also delivers onAnimationEnd, and the end
                // listeners here start the next phase. Listeners are removed straight after each
                // cancel.
                animators1[0].cancel();
                animators1[0].removeAllListeners();
                animators1[1].cancel();
                animators1[1].removeAllListeners();
                animators1[2].cancel();
                animators1[2].removeAllListeners();
                animators1[3].cancel();
                animators1[3].removeAllListeners();
                helper.getView(R.id.grid_item_img).setTag(null);
                //setTag为空先行cancel
            }
            // Each flip phase lasts 1500 ms, so one full front-back-front cycle takes 4 × 1500 =
            // 6000 ms.
            flipCards(helper.getView(R.id.grid_item_img), helper.getView(R.id.grid_item_img_back), 1500);
        } else {
            // Rows with other titles must also drop a loop inherited from a recycled flip row.
            if (helper.getView(R.id.grid_item_img).getTag() != null) {
                Animator[] animators1 = (Animator[]) helper.getView(R.id.grid_item_img).getTag();
                animators1[0].cancel();
                animators1[0].removeAllListeners();
                animators1[1].cancel();
                animators1[1].removeAllListeners();
                animators1[2].cancel();
                animators1[2].removeAllListeners();
                animators1[3].cancel();
                animators1[3].removeAllListeners();
                helper.getView(R.id.grid_item_img).setTag(null);
                //setTag为空先行cancel
            }
        }

        // Badge size shrinks as digits grow: 5 shows "5" at 10f, 42 at 8f, and 150 shows "99+" at
        // 6f.
        if (item.getUnReadNoticeCount() > 0) {
            helper.setGone(R.id.layUnreadMsg, true);
            int normalCount = item.getUnReadNoticeCount();
            // 设置默认值
            TextView tvUnReadCount = helper.getView(R.id.tvUnReadCount);
            tvUnReadCount.setText(normalCount + "");
            if (normalCount < 10) {
                tvUnReadCount.setTextSize(10f);
            } else if (normalCount < 100) {
                tvUnReadCount.setTextSize(8f);
            } else if (normalCount >= 100) {
                tvUnReadCount.setTextSize(6f);
                tvUnReadCount.setText("99+");
            }
        } else {
            helper.setGone(R.id.layUnreadMsg, false);
        }

        // Edit mode always hides the badge, even when the unread count is above 0.
        if (editMode) {
            helper.setGone(R.id.layUnreadMsg, false);
            helper.addOnClickListener(R.id.image_edit);
            helper.setGone(R.id.image_edit, true);
            if (addMode) {
                // In add mode a module already present in allModules gets no edit icon; others get
                // the add icon. Outside add mode every module gets the delete icon.
                if (containsTitle(item.getTitle())) {  //已在列表中的模块不显示编辑图标
                    helper.setGone(R.id.image_edit, false);
                } else {
                    helper.setImageResource(R.id.image_edit, R.drawable.mine_bg_edit_module_add);
                }
            } else {
                helper.setImageResource(R.id.image_edit, R.drawable.mine_bg_edit_module_del);
            }
        } else {
            helper.setGone(R.id.image_edit, false);
        }
    }

    public void setAddMode(boolean addMode) {
        this.addMode = addMode;
    }

    /**
     * Compares titles with equals, so title must be non-null. It returns at the first match.
     */
    private boolean containsTitle(String title) {
        if (allModules == null) return false;
        boolean containsTitle = false;
        for (int i = 0; i < allModules.size(); i++) {
            if (title.equals(allModules.get(i).getTitle())) {
                containsTitle = true;
                break;
            }
        }
        return containsTitle;
    }

    /**
     * Starts a four-phase loop only when views has no tag. The tag set at the end both marks the
     * loop as running and lets convert cancel it.
     */
    public void flipCards(View views, View viewb, long mTime) {

        if (views.getTag() == null) {
            //四段旋转动画首尾相接，正反两面循环翻转

            ObjectAnimator animator3 = ObjectAnimator.ofFloat(views, "rotationY", 0, 90);
            // The phases run in order: front 0→90, back -90→0, back 0→90, front -90→0, then
            // repeat. Visibility swaps when each side reaches 90 degrees edge-on.
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(viewb, "rotationY", -90, 0);
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(viewb, "rotationY", 0, 90);
            ObjectAnimator animator6 = ObjectAnimator.ofFloat(views, "rotationY", -90, 0);

            animator3.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    views.setVisibility(View.GONE);
                    animator4.setDuration(mTime).start();
                    viewb.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator4.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animator5.setDuration(mTime).start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator5.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    views.setVisibility(View.VISIBLE);
                    animator6.setDuration(mTime).start();
                    viewb.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator6.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animator3.setDuration(mTime).start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator3.setDuration(mTime).start();
            // The array order must match the cancel order in convert, indices 0 to 3.
            views.setTag(new Animator[]{animator3, animator4, animator5, animator6});
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setAllModules(List<FuncModuleInfo> allModules) {
        this.allModules = allModules;
    }
}
