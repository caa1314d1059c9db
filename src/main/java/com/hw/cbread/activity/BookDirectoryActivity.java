/*
 * Shows a book's chapter list and opens the reader on the chapter the user taps. initLayout reads
 * the chapter data string, book id, book name and finished flag from the launching intent.
 * initData uses them to build the list fragment, register this activity as its chapter listener
 * and place it in ly_content, and initView uses the book name as the header title. A tap comes
 * back through onChapterSelected, which turns the chapter into a ReadInfo and hands it to
 * ReadingManager. onActivityResult turns a returned payment result into a toast and analytics
 * events, with the branch chosen by payType.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.hw.cbread.R;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.fragment.BookDirectoryFragment;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.manager.BookReading;
import com.hw.cbread.reading.manager.ReadingManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 书籍目录
 */

public class BookDirectoryActivity extends BaseActivity implements BookDirectoryFragment.OnChapterClickListener {

	BookDirectoryFragment bookListFragment;
	private HeadBar headBar;
	private String chapterInfo;
	private boolean isFinish;
	private String payType;
	private String bookName;
	private String bookId;
	
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_bookdirectory);
		// The extra keys must match the ones the launcher puts in the intent. A missing string
		// extra leaves its field null, and a missing isfinish defaults to false.
		chapterInfo = getIntent().getStringExtra("chapterInfo");
		bookId = getIntent().getStringExtra("bookid");
		bookName = getIntent().getStringExtra("bookname");
		isFinish = getIntent().getBooleanExtra("isfinish", false);
	}

	@Override
	protected void initData() {
		bookListFragment = new BookDirectoryFragment().newInstance(chapterInfo, bookId, isFinish);
		bookListFragment.setOnChapterClickListener(this);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.ly_content, bookListFragment);
		transaction.commit();
	}

	@Override
	protected void initView() {
		headBar = (HeadBar) findViewById(R.id.headbar);
		headBar.setTitle(bookName);
	}

	@Override
	public void onChapterSelected(ChapterInfo chapterInfo) {
		// Only the book id, chapter id and chapter name come from the tapped chapter. The other
		// fields are fixed values the reader receives for every chapter picked from this list.
		ReadInfo readInfo = new ReadInfo();
		readInfo.setBook_id(chapterInfo.getBook_id());
		readInfo.setChapter_id(chapterInfo.getChapter_id());
		readInfo.setChapter_name(chapterInfo.getChapter_name());
		readInfo.setIs_buy(0);
		readInfo.setStart_word(-1); //起始位置
		readInfo.setRead_flag(2);
		readInfo.setOpen_pos(1);

		ReadingManager.openDefault(this, readInfo, new BookReading());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// msg stays empty when the returned code matches none of the cases below, so the toast is
		// then shown with an empty string.
		String msg = "";
		if (data != null) {
			if ("17".equals(payType)) {
				String str = data.getExtras().getString("pay_result");
				if (str.equalsIgnoreCase("success")) {
					msg = getString(R.string.pay_true_text);
					MobclickAgent.onEvent(this, "recharge_card_ok");
					MobclickAgent.onEvent(this, "um_event_window_recharge_success");

				} else if (str.equalsIgnoreCase("fail")) {
					msg = getString(R.string.pay_false_text);

				} else if (str.equalsIgnoreCase("cancel")) {
					msg = getString(R.string.pay_cancel_text);

				}
				ToastUtils.showToast(msg);
			} else if ("19".equals(payType)) {
				// This branch reads respCode instead of pay_result, and both "01" and "03" map to
				// the failure text.
				String respCode = data.getExtras().getString("respCode");
				if (respCode.equals("00")) {// 交易成功
					msg = getString(R.string.pay_true_text);
					MobclickAgent.onEvent(this, "recharge_weixin_ok");
					MobclickAgent.onEvent(this, "um_event_window_recharge_success");

				} else if (respCode.equals("02")) {// 用户取消
					msg = getString(R.string.pay_cancel_text);
				} else if (respCode.equals("01")) {// 支付失败
					msg = getString(R.string.pay_false_text);
				} else if (respCode.equals("03")) {
					msg = getString(R.string.pay_false_text);
				}
				ToastUtils.showToast(msg);
			}
		}

	}
}
