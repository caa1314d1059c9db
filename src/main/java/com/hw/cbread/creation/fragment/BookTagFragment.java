/*
 * Lets the user choose tags for a new book by moving them between two grids: myGridView holds the
 * chosen tags and otherGridView the offered ones. initView requests the sort info, and its keyword
 * list fills otherTags after a fixed first entry that opens a custom-tag dialog. A tap adds the
 * item to the other adapter with its last item hidden; 50 ms later a bitmap snapshot of the tapped
 * item flies across the window, and when it lands the hidden item is shown and the original
 * removed. isAnimating turns taps away while a move is running.
 */
package com.hw.cbread.creation.fragment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.comment.fragment.BaseNetFragment;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.adapter.ChannelTagAdapter;
import com.hw.cbread.creation.binding.FragmentBookTagBinding;
import com.hw.cbread.creation.entity.NewBookInfo;
import com.hw.cbread.creation.utils.FormValidator;
import com.hw.cbread.custompopupwindow.ConfirmPopupWindow;
import com.hw.cbread.lib.utils.ToastUtils;

import java.util.ArrayList;

public class BookTagFragment extends BaseNetFragment<ICreationApi, NewBookInfo, FragmentBookTagBinding> implements AdapterView.OnItemClickListener {
    private ChannelTagAdapter otherTagsAdapter;// 其它标签
    private ChannelTagAdapter myTagsAdapter;// 我的标签
    /**
     * 是否在移动，由于这边是动画结束后才进行的数据更替，设置这个限制
     * 避免操作太频繁造成的数据错乱。
     */
    boolean isAnimating = false;

    /**
     * Type codes passed to ChannelTagAdapter, telling apart the chosen-tags grid (1) and the
     * offered-tags grid (2).
     */
    private final int myGridType = 1;
    private final int otherGridType = 2;
    /**
     * Backing lists handed to the adapters; getMyTags and getOtherTags return these live lists,
     * not copies.
     */
    private ArrayList<String> myTags = new ArrayList<>();
    private ArrayList<String> otherTags = new ArrayList<>();

    private NewBookInfo newBookInfo;


    @Override
    public void onApiSuccess(int flag, NewBookInfo result) {
        handleSortInfo(flag, result);
    }

    public ArrayList<String> getMyTags() {
        return myTags;
    }

    public ArrayList<String> getOtherTags() {
        return otherTags;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_tag;
    }

    @Override
    protected void initView() {
        // The request uses flag -1, which is the only flag handleSortInfo acts on.
        request(-1, api.getBookSortInfo());
    }

    @Override
    protected void initData() {
        // Only the click listeners are bound here; the adapters are created once the sort info
        // arrives.
        bindGridListeners();
    }

    private void bindGridListeners() {
        binding.myGridView.setOnItemClickListener(this);
        binding.otherGridView.setOnItemClickListener(this);
    }

    public void handleSortInfo(int flag, NewBookInfo data) {
        switch (flag) {
            case -1:
                newBookInfo = data;
                // initTags appends to the existing lists, so a second -1 result would add the seed
                // tag and the keywords again.
                initTags();
                break;
        }
    }

    private void setupAdapters() {
        otherTagsAdapter = new ChannelTagAdapter(getContext(), otherTags, otherGridType);
        myTagsAdapter = new ChannelTagAdapter(getContext(), myTags, myGridType);
        binding.myGridView.setAdapter(myTagsAdapter);
        // The string tags "0" and "1" tell animateTagMove's end handler which grid the tag left.
        binding.myGridView.setTag("0");
        binding.otherGridView.setAdapter(otherTagsAdapter);
        binding.otherGridView.setTag("1");
    }

    private void initTags() {
        myTags.add("悬疑");
        // This entry sits at position 0 of the offered grid, so onItemClick treats position 0 as
        // the custom-tag action, not as a tag.
        otherTags.add("+自定义");
        otherTags.addAll(newBookInfo.getKeyword_list());
        setupAdapters();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        int ids = parent.getId();
        if (!isAnimating) {
            if (ids == R.id.myGridView) {//点击My频道
                final ImageView moveImageView = createDragImage(view);
                if (moveImageView != null) {
                    TextView newTextView = (TextView) view.findViewById(R.id.text_item_my);
                    final int[] startLocation = new int[2];
                    newTextView.getLocationInWindow(startLocation);
                    final String channel = ((ChannelTagAdapter) parent.getAdapter()).getChannel(position);//获取点击频道内容

                    // setShowLast(false) keeps the newly added last item hidden while the snapshot
                    // flies toward it; the animation end reveals it.
                    otherTagsAdapter.setShowLast(false);
                    otherTagsAdapter.addChannel(channel);
                    // The delay lets the grid lay out the added child before its window location
                    // is read as the target of the flight.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                int[] endLocation = new int[2];

                                //获取GridView里面最后一个可见item位置
                                binding.otherGridView.getChildAt(binding.otherGridView.getLastVisiblePosition() - binding.otherGridView.getFirstVisiblePosition()).getLocationInWindow(endLocation);

                                animateTagMove(moveImageView, startLocation, endLocation, channel, binding.myGridView);
                                // The selected position marks the item that removeSelected drops
                                // once the animation ends.
                                myTagsAdapter.setSelectedPosition(position);
                            } catch (Exception localException) {
                            }
                        }
                    }, 50L);
                }
            }
            if (ids == R.id.otherGridView) {//点击Other频道
                // Position 0 is the custom-tag entry and opens the input dialog; every other
                // position is a real tag.
                if (position != 0) {
                    final ImageView moveImageView = createDragImage(view);
                    if (moveImageView != null) {
                        TextView newTextView = (TextView) view.findViewById(R.id.text_item_other);
                        final int[] startLocation = new int[2];
                        newTextView.getLocationInWindow(startLocation);
                        final String channel = ((ChannelTagAdapter) parent.getAdapter()).getChannel(position);
                        // The five-tag cap is checked on myTags, the list given to myTagsAdapter,
                        // before anything is added.
                        if (myTags.size() < 5) {
                            myTagsAdapter.setShowLast(false);
                            myTagsAdapter.addChannel(channel);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    try {
                                        int[] endLocation = new int[2];

                                        //获取GridView里面最后一个可见item位置
                                        binding.myGridView.getChildAt(binding.myGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);

                                        animateTagMove(moveImageView, startLocation, endLocation, channel, binding.otherGridView);
                                        otherTagsAdapter.setSelectedPosition(position);
                                    } catch (Exception localException) {
                                    }
                                }
                            }, 50L);
                        } else {
                            ToastUtils.showToast("标签不能超过五个");
                        }
                    }

                } else {
                    customTagDialog = new ConfirmPopupWindow(getActivity(), customTagListener);
                    // The popup is centred on the activity's R.id.ll_book_tag view.
                    customTagDialog.setTitle("输入自定义标签").setContent("自定义标签最长4个中文字符").setCancelText("取消").setConfirmText("确定").create(getActivity())
                            .showAtLocation((View) getActivity().findViewById(R.id.ll_book_tag), Gravity.CENTER, 0, 0);
                }
            }

        }
    }

    private ConfirmPopupWindow customTagDialog;

    private View.OnClickListener customTagListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is dismissed before its input is read, for both confirm and cancel.
            customTagDialog.dismiss();
            int id = v.getId();
            String customTag = customTagDialog.getInputText();
            if (id == R.id.tv_right) {//确定
                // FormValidator checks the input with a limit of 4, matching the 4-character hint
                // in the dialog.
                if (FormValidator.isChineseWithinLength(customTag, 4)) {
                    // The custom-tag path checks for fewer than 5, so it allows five tags, as the
                    // toast says.
                    if (myTags.size() < 5) {
                        // A custom tag goes straight into the chosen grid with no animation and no
                        // entry in the offered grid.
                        myTagsAdapter.addChannel(customTag);
                    } else {
                        ToastUtils.showToast("标签不能超过五个");
                    }
                } else {
                    // A null input gets its own message; any other failing input gets the
                    // four-character hint.
                    if (customTag == null) {
                        ToastUtils.showToast("输入为空");
                    } else {
                        ToastUtils.showToast("请输入四个中文字符");
                    }
                }
            } else if (id == R.id.tv_left) {//取消

            }
        }
    };
    /**
     * Flies the snapshot from startLocation to endLocation in 300 ms inside an overlay on the
     * decor view, then settles both adapters based on which grid was tapped.
     */
    private void animateTagMove(View moveView, int[] startLocation, int[] endLocation, final String moveChannel,
                                final GridView clickGridView) {
        int[] initLocation = new int[2];
        //获取传递过来的VIEW的坐标
        moveView.getLocationInWindow(initLocation);
        //创建存放移动VIEW的容器
        final ViewGroup moveViewGroup = createMoveContainer();
        //创建移动VIEW
        final View mMoveView = attachMoveView(moveViewGroup, moveView, initLocation);
        //计算位移
        TranslateAnimation moveAnimation = new TranslateAnimation(startLocation[0],
                endLocation[0], startLocation[1], endLocation[1]);
        moveAnimation.setDuration(300L);//动画时间
        //动画集合
        AnimationSet moveAnimationSet = new AnimationSet(true);
        // fillAfter is false, so the snapshot does not stay at the target; it is removed when the
        // animation ends.
        moveAnimationSet.setFillAfter(false);
        moveAnimationSet.addAnimation(moveAnimation);
        mMoveView.startAnimation(moveAnimationSet);
        moveAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                moveViewGroup.removeView(mMoveView);
                // Tag "0" means the tag left the chosen grid: the offered grid shows its new last
                // item and the chosen grid drops the selected one; otherwise the roles swap.
                if (clickGridView.getTag().toString().equals("0")) {
                    otherTagsAdapter.setShowLast(true);//显示最后一个item
                    otherTagsAdapter.notifyDataSetChanged();
                    myTagsAdapter.removeSelected();
                } else {
                    myTagsAdapter.setShowLast(true);//显示最后一个item
                    myTagsAdapter.notifyDataSetChanged();
                    otherTagsAdapter.removeSelected();
                }
                // Cleared only after both adapters are updated, so a new tap never sees
                // half-changed lists.
                isAnimating = false;
            }
        });
    }

    /**
     * 创建移动的ITEM对应的ViewGroup布局容器
     */
    private ViewGroup createMoveContainer() {
        // A full-size LinearLayout is added to the window's decor view so the snapshot can move
        // across both grids.
        ViewGroup moveViewGroup = (ViewGroup) getActivity()
                .getWindow().getDecorView();
        LinearLayout moveLinearLayout = new LinearLayout(getContext());
        moveLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        moveViewGroup.addView(moveLinearLayout);
        return moveLinearLayout;
    }

    /**
     * 将拖动的VIEW添加到移动的容器中
     */
    private View attachMoveView(ViewGroup viewGroup, View view, int[] initLocation) {
        int x = initLocation[0];
        int y = initLocation[1];
        viewGroup.addView(view);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Margins place the snapshot at initLocation inside the full-screen LinearLayout.
        mLayoutParams.leftMargin = x;
        mLayoutParams.topMargin = y;
        view.setLayoutParams(mLayoutParams);
        return view;
    }

    /**
     * 创建移动的item View
     */
    private ImageView createDragImage(View view) {
        Bitmap canvasBitmap;
        // The drawing cache is cleared and turned on again so the snapshot reflects the view as it
        // is now; Bitmap.createBitmap is called before the cache is turned off.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        canvasBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(getContext());
        iv.setImageBitmap(canvasBitmap);
        return iv;
    }

    @Override
    public int getVariableId() {
        return 0;
    }
}
