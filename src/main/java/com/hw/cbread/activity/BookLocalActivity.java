/*
 * Lets the user browse external storage, tick .txt files and add them to the text bookshelf, or
 * scan the whole device for .txt files through MediaStore. fileDatas holds one FileData per row,
 * and fileItems wraps the same entries in the same order for SdFileAdapter. The click handler
 * looks rows up in fileDatas by adapter position, so both lists are rebuilt together. loadFolder
 * fills them for one directory and tracks currentDir for back navigation, while onRightClick
 * clears them and refills them from a background scan. refreshSelectionUi recounts the ticked
 * entries after every change and updates the add button.
 */
package com.hw.cbread.activity;

import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.hw.cbread.R;
import com.hw.cbread.adapter.SdFileAdapter;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.databinding.ActivityBookDefaultBinding;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.entity.SDFileItem;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.click.RecyclerItemClickListener;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.reader.BookReader;
import com.hw.cbread.reading.reader.LoadingDialog;
import com.hw.cbread.reading.reader.ReadFileStore;
import com.hw.cbread.reading.data.FileData;
import com.hw.cbread.ui.DividerItemDecoration;
import com.hw.cbread.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * localtxt扫描
 */
public class BookLocalActivity extends BaseActivity implements HeadBar.HeadBarListener {
	ActivityBookDefaultBinding binding;
	private List<SDFileItem> fileItems = new ArrayList<>();
	private List<FileData> fileDatas = new ArrayList<>();

	private SdFileAdapter fileAdapter;
	private File rootDir;
	/**
	 * Set by loadFolder and the back handlers. Back navigation compares it with rootDir by
	 * absolute path.
	 */
	private File currentDir;
	private Handler handler;
	/**
	 * Reset on every add-button click and set when at least one ticked entry is found. It decides
	 * whether the success toast shows.
	 */
	private boolean hasChecked;
	private String rootPath;

	@Override
	protected void initLayout() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_bookdefault );
		handler = new Handler();
	}

	@Override
	protected void initView() {
		bindClickListeners();

		// Browsing starts at the external storage root and stops there: pressing back in this
		// directory finishes the activity instead of going up.
		rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		rootDir = new File(rootPath);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divide_line));
		fileAdapter = new SdFileAdapter(fileItems);
		binding.recyclerView.setAdapter(fileAdapter);


		// loadFolder calls fileAdapter.notifyDataSetChanged, so it runs only after the adapter
		// exists. It also sets currentDir, which the back handlers read.
		loadFolder(rootDir);
		refreshSelectionUi();

		binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// 类型2为文件，其余为文件夹
				if (fileAdapter.getItemViewType(position) == 2) {
					// Only entries whose name passes FileUtils.checkSuffix for "txt" can be
					// ticked, so tapping any other file does nothing. The tick state is kept in
					// FileData, and the row's checkbox is set directly rather than by rebinding
					// the row.
					if (FileUtils.checkSuffix(fileDatas.get(position).getFile_name(), new String[]{"txt"})) {
						boolean isCheck = fileDatas.get(position).isCheck();
						fileDatas.get(position).setCheck(isCheck?false:true);
						((CheckBox) view.findViewById(R.id.cb_file)).setChecked(fileDatas.get(position).isCheck());
						refreshSelectionUi();
					}
				} else {
					// Any row whose view type is not 2 is opened as a directory, which replaces
					// both lists with that directory's contents.
					loadFolder(new File(fileDatas.get(position).getFile_path()));
				}
			}

			@Override
			public void onItemLongClick(View view, int position) {
			}
		}));
	}

	/**
	 * Recounts the ticked entries with one pass over fileDatas on each call. Example: with 3
	 * ticked, the button gets the orange background and white text reading 加入书架 (3); with none, it
	 * goes back to the plain background with grey text showing 0.
	 */
	private void refreshSelectionUi() {
		int count = 0;
		for (FileData fileInfo : fileDatas) {
			if (fileInfo.isCheck())
				count++;
		}

		if (count > 0) {
			binding.addBookshelfLayout.setBackgroundResource(R.drawable.item_selector_orange);
			binding.sendText.setTextColor(Color.parseColor("#ffffff"));
			binding.sendText.setText("加入书架 (" + count + ")");
		} else {
			binding.addBookshelfLayout.setBackgroundResource(R.drawable.item_selector);
			binding.sendText.setTextColor(Color.parseColor("#666666"));
			binding.sendText.setText("加入书架 (" + count + ")");
		}
	}

	@Override
	public void onBackPressed() {
		// At rootDir the activity closes; anywhere else it steps to the parent directory and
		// reloads it. onBackClick repeats this, so the system back key and the header back button
		// behave alike.
		if (rootDir.getAbsolutePath().equals(currentDir.getAbsolutePath())) {
			finish();
		} else {
			currentDir = currentDir.getParentFile();
			loadFolder(currentDir);
		}
	}

	private void bindClickListeners() {
		binding.headBar.setHeadBarListener(this);
		binding.addBookshelfLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hasChecked = false;
				// Every ticked entry goes to addToBookshelf, which also unticks it. A second click
				// with no new ticks therefore adds nothing and shows no toast.
				for (FileData fileInfo : fileDatas) {
					if (fileInfo.isCheck()) {
						addToBookshelf(fileInfo);
						hasChecked = true;

					}
				}
				if (hasChecked) {
					ToastUtils.showToast("成功加入书架");
				}
			}
		});
	}

	private void loadFolder(File folder) {
		fileItems.clear();
		binding.pathText.setText(folder.getAbsolutePath());
		currentDir = folder;
		// The entries come from FileUtils.fileFilter, and both a null and an empty result show the
		// empty-folder toast.
		File[] files = FileUtils.fileFilter(folder);
		if (files == null || files.length == 0) {
			ToastUtils.showToast("文件为空");
		}else{
			// Rows are built from the sorted list, so adapter position i and fileDatas index i
			// refer to the same file. Directories get view type 1 and files get view type 2.
			fileDatas = buildFileDataList(files);
			for (int i = 0; i < fileDatas.size(); i++) {
				if (fileDatas.get(i).isDirectory())
					fileItems.add(new SDFileItem(1, fileDatas.get(i)));
				else
					fileItems.add(new SDFileItem(2, fileDatas.get(i)));
			}
		}
		fileAdapter.notifyDataSetChanged();
	}

	/**
	 * Converts each File with toFileData and then sorts with FileUtils.FileNameComparator. Row
	 * order is therefore set by that comparator, not by the order of the incoming array.
	 */
	public static List<FileData> buildFileDataList(File[] files) {
		List<FileData> fileInfos = new ArrayList<FileData>();
		for (File file : files) {
			FileData fileInfo = toFileData(file);
			fileInfos.add(fileInfo);
		}
		Collections.sort(fileInfos, new FileUtils.FileNameComparator());
		return fileInfos;
	}

	public static FileData toFileData(File file) {
		FileData fileInfo = new FileData();
		fileInfo.setFile_name(file.getName());
		fileInfo.setFile_path(file.getPath());
		fileInfo.setFile_size(FileUtils.formatFileSizeToString(file.length()));
		fileInfo.setDirectory(file.isDirectory());
		fileInfo.setFile_time(FileUtils.getFileLastModifiedTime(file));
		// The suffix is the text after the last dot, and it is taken only when that dot is not the
		// first character. For example, "notes.txt" gives "txt", while ".nomedia" (dot at index 0)
		// and "README" (no dot, -1) leave the suffix unset.
		int lastDotIndex = file.getName().lastIndexOf(".");
		if (lastDotIndex > 0) {// 生成文件后缀
			String fileSuffix = file.getName().substring(lastDotIndex + 1);
			fileInfo.setSuffix(fileSuffix);
		}
		return fileInfo;
	}

	/**
	 * The MediaStore query runs on a worker thread; results are collected there and added to
	 * fileDatas and fileItems on the main thread, together with the loading dialog and list refresh.
	 */
	private void scanTxtFiles(BookReader.BookReaderListener listener){
		listener.onParseStart();

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// The selection drops any path that contains the app's own root path and keeps
				// paths ending in .txt, so the app's own files stay out of the results.
				String[] projection = new String[] { MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE };

				String bookpath = FileUtils.createRootPath(UserSession.getAppContext());
				Cursor cursor = getContentResolver().query(Uri.parse("content://media/external/file"), projection, "_data not like ? and (_data like ? )",
						new String[]{"%"+bookpath+"%","%.txt"}, null);
				final List<FileData> found = new ArrayList<>();
				if (cursor != null && cursor.moveToFirst()) {
					int idindex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
					int dataindex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
					int sizeindex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
					do {

						// The name is the text after the last slash: "/sdcard/books/a.txt" gives
						// "a.txt". A path with no slash (-1) keeps the whole string.
						String path = cursor.getString(dataindex);
						int dot = path.lastIndexOf("/");
						String name = path.substring(dot + 1);
						FileData bookData = new FileData();
						bookData.setFile_name(name);
						bookData.setFile_path(path);
						bookData.setFile_size(FileUtils.formatFileSizeToString(cursor.getLong(sizeindex)));
						// Scanned entries get a fixed label in the time field and never call
						// setDirectory. Each one is added below as a file row (type 2), so it can
						// be ticked.
						bookData.setFile_time("txt文本");
						found.add(bookData);
						// onChapterFound runs once per row, on this worker thread rather than the
						// main thread.
						listener.onChapterFound();

					}while (cursor.moveToNext());
				}
				if (cursor != null) {
					cursor.close();
				}
				// The lists are changed only inside this posted task on the main thread, where the
				// adapter reads them.
				handler.post(new Runnable() {
					@Override
					public void run() {
						fileDatas.addAll(found);
						for (FileData fileInfo : found) {
							fileItems.add(new SDFileItem(2, fileInfo));
						}
						// onParseEnd runs after the rows have been appended, inside the same
						// main-thread task.
						listener.onParseEnd();
					}
				});
			}
		});
		thread.start();
	}

	@Override
	public void onBackClick() {
		if (rootDir.getAbsolutePath().equals(currentDir.getAbsolutePath())) {
			finish();
		} else {
			currentDir = currentDir.getParentFile();
			loadFolder(currentDir);
		}
	}

	@Override
	public void onRightClick() {
		// A synthetic ACTION_CANCEL ends any touch sequence the RecyclerView is tracking before
		// its rows are cleared and replaced.
		cancelRecyclerTouch(binding.recyclerView);
		scanTxtFiles(new BookReader.BookReaderListener() {
			@Override
			public void onParseStart() {
				// Run now, on the main thread, so the lists are cleared before the scan fills them.
				loadingStartRunnable.run();

			}

			@Override
			public void onChapterFound() {

			}

			@Override
			public void onParseEnd() {
				// Posted rather than run directly, so the dialog dismissal and the adapter refresh
				// happen in a later main-thread task.
				handler.post(loadedRunnable);
			}
		});
	}

	Runnable loadingStartRunnable = new Runnable() {
		@Override
		public void run() {
			LoadingDialog.showLoading(BookLocalActivity.this, "正在加载中");
			// Clears both lists without notifying the adapter; loadedRunnable sends that
			// notification once the scan results are in.
			fileItems.clear();
			fileDatas.clear();
		}
	};

	Runnable loadedRunnable = new Runnable() {
		@Override
		public void run() {
			LoadingDialog.dismissLoading(BookLocalActivity.this);
			fileAdapter.notifyDataSetChanged();
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(BookLocalActivity.this));
			refreshSelectionUi();
		}
	};

	private void addToBookshelf(FileData data){

		// Loads the stored text history and checks it for this file. An entry counts as already
		// shelved when its book name matches and the FileData stored under its book id has the
		// same path. A null or empty history skips the check.
		TextHistoryDao bookshelfDao = new TextHistoryDao(this);
		List<BookData> datas = bookshelfDao.getTextHistoryByTime("");
		boolean isBookshelf = false; //书架可加入
		if(datas!=null && datas.size()>0){
			for (BookData bookData : datas){
				if(bookData.getBook_name().equals(data.getBook_name())){
					ReadFileStore.init(this, String.valueOf(bookData.getBook_id()));
					FileData fileData = ReadFileStore.getFileData();
					if(fileData.getFile_path().equals(data.getFile_path())){
						isBookshelf = true; //书架已经存在
					}
				}
			}
		}

		if(!isBookshelf){
			//写入文本
			int currentTime = Math.abs((int) System.currentTimeMillis());
			data.setFile_id(String.valueOf(currentTime));
			ReadFileStore.init(this, data.getFile_id());
			ReadFileStore.saveFileData(data);
			
			//写入数据库 book_id字段代表file_id
			BookData bookData = new BookData();
			bookData.setBook_id(Integer.parseInt(data.getFile_id()));
			bookData.setBook_name(data.getBook_name());
			bookData.setIs_finish("-1");
			bookshelfDao.addTextHistoryInfo(bookData);
		}
		// The entry is unticked whether it was added or was already present, and the button label
		// is then refreshed to match.
		data.setCheck(false);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		refreshSelectionUi();
	}

	public static void cancelRecyclerTouch(RecyclerView mRecyclerView) {
		// Both event times use the current uptime and the coordinates are zero, because only the
		// cancel action is acted on.
		mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
	}
}
