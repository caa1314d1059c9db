/*
 * Base for book sources. It stores a book's id, type and file path, and when constructed with a
 * non-null path it makes sure that book's folder under booksDir exists. Subclasses supply getText.
 */
package com.hw.cbread.reading.data.book;

import com.hw.cbread.chapterdownload.cache.DownloadPaths;

import java.io.File;

public abstract class BookStorage {
	public int bookId;
	public int bookType;
	public String filePath;
	
	/**
	 * Computed once, when the class loads, from DownloadPaths.getRootPath().
	 */
	protected static final String booksDir = DownloadPaths.getRootPath()  + "/books";
	
	public BookStorage(int bookId, int bookType, String filePath)
	{
		this.bookId = bookId;
		this.bookType = bookType;
		this.filePath = filePath;
		
        if (filePath != null) {
            File dirFile = new File(getBookDir(bookId, filePath));

            if (!(dirFile.exists() && dirFile.isDirectory())) {
                // ignore the result...
                dirFile.mkdirs();
            }
        }
	}
	
    public static String getBookDir(int bookId, String filePath) {
        if (filePath == null)
            return null;

        File file = new File(filePath);
        String fileName = file.getName();
        // Example: "/sd/a.txt" with bookId 7 gives booksDir + "/a_7/". A file name without a dot
        // is used whole.
        int dot = fileName.lastIndexOf('.');
        // A dot at index 0 leaves an empty base name, so ".txt" with bookId 7 gives "_7".
        String baseName = dot >= 0 ? fileName.substring(0, dot) : fileName;
        return booksDir + File.separator + baseName + "_" + bookId + File.separator;
    }	
    
    public abstract String getText(int chapterId, int charId);
}
