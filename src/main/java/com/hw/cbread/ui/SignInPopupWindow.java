/*
 * Builds a sign-in popup from a data-binding layout and picks its content by status. Status 1
 * shows the coins won by signing in plus an optional recommended book. Status 2 shows a make-up
 * sign-in success when data is non-null, or else a failure panel with a recharge link. Status 3
 * shows three cards for a prize draw, and other values inflate no stub. Every tap arrives in
 * onClick. A card tap requests a draw, the reply flips the tapped card to the winning prize, and a
 * delayed runnable flips the other two, sharing cardNumber, mDrawInfos and mHandler.
 */
package com.hw.cbread.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.databinding.PopupWindowSigninBinding;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.entity.DrawInfo;
import com.hw.cbread.entity.SignInData;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 签到领取创币或者抽奖弹框
 */
public class SignInPopupWindow extends PopupWindow implements View.OnClickListener {
    private static final int GETPRIZE = 1;
    private static final int CARD1 = 1;
    private static final int CARD2 = 2;
    private static final int CARD3 = 3;
    private PopupWindowSigninBinding mBinding;
    private Context mContext;
    private int mStatus;
    BookData mBookData;
    private ImageView ivCard1;
    private ImageView ivCard2;
    private ImageView ivCard3;
    /**
     * This is 0 until the first flip ends, then 1 to 3 for the card whose flip ended last; the
     * runnable uses it to find the two cards not yet turned.
     */
    private int cardNumber = 0;
    /**
     * Holds the prize entries from the draw reply; the winning entry is removed once its card has
     * flipped, leaving two for the other cards.
     */
    ArrayList<DrawInfo> mDrawInfos;
    Handler mHandler;

    public interface ISignInPopupWindow {
        void onItemClick();
    }
    private ISignInPopupWindow mISignInPopupWindow;

    /**
     * Runs 500 ms after the tapped card flips and expects at least two entries left. It deals them
     * to the other cards in ascending card order: after a tap on card 2, card 1 gets entry 0 and
     * card 3 gets entry 1. It then removes every card listener so no further draw can start.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (cardNumber == 1) {
                drawCardView(ivCard2, mDrawInfos.get(0));
                drawCardView(ivCard3, mDrawInfos.get(1));
            } else if (cardNumber == 2) {
                drawCardView(ivCard1, mDrawInfos.get(0));
                drawCardView(ivCard3, mDrawInfos.get(1));
            } else if (cardNumber == 3) {
                drawCardView(ivCard1, mDrawInfos.get(0));
                drawCardView(ivCard2, mDrawInfos.get(1));
            }
            ivCard1.setOnClickListener(null);
            ivCard2.setOnClickListener(null);
            ivCard3.setOnClickListener(null);
            mHandler.removeCallbacks(runnable);
        }

    };

    public SignInPopupWindow(Activity context, SignInData data, int status) {
        super(context);
        mStatus = status;
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.popupwindow_signin, null, false);

        // Draws the decoration and close images above their siblings in the same parent.
        mBinding.headDecorateImage.bringToFront();
        mBinding.closeImage.bringToFront();

        //status为1时表示签到成功
        if (status == 1) {
            // Status 1 reads data with no null check, so the caller must pass non-null data here.
            mBookData = data.getData();
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mBinding.mainLayout.getLayoutParams();
            p.setMargins(0, DensityUtils.dpToPx(mContext, -14), 0, 0);
            mBinding.mainLayout.setLayoutParams(p);

            mBinding.signSuccessStub.getViewStub().inflate();
            TextView tvGetCoin =(TextView) mBinding.getRoot().findViewById(R.id.tv_get_coin);
            TextView tvRepairTimes =(TextView)mBinding.getRoot().findViewById(R.id.tv_success_text2);
            tvRepairTimes.setVisibility(View.GONE);
            // With no present, the coin line keeps the layout's own text.
            if (data.getPresent() != null) {
                tvGetCoin.setText("获得了创币 " + data.getPresent().getMoney() + " 个 !");
            }

            if (data.getData() != null) {
                setRecommendBook(data.getData());
            }

        } else if (status == 2) {
        //status为2时，表示补签
            if (data != null) {
            //data不为空时，表示补签成功
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mBinding.mainLayout.getLayoutParams();
                p.setMargins(0, DensityUtils.dpToPx(mContext, -14), 0, 0);
                mBinding.mainLayout.setLayoutParams(p);
                mBinding.signSuccessStub.getViewStub().inflate();

                // The success panel is 185 dp tall here to fit the remaining-times line, and it
                // drops to 164 dp when no chances remain.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(mContext, 185));
                mBinding.signSuccessStub.getRoot().setLayoutParams(lp);
                TextView tvGetCoin =(TextView) mBinding.getRoot().findViewById(R.id.tv_get_coin);
                TextView tvRepairSuccess =(TextView) mBinding.getRoot().findViewById(R.id.tv_success_text1);
                TextView tvRepairTimes =(TextView)mBinding.getRoot().findViewById(R.id.tv_success_text2);
                tvRepairTimes.setVisibility(View.VISIBLE);
                LinearLayout lySuccess =(LinearLayout) mBinding.getRoot().findViewById(R.id.ly_success_content);
                lySuccess.setBackgroundResource(R.drawable.shape_rounded_corner_yellow);
                tvRepairSuccess.setText("恭喜你补签成功 ！");
                if(data.getRecord()!=null){
                    // The times value is parsed as an int, so a non-numeric value throws
                    // NumberFormatException; a null record leaves the coin line and the times line
                    // unset.
                    if(Integer.parseInt(data.getRecord().getTimes())>0){
                        tvRepairTimes.setVisibility(View.VISIBLE);
                        tvRepairTimes.setText("你还有"+data.getRecord().getTimes()+"次补签机会");
                    } else {
                        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(mContext, 164));
                        mBinding.signSuccessStub.getRoot().setLayoutParams(lp1);
                    }
                    tvGetCoin.setText("获得了创币 "+data.getRecord().getPresent()+" 个 !");
                }

            } else {
            //data为空时表示补签失败
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBinding.contentLayout.getLayoutParams();
                lp.setMargins(0,DensityUtils.dpToPx(mContext, 140),0,0);
                mBinding.contentLayout.setLayoutParams(lp);
                ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) mBinding.closeImage.getLayoutParams();
                lp2.setMargins(0,0,0,DensityUtils.dpToPx(mContext, 10));
                mBinding.closeImage.setLayoutParams(lp2);

                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(mContext, 298), DensityUtils.dpToPx(mContext, 77));
                mBinding.headDecorateImage.setLayoutParams(lp1);
                mBinding.headDecorateImage.setImageResource(R.drawable.shape_repairsign_fail);
                mBinding.repairFailStub.getViewStub().inflate();
                TextView tvGoRecharge =(TextView)mBinding.getRoot().findViewById(R.id.tv_go_recharge);
                tvGoRecharge.setOnClickListener(this);
            }
        } else if (status == 3) {
          //status为3时表示抽奖
            mDrawInfos = new ArrayList<>();
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mBinding.mainLayout.getLayoutParams();
            p.setMargins(0, DensityUtils.dpToPx(mContext, -14), 0, 0);
            mBinding.mainLayout.setLayoutParams(p);
            mBinding.signDrawStub.getViewStub().inflate();
            ivCard1 = (ImageView) mBinding.getRoot().findViewById(R.id.iv_card1);
            ivCard2 = (ImageView) mBinding.getRoot().findViewById(R.id.iv_card2);
            ivCard3 = (ImageView) mBinding.getRoot().findViewById(R.id.iv_card3);

        }

        initView();
        initViewListener();
    }

    /**
     * 布局控件的初始化
     */
    private void initView() {
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Semi-transparent black (alpha 0xB0), which dims the area around the content.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * 布局控件的监听
     */
    private void initViewListener() {

        mBinding.closeImage.setOnClickListener(this);

        // A tap released above contentLayout's top or below its bottom dismisses the popup; y is
        // in the root's coordinates, while top and bottom are relative to contentLayout's parent.
        // Returning true makes the root consume every touch it receives.
        mBinding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                int top = mBinding.contentLayout.getTop();
                int bottom = mBinding.contentLayout.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                    if (y > bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // The cards exist only for status 3; for any other status these fields are null.
        if (mStatus == 3) {
            ivCard1.setOnClickListener(this);
            ivCard2.setOnClickListener(this);
            ivCard3.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each card tap issues a draw request. The card listeners are removed on the tap and
        // restored only if the request gives no result.
        if (v == ivCard1 || v == ivCard2 || v == ivCard3) {
            setCardListeners(null);
        //抽奖接口
            ApiService api = ApiFactory.create(ApiService.class);
            Call<HttpResult<SignInData>> call = api.drawReward(UserSession.getUserId(), UserSession.computeSign());
            // Retrofit delivers these callbacks on the Android main thread, so they can update
            // views and create Handlers directly.
            call.enqueue(new Callback<HttpResult<SignInData>>() {
                @Override
                public void onResponse(Call<HttpResult<SignInData>> call, Response<HttpResult<SignInData>> response) {
                //抽奖成功后回调通知
                    if (response.body() != null && response.body().getContent() != null) {
                        // The caller is notified of the draw before any card flips.
                        if (mISignInPopupWindow != null) {
                            mISignInPopupWindow.onItemClick();
                        }
                        mBookData = response.body().getContent().getData();
                        if (mBookData != null) {
                            // The panel's background changes only when a recommended book comes
                            // back. setRecommendBook runs at most once, because a successful reply
                            // leaves the card listeners off until the runnable clears them for
                            // good.
                            mBinding.signDrawStub.getRoot().setBackgroundColor(Color.parseColor("#ffefcc"));
                            setRecommendBook(mBookData);
                        }

                        // Every entry whose winning value is 1 flips the tapped card, so the reply
                        // should hold exactly one winner plus two other entries for the runnable.
                        // For example, with three entries where the second wins, the tapped card
                        // shows the second and the other two go to the remaining cards.
                        mDrawInfos.addAll(response.body().getContent().getPrice_list());
                        for (DrawInfo drawInfo : mDrawInfos) {
                            if (drawInfo.getWinning() == 1) {
                                drawCardView((ImageView) v, drawInfo);
                            }
                        }
                    } else {
                        setCardListeners(SignInPopupWindow.this);
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<SignInData>> call, Throwable t) {
                    setCardListeners(SignInPopupWindow.this);
                }
            });
        } else if (v.getId() == R.id.iv_bookcover || v.getId() == R.id.ly_content) {
            // Opens book details through an implicit intent action, with the id as a string extra.
            // mBookData comes from status 1 data or from a successful draw, the only two ways the
            // book view gets inflated.
            Intent intent = new Intent("android.intent.action.cbread_bookdetail");
            intent.putExtra("bookid", String.valueOf(mBookData.getBook_id()));
            mContext.startActivity(intent);
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_go_recharge) {
        //补签失败后弹出去充值页面按钮
            Intent intent = new Intent("android.intent.action.cbread_recharge_money");
            mContext.startActivity(intent);
        }
    }

    /**
     * 填充推荐书籍视图
     */
    private void setRecommendBook(BookData bookData) {
        // A ViewStub inflates only once, so this method can run only once per window.
        mBinding.signRecommendStub.getViewStub().inflate();
        ImageView ivBookCover = (ImageView) mBinding.signRecommendStub.getRoot().findViewById(R.id.iv_bookcover);
        ImageLoader.loadBookCover(bookData.getCover_url(), ivBookCover);
        TextView tvBookName = (TextView) mBinding.signRecommendStub.getRoot().findViewById(R.id.tv_bookname);
        tvBookName.setText(bookData.getBook_name());
        TextView tvAuthor = (TextView) mBinding.signRecommendStub.getRoot().findViewById(R.id.tv_author);
        tvAuthor.setText(bookData.getAuthor_name());
        TextView tvDescription = (TextView) mBinding.signRecommendStub.getRoot().findViewById(R.id.tv_description);
        tvDescription.setText(bookData.getDescription());
        LinearLayout lyContent = (LinearLayout) mBinding.signRecommendStub.getRoot().findViewById(R.id.ly_content);

        // Both the whole entry and the cover open book details through onClick.
        lyContent.setOnClickListener(this);
        ivBookCover.setOnClickListener(this);

    }

    /**
     * 点击抽奖后，卡片翻转动画及抽奖卡片内容显示
     * @param drawInfo 抽奖后的数据
     */
    private void drawCardView(ImageView v, final DrawInfo drawInfo) {
        mHandler = new Handler();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.back_scale);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the first flip to finish sees 0, so it removes its prize from the list and
                // schedules the runnable. cardNumber then records its card, and the later flips
                // started by the runnable skip this branch and only overwrite cardNumber.
                if (cardNumber == 0) {
                //第一次抽奖判定
                    mDrawInfos.remove(drawInfo);
                    mHandler.postDelayed(runnable, 500);
                }
                // The prize image is loaded only when the flip animation ends, so the old image
                // stays visible until then.
                ImageLoader.loadBookCover(drawInfo.getPrize_image(), v);
                if (v == ivCard1) {
                    cardNumber = 1;
                } else if (v == ivCard2) {
                    cardNumber = 2;
                } else if (v == ivCard3) {
                    cardNumber = 3;
                }

            }
        });
        v.startAnimation(animation);
    }

    //设置抽奖回调
    public void setISignInPopupWindow(ISignInPopupWindow iSignInPopupWindow) {
        // The callback must be set before a card is tapped for it to fire on the draw.
        this.mISignInPopupWindow = iSignInPopupWindow;
    }

    /**
     * Passing null turns off all three card taps, and passing this turns them back on. This needs
     * status 3, because the cards are null otherwise.
     */
    private void setCardListeners(View.OnClickListener listener) {
        ivCard1.setOnClickListener(listener);
        ivCard2.setOnClickListener(listener);
        ivCard3.setOnClickListener(listener);
    }

}
