package com.hw.cbread.category.comic.activity;

class ComicReadActivity$1 implements Runnable {

    /**
     * Activity whose recyclerView and progress this task reads; it must be set before run.
     */
    ComicReadActivity activity;

	// Scrolls the comic list back to the saved reading progress
	@Override
	public void run() {
		activity.recyclerView.scrollToPosition(activity.progress);
	}
}
