/*
 * Builds a two-tab panel for the reading screen the first time it is used: a navigation tab bar
 * sits above a horizontal pager. The pager's first page is a chapter list and its second is a
 * bookmark list, and a 40dp back target sits over the top-left corner. Tapping a tab snaps the
 * pager to that page, and the pager reports its scroll position back to the tab bar, so the two
 * stay in step. Tapping a chapter either returns to reading or starts reading that chapter through
 * the hosting activity. setupContent must run before applyColors, onLoadedNotify or refreshChapter
 * can do anything, because they use the views and the initialized flag it sets.
 */
package com.hw.cbread.reading.view.screen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.data.entity.BookMark;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.view.MeasureTool;
import com.hw.cbread.reading.view.Theme;
import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.view.listview.BookMarkEditableListView;
import com.hw.cbread.ui.NavigationView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读帮助窗口
 */
public class ReadHelpView extends FrameLayout implements View.OnClickListener,
        HorizonScrollLayout.OnScrollListener, NavigationView.onTabClickListenser {
	private BookReadActivity activity;
	private ReadInfo readInfo;
	private ChapterListView chapterList = null;
	private int currentChapterId = 0;
	private BookMarkEditableListView bookmarkList = null;
	private NavigationView navigation = null;
	private HorizonScrollLayout pager = null;
	private ImageView backButton = null;
	/**
	 * Guards setupContent so the view tree is built only once; reloadInfo clears it to force a
	 * rebuild.
	 */
	private boolean initialized = false;
	private int unselColor;
	private int selColor;
	
	private ImageView backIcon;
	private FrameLayout backButtonContainer;

	public ReadHelpView(BookReadActivity context) {
		super(context);
		activity = context;
	}
	
	public void setupContent(ReadInfo readInfo) {
		if (!initialized) {
			initialized = true;
			
			this.readInfo = readInfo;
			// Kept so that tapping the chapter already open returns to reading instead of
			// reopening it.
			this.currentChapterId = readInfo.getChapter_id();
			
			Theme theme = MeasureTool.getInstance().getTheme();

			// Drops any views left from an earlier build before a reload adds new ones.
			removeAllViews();

			backButton = new ImageView(activity);
			backButton.setBackgroundResource(R.mipmap.mb_readhelp_back2readview);
			backButton.setOnClickListener(this);
			
			LinearLayout contentLayout = new LinearLayout(activity);
			contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			
			addView(contentLayout);

			backButtonContainer = new FrameLayout(getContext());		
			LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dipToPx(activity, 40f), DensityUtils.dipToPx(activity, 40f));
			backButtonContainer.setLayoutParams(params);
			backButtonContainer.setOnClickListener(this);
			
			backIcon = new ImageView(activity);
			FrameLayout.LayoutParams icon_layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// These margins go on params, the same object the container already holds, so they
			// shift the whole 40dp tap area rather than the icon inside it.
			params.setMargins(DensityUtils.dipToPx(activity, 15.0f), DensityUtils.dipToPx(activity, 12.0f), 0, 0);
			backIcon.setLayoutParams(icon_layoutParams);
			backButtonContainer.addView(backIcon);

			this.addView(backButtonContainer);
			
			bookmarkList = new BookMarkEditableListView(activity, null);
			
			navigation = new NavigationView(getContext(), null);
			contentLayout.addView(navigation, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			List<String> tabTitles = new ArrayList<String>();
			tabTitles.add(getResources().getString(R.string.readhelpview_1));
			tabTitles.add(getResources().getString(R.string.readhelpview_2));
			
			navigation.setOnTabClickListenser(this);
			navigation.LoadData(tabTitles);

			pager = new HorizonScrollLayout(getContext(), null);
			LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			contentLayout.addView(pager, pagerParams);
			pager.setBounceScroll(false);
			pager.setOnScrollListener(this);

			// The tab bar listens to the pager's scroll position, so swiping between pages also
			// moves the tab indicator.
			pager.setOnScrollPositionListenser(navigation);

			navigation.NotifyDataSetChange();
			chapterList = new ChapterListView(activity, null, readInfo, theme);
			chapterList.setOnChapterClickListener(new ChapterListView.OnChapterClickListener() {
				@Override
				public void onChapterClick(ReadInfo readInfo) {
					
					// With currentChapterId at 0 or below, the same-chapter check is skipped and
					// every tap starts reading.
					if (currentChapterId > 0) {
						if (readInfo.getChapter_id() == currentChapterId) {
							backToChapter();
							return;
						}
					}
					
					// Both flags are set to 2 on the tapped chapter's ReadInfo before it is handed
					// to the activity to open.
					readInfo.setOpen_pos(2);
					readInfo.setRead_flag(2);
					activity.startReading(readInfo);
					
				}
				
			});
			
			chapterList.setClickable(true);
			bookmarkList.setClickable(true);
			
			// The order of these calls fixes the pager indexes: the chapter list is screen 0 and
			// bookmarks are screen 1, matching the tab titles and onScreenChanged.
			pager.addView(chapterList);
			pager.addView(bookmarkList);
			
			applyTheme(theme);
			applyColors();
		}
	}

	/**
	 * Uses the theme's own background only when theme.order equals ReaderConfig.autoReadSpeed, and
	 * opaque white otherwise; a null theme changes nothing. bookmarkList is used without a null
	 * check, so this must only be called after setupContent.
	 */
	public void applyTheme(Theme theme) {
		if (theme != null) {
			if (theme.order == ReaderConfig.autoReadSpeed) {
				setBackgroundDrawable(theme.getBackground());
			} else {
				setBackgroundDrawable(new ColorDrawable(0xffffffff));
			}

			if (chapterList != null) {
				chapterList.setTheme(theme);
			}
			
			bookmarkList.applyTheme(theme);
		}
	}

	/**
	 * Does nothing before setupContent. After it, this stores the new position, asks the
	 * activity's page controller for the bookmark at that position and stores it back there, then
	 * reloads both lists. With no page controller, the bookmark list is loaded with a null
	 * bookmark.
	 */
	public void onLoadedNotify(Context context, ReadInfo readinfo) {
		Log.d("========", "ReadHelpView onLoadedNotify=" + readinfo.getBook_id());
		if (initialized) {
			this.readInfo = readinfo;
			currentChapterId = readinfo.getChapter_id();
			
			BookMark bookMark = null;
			if (  activity.pageController != null ){
			    bookMark = activity.pageController.getCurrentBookMark(readinfo);
			   activity.pageController.setBookMark(bookMark);
			}
			
			bookmarkList.loadBookMarks(bookMark, readinfo);

			if (chapterList != null) {
				chapterList.onReadInfoChanged(readinfo);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButtonContainer) {
			MobclickAgent.onEvent(activity, "um_reading_chapter_back");
			backToChapter();
		}
	}

	@Override
	public void onclick(int index, View view) {
		pager.snapToScreen(index);
	}

	/**
	 * 指定的屏已出现，则对应的列表加载内容
	 */
	@Override
	public void onScreenChanged(int selectScreen, int scrollingScreen) {
		// Only screen 0, the chapter list, is refreshed here; the bookmark list is reloaded
		// through onLoadedNotify.
		if (selectScreen == 0 && chapterList != null) {
			chapterList.refreshList();
		}
	}

	/**
	 * Both the back target and a tap on the current chapter end up here, which asks the activity
	 * to scroll to its screen 1; nothing happens if no activity is held.
	 */
	private void backToChapter() {
		if (activity != null) {
			activity.scrollToScreen(1);
		}
	}

	/**
	 * Forces setupContent to rebuild every child view for the new ReadInfo, replacing the lists
	 * and listeners from the earlier build.
	 */
	public void reloadInfo(ReadInfo readinfo) {
		initialized = false;
		setupContent(readinfo);
	}

	public void refreshChapter() {
		if(initialized){
			chapterList.onReadInfoChanged(readInfo);
		}
	}

	/**
	 * Must run after setupContent, because navigation and backIcon are created there. Both
	 * branches give the tabs the same selected and unselected colours and the same tab bar
	 * drawable; the mode changes only the tab bar background, the bottom divider colour and the
	 * back icon.
	 */
	public void applyColors() {

		if (ReaderConfig.readerMode == 2) { // day
			// 选中字体颜色
			selColor = Color.parseColor("#f96650");
			// 没有选中的字体颜色
			unselColor = Color.parseColor("#333333");
			
			navigation.setBackgroundColor(Color.parseColor("#f9f9f9"));
			navigation.setTabBarHeight(8);
			navigation.setSelColor(selColor);
			navigation.setUnselColor(unselColor);
			navigation.setDividerLineColor(selColor);
			
			Drawable selDrawable = getContext().getResources().getDrawable(R.drawable.drawable_primary_green);
			
			navigation.setTabBarLineDrawableById(selDrawable);
			navigation.setDividerLineBottom(Color.parseColor("#e2e2e2"));
			
			backIcon.setImageResource(R.mipmap.reading_menu_back_day);
		} else {

			// 选中字体颜色
			selColor = Color.parseColor("#f96650");
			// 没有选中的字体颜色
			unselColor = Color.parseColor("#333333");
			navigation.setBackgroundColor(Color.parseColor("#101418"));
			navigation.setTabBarHeight(8);
			navigation.setSelColor(selColor);
			navigation.setUnselColor(unselColor);
			navigation.setDividerLineColor(selColor);
			
			Drawable selDrawable = getContext().getResources().getDrawable(R.drawable.drawable_primary_green);
			
			navigation.setTabBarLineDrawableById(selDrawable);
			
			navigation.setDividerLineBottom(Color.parseColor("#333333"));
			
			backIcon.setImageResource(R.mipmap.reading_menu_back_night);
		}

	}
}
