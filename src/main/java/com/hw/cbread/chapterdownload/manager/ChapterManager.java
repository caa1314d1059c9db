/*
 * Downloads a book's chapters one at a time in the background. A download call records the book in
 * downloadingBooks, starts ChapterListService and requests the chapter list. The response queues
 * every chapter in pendingChapters and posts message 1 to TaskHandler on a worker thread. Each
 * message 1 polls one chapter and, if its book is still downloading, reads it from ChapterCache or
 * else fetches it from the server. The next message is posted only when that chapter is done, so
 * one chapter is in flight at a time. init must run before any download, since it sets the context
 * and the worker.
 */
package com.hw.cbread.chapterdownload.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.hw.cbread.chapterdownload.R;
import com.hw.cbread.chapterdownload.api.ChapterApi;
import com.hw.cbread.chapterdownload.api.DownloadListener;
import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.chapterdownload.data.ChapterList;
import com.hw.cbread.chapterdownload.service.ChapterListService;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BookInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapterManager {
	
	private static ChapterManager instance = null;// 单例
	private Context context = null;
	HandlerThread workerThread = null;// 工作线程
	/**
	 * Created once by startWorker; every work message is handled on workerThread's looper, off the
	 * thread that asked for the download.
	 */
	TaskHandler taskHandler = null;// 消息接收者
	/**
	 * Shows any String carried in msg.obj as a Toast.
	 */
	private Handler uiHandler = null;
	// 正在下载的书
	private SparseArray<BookInfo> downloadingBooks = new SparseArray<BookInfo>();
	/**
	 * Static and shared by all books; a ConcurrentLinkedQueue because chapters are offered from
	 * network callbacks while TaskHandler polls them on the worker thread.
	 */
	private static Queue<ChapterInfo> pendingChapters;// 待下载章节列表
	/**
	 * Overwritten by every download call, so completion messages for any book go to whichever
	 * listener was registered last.
	 */
	private DownloadListener listener;
	private byte[] lock = new byte[0];

	private ChapterManager() {
	};

	public static ChapterManager getInstance() {
		if (instance == null) {
			instance = new ChapterManager();
			// The queue is created together with the first instance, so it exists before any
			// download can offer to it.
			pendingChapters = new ConcurrentLinkedQueue<ChapterInfo>();
		}
		return instance;
	}

	public void init(Context c) {
		if (context == null) {
			// Only the first call stores a context and builds uiHandler; later calls go straight
			// to startWorker below.
			context = c.getApplicationContext();
			// The no-argument Handler constructor binds to the current thread's Looper, so the
			// first init must run on a thread that has one, such as the main thread.
			uiHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if( msg.obj instanceof String ) {
						Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
					}
					super.handleMessage(msg);
				}
				
			};
			//初始化后，待下载队列不为空，开始下载
			if (pendingChapters != null && pendingChapters.size() > 0) {
				// Chapters may remain queued from earlier because the queue is static; the worker
				// is started first so that taskHandler exists before posting.
				startWorker();
				taskHandler.sendEmptyMessage(1);
			}
		}
		startWorker();
	}

	/** 开启工作服务 */
	private void startWorker() {
		if (taskHandler == null) {
			workerThread = new HandlerThread("ChapterManager");
			workerThread.setPriority(HandlerThread.MIN_PRIORITY);
			workerThread.start();
			// getLooper waits until the started thread has prepared its looper, so the handler can
			// be built right after start.
			taskHandler = new TaskHandler(workerThread.getLooper());
		}
	}
	
	/**
     * 下载书籍，按章节数下载
     *
     */
    public void downloadByCount(BookInfo bookInfo,int chapterNum, DownloadListener listener) {
    	// Stored outside the lock and before any check, so even a repeated request for a book
    	// already in progress replaces the listener.
    	this.listener = listener;
        synchronized (lock) {
            // A book id not yet in downloadingBooks starts a fresh download; otherwise the call
            // resumes the queue or fetches the list again.
            if (downloadingBooks.indexOfKey(bookInfo.getBook_id()) < 0) {
                // 加入到正在下载
                downloadingBooks.put(bookInfo.getBook_id(), bookInfo);
                // 请求章节列表
                requestChapterPage(bookInfo,chapterNum, listener);
                if (listener != null) {
                    listener.onStart(context.getString(R.string.reading_book_download_tips3, bookInfo.getBook_name()));
                }
            } else {
                // 当前如果待下载队列不为空，继续下载
                if (pendingChapters.size() > 0) {
                    // Pending chapters are resumed instead of requesting the list again; the
                    // listener gets onError with tips7 and then onStart below.
                    taskHandler.sendEmptyMessage(1);
                    if (listener != null) {
                        listener.onError(context.getString(R.string.reading_book_download_tips7));
                    }
                } else {// 当前待下载队列为空，重新获取章节列表
                    // The queue is empty while the book is still marked as downloading, so the
                    // list is fetched again from the book's first chapter.
                    requestChapterPage(bookInfo,chapterNum, listener);
                }
                if (listener != null) {
                    // In this branch onStart is reported whether the queue was resumed or
                    // refetched, unlike downloadByFlag, which reports it only after a refetch.
                    listener.onStart(context.getString(R.string.reading_book_download_tips3, bookInfo.getBook_name()));
                }
            }
        }
    }

    /**
     * 下载书籍，全部章节
     * 
     */
    public void downloadByFlag(BookInfo bookInfo, int downflag, DownloadListener listener) {
    	this.listener = listener;
        synchronized (lock) {
            if (downloadingBooks.indexOfKey(bookInfo.getBook_id()) < 0) {
                // 加入到正在下载
                downloadingBooks.put(bookInfo.getBook_id(), bookInfo);
                // 请求章节列表
                requestChapterList(bookInfo, downflag, listener);
                if (listener != null) {
                    listener.onStart(context.getString(R.string.reading_book_download_tips3, bookInfo.getBook_name()));
                }
            } else {
                // 当前如果待下载队列不为空，继续下载
                if (pendingChapters.size() > 0) {
                    taskHandler.sendEmptyMessage(1);
                    if (listener != null) {
                        listener.onError(context.getString(R.string.reading_book_download_tips7));
                    }
                } else {// 当前待下载队列为空，重新获取章节列表
                    requestChapterList(bookInfo, downflag, listener);
                    // Here onStart follows only the refetch; the resume path above reports onError
                    // alone.
                    if (listener != null) {
                        listener.onStart(context.getString(R.string.reading_book_download_tips3, bookInfo.getBook_name()));
                    }
                }
            }
        }
    }
    
    /**
     * 按类型请求章节列表(由downflag决定)
     * @param listener
     *            请求结果回调
     */
	private void requestChapterList(final BookInfo bookInfo, int downflag, final DownloadListener listener) {
		// 启动章节列表服务
        Intent intent = new Intent(context, ChapterListService.class);
              intent.putExtra("bookid", bookInfo.getBook_id());
              intent.putExtra("chapterId", bookInfo.getFirst_chapter_id());
              context.startService(intent);	
		// 章节列表
		ChapterApi service = ApiFactory.create(ChapterApi.class);
		
		// Asks for chapters from the book's first chapter id, with down_flag taken from downflag;
		// the reply is handled asynchronously in the callback below.
		Call<HttpResult<ChapterList>> call = service.fetchChapterListByFlag(
				UserSession.getUserId(),
				UserSession.computeSign(),
				Integer.toString(bookInfo.getBook_id()),
				Integer.toString(bookInfo.getFirst_chapter_id()),
				String.valueOf(downflag),
				"1");
		call.enqueue(new Callback<HttpResult<ChapterList>>() {

			@Override
			public void onResponse(Call<HttpResult<ChapterList>> call,
					Response<HttpResult<ChapterList>> response) {
				// A response with no parseable body is reported as a failure.
				HttpResult<ChapterList> body = response.body();
				if (body == null) {
					if (listener != null) {
						listener.onFailure(context.getString(R.string.reading_book_download_tips6));
					}
					return;
				}
				ChapterList content = body.getContent();
				if (body.isFlag()) {
					// A true flag is not enough: totalpage must be positive and data present,
					// otherwise the listener gets onFailure with tips6.
					if (content.getTotalpage() > 0 && content.getData() != null) {
						ArrayList<ChapterInfo> dataList = content.getData();
						// 将章节列表加入到待下载队列，启动下载线程
						int size = dataList.size();
						for (int i = 0; i < size; i++) {
							ChapterInfo chapter = dataList.get(i);
							pendingChapters.offer(chapter);

							if (i == size - 1) {
								// The last chapter of the list becomes the book's
								// last_update_chapter_id, and loadNetChapter reports onSuccess
								// when that chapter is cached. Example: ids 101, 102 and 103 are
								// queued in that order, and 103 is marked as last.
								downloadingBooks.get(chapter.getBook_id()).setLast_update_chapter_id(chapter.getChapter_id());
							}
						}
						// One message starts the chain; each handled chapter posts the next.
						taskHandler.sendEmptyMessage(1);
					} else {
						if (listener != null) {
                            listener.onFailure(context.getString(R.string.reading_book_download_tips6));
                        }
						Log.d("========","ChapterListView.handleResponse totalPage 0");
					}
				} else {
					if (listener != null) {
						listener.onFailure(context.getString(R.string.reading_book_download_tips6));
					}
					Log.d("========","ChapterListView.handleResponse flag false");
				}

			}

			@Override
			public void onFailure(Call<HttpResult<ChapterList>> call, Throwable t) {
				// A failed list request is only logged. No listener callback runs, and the book
				// stays in downloadingBooks, so the next download call for it takes the refetch
				// path.
				Log.d("========","ChapterListView.handleResponse error");
			}
		});
	}
    
	/**
	 * 分页请求章节列表(按章节数)
	 * @param bookInfo
	 * @param chapterCount
	 * @param listener
	 */
	private void requestChapterPage(final BookInfo bookInfo, int chapterCount, final DownloadListener listener) {
		// 启动章节列表服务
        Intent intent = new Intent(context, ChapterListService.class);
              intent.putExtra("bookid", bookInfo.getBook_id());
              intent.putExtra("chapterId", bookInfo.getFirst_chapter_id());
              context.startService(intent);	
        
		// 章节列表
		ChapterApi service = ApiFactory.create(ChapterApi.class);
		
		// The requested chapter count goes out as page_size and the starting point as
		// min_chapter_id. The response handling below matches requestChapterList step for step.
		Call<HttpResult<ChapterList>> call = service.fetchChapterPage(
				UserSession.getUserId(),
				UserSession.computeSign(),
				Integer.toString(bookInfo.getBook_id()),
				Integer.toString(bookInfo.getFirst_chapter_id()),
				String.valueOf(chapterCount),
				"1");
		call.enqueue(new Callback<HttpResult<ChapterList>>() {
		
			@Override
			public void onResponse(Call<HttpResult<ChapterList>> call,
					Response<HttpResult<ChapterList>> response) {
				HttpResult<ChapterList> body = response.body();
				if (body == null) {
					if (listener != null) {
						listener.onFailure(context.getString(R.string.reading_book_download_tips6));
					}
					return;
				}
				ChapterList content = body.getContent();
				if (body.isFlag()) {
					if (content.getTotalpage() > 0 && content.getData() != null) {
						ArrayList<ChapterInfo> dataList = content.getData();
						// 将章节列表加入到待下载队列，启动下载线程
						int size = dataList.size();
						for (int i = 0; i < size; i++) {
							ChapterInfo chapter = dataList.get(i);
							pendingChapters.offer(chapter);

							if (i == size - 1) {
								downloadingBooks.get(chapter.getBook_id()).setLast_update_chapter_id(chapter.getChapter_id());
							}
						}
						taskHandler.sendEmptyMessage(1);
					} else {
						if (listener != null) {
                            listener.onFailure(context.getString(R.string.reading_book_download_tips6));
                        }
						Log.d("========","ChapterListView.handleResponse totalPage 0");
					}
				} else {
					if (listener != null) {
						listener.onFailure(context.getString(R.string.reading_book_download_tips6));
					}
					Log.d("========","ChapterListView.handleResponse flag false");
				}

			}

			@Override
			public void onFailure(Call<HttpResult<ChapterList>> call, Throwable t) {
				Log.d("========","ChapterListView.handleResponse error");
			}
		});
	}
    
    /** 开始加载本地的章节 */
	private void loadLocalChapter(final ChapterInfo readInfo) {
		Log.d("========","ChapterManager.getChapterInfo chapterInfo start");
		// Checks the local cache first; a cached chapter needs no request and the queue moves on
		// at once.
		ChapterInfo cacheInfo = loadChapter(readInfo);
		// 章节已缓存，进行下一个章节的下载
		if (cacheInfo != null) {
			Log.d("========","ChapterManager.getChapterInfo chapterInfo Cached");
			taskHandler.sendEmptyMessage(1);
		} else {// 没有缓存，从网络拉取章节内容
			loadNetChapter(readInfo);
		}
	}
	
	/** 本地缓存获取章节 */
	private ChapterInfo loadChapter(ChapterInfo readInfo) {
		Log.d("========","ChapterManger.getChapter chapter_id=" + readInfo.getChapter_id());
		ChapterInfo chapterInfo = null;
		// 本地查询有没有
		try {
			// Any exception from the cache read is logged and treated as a miss, so the chapter is
			// fetched from the network instead.
			chapterInfo = ChapterCache.loadChapter(context, readInfo);
		} catch (Exception e) {
			Log.d("========","NetReadingPageController.getChapter Error");
			e.printStackTrace();
		}
		if (chapterInfo == null) {
			Log.d("========","ChapterManger.getChapter chapterInfo null");
		} else {
			Log.d("========","ChapterManger.getChapter chapterInfo chapter_id=" + chapterInfo.getChapter_id());
		}
		return chapterInfo;
	}
	
	/**
	 * 网络获取章节
	 * @param readInfo
	 */
	private void loadNetChapter(ChapterInfo readInfo){
		Log.d("========","ChapterManger.getNetChapterInfo chapter_id=" + readInfo.getChapter_id());
		// 章节列表
		ChapterApi service = ApiFactory.create(ChapterApi.class);
		
		Call<HttpResult<BaseListEntity<ChapterInfo>>> call = service.fetchChapterInfo(
				UserSession.getUserId(),
				UserSession.computeSign(),
				String.valueOf(readInfo.getBook_id()),
				String.valueOf(readInfo.getChapter_id()),
				String.valueOf(readInfo.getIs_buy()),
				"1");
		call.enqueue(new Callback<HttpResult<BaseListEntity<ChapterInfo>>>() {
			
			@Override
			public void onResponse(
					Call<HttpResult<BaseListEntity<ChapterInfo>>> call,
					Response<HttpResult<BaseListEntity<ChapterInfo>>> response) {
				HttpResult<BaseListEntity<ChapterInfo>> body = response.body();
				if (body == null) {
					// Without a body nothing is cached, but the queue still advances to the next
					// chapter.
					taskHandler.sendEmptyMessage(1);
					return;
				}
				boolean flag = body.isFlag();
				if (flag) {
					// Only the first entry of the returned data list is used.
					ChapterInfo chapterInfo = body.getContent().getData().get(0);
					// 无效数据，进行下一章下载
					if (chapterInfo == null || chapterInfo.getChapter_id() <= 0) {
						Log.d("========","NetReadingPageController.handleResponse chapter_id 0");
					} else {
						// 无需购买的章节
						if (chapterInfo.getIs_buy() == 0) {
							// Only chapters whose returned is_buy is 0 and whose content is
							// non-empty get cached.
							if (!TextUtils.isEmpty(chapterInfo.getChapter_content())) {
								// 被缓存章节
								cacheChapter(chapterInfo);
								
								// 当前下载的章节，是否是正在下载书的最新一章
                                BookInfo bookInfo = downloadingBooks.get(chapterInfo.getBook_id());
                                // Matches the id stored from the end of the chapter list, so
                                // onSuccess with tips5 fires once, when the final queued chapter
                                // is cached; earlier chapters report nothing.
                                if (chapterInfo.getChapter_id() == bookInfo.getLast_update_chapter_id()) {
                                    if (listener != null) {
                                        listener.onSuccess(context.getString(R.string.reading_book_download_tips5));
                                    }
                                }
							}
						} else { // 章节未购买
							Log.d("========","NetReadingPageController.handleResponse is_buy 1 book_id="+ chapterInfo.getBook_id()+ "chapter_id"+ chapterInfo.getChapter_id());
							// is_buy 2 drops the book from downloadingBooks, so TaskHandler skips
							// the rest of its queued chapters; other non-zero values are only
							// logged.
							if (chapterInfo.getIs_buy() == 2) {
	                            // 从正在下载的书中移除
	                            downloadingBooks.delete(chapterInfo.getBook_id());
	                        }
						}
						 
					}
				} else {
					Log.d("========","NetReadingPageController.handleResponse flag false");
				}
				// Runs on every handled response, valid or not, so the queue keeps draining.
				taskHandler.sendEmptyMessage(1);
			}
			
			@Override
			public void onFailure(Call<HttpResult<BaseListEntity<ChapterInfo>>> call,
					Throwable t) {
				// A network error skips this chapter, and the queue goes on to the next one.
				taskHandler.sendEmptyMessage(1);
			}
		});
		
	}
    
    /**
     * Cache write errors are printed and swallowed, so a failed save does not stop the queue.
     */
    private void cacheChapter(ChapterInfo readInfo) {
		try {
			ChapterCache.saveChapter(context, readInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on workerThread. Message 1 processes the next queued chapter, and message 2 stops all
	 * downloads.
	 */
	private class TaskHandler extends Handler {

		public TaskHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Log.d("========","ChapterManger.TaskHandler handleMessage mDataQueue.size="+ pendingChapters.size());
				// An empty queue posts nothing further, so the chain stops here until a list
				// response or a download call posts message 1 again.
				if (pendingChapters.size() > 0) {
					ChapterInfo readInfo = pendingChapters.poll();
					//接收到正在下载的书籍发来的消息，才执行下载
					if( downloadingBooks.indexOfKey(readInfo.getBook_id()) > -1) {
						loadLocalChapter(readInfo);
					}else {//当前下下载列表不包含此书籍（要下载的章节，isbuy=2,则将该书从下载队列去除），需要执行下一个章节
						// Chapters of books no longer in downloadingBooks are dropped one per
						// message until a chapter of an active book turns up or the queue runs
						// out.
						taskHandler.sendEmptyMessage(1);
					}
				}
			} else if (msg.what == 2) {// 移除本次下载的章节，和所有消息
				// Clearing the books and removing pending messages stops the chain. Chapters still
				// in pendingChapters stay queued and are skipped later unless their book is added
				// again.
				downloadingBooks.clear();
				taskHandler.removeMessages(1);
				taskHandler.removeMessages(2);
			}
			super.handleMessage(msg);
		}
	}
}
