package com.hw.cbread.bookshelf.readbook1;

/**
 * What BookReader hands a loaded chapter to (a model.BookItem naming the chapter, its neighbours
 * and the book). The reader opens it in one of four ways, by how the load was asked for; the
 * directory screen hears of a chapter to read or download and of its lists' taps. Each screen
 * takes the calls it has a use for; the others do nothing.
 */
public interface ChapterCallback {
	/** A chapter asked for from outside the reader (the shelf). */
	default void openChapter(Object object) {
	}

	/** The chapter being read, fetched again (its file is rewritten). */
	default void openChapterRefresh(Object object) {
	}

	/** A chapter chosen in the directory: the reader starts again at its beginning. */
	default void openDirectChapter(Object object) {
	}

	/** The next or previous chapter, reached by turning past the current one. */
	default void openChapterAndDraw(Object object) {
	}

	/** A chapter requested with requestChapter, loaded and ready to read. */
	default void onItemRead(Object object) {
	}

	/** A chapter downloaded for later. */
	default void onItemDownload(Object object) {
	}

	/** A bookmark tapped in the directory's list. */
	default void onMarkClicked(Object object) {
	}

	/** A chapter tapped in the directory's list. */
	default void onCatalogClicked(Object object) {
	}
}
