package com.hw.cbread.bookshelf.readbook1;

/**
 * What BookReader hands a loaded chapter to (a model.BookItem naming the chapter, its neighbours
 * and the book): the reader opens it in one of four ways, by how the load was asked for.
 */
public interface ChapterCallback {
	/** A chapter asked for from outside the reader (the shelf, the directory). */
	void openChapter(Object object);

	/** The chapter being read, fetched again (its file is rewritten). */
	void openChapterRefresh(Object object);

	/** A chapter chosen in the directory: the reader starts again at its beginning. */
	void openDirectChapter(Object object);

	/** The next or previous chapter, reached by turning past the current one. */
	void openChapterAndDraw(Object object);
}
