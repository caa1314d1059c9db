/*
 * Shows a pageable preview of images whose URLs arrive in the launching intent, starting at a
 * 1-based index. urls and bitmaps are parallel lists, with one bitmap slot per URL.
 * PreviewAdapter, the page listener, the prev/next buttons and LoadCallback all receive this
 * activity and work through its fields. loadImage takes the URL's last path segment as the file
 * name and starts an ImageLoadTask on a new thread.
 */
package com.hw.cbread.bookstore.preview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

public class PreviewActivity extends Activity {
	/**
	 * Set in onCreate to the most recently created activity.
	 */
	public static PreviewActivity instance = null;
	Handler handler = new Handler();
	ArrayList<String> urls = new ArrayList<String>();
	/**
	 * One slot per URL, filled with null in onCreate.
	 */
	ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
	PreviewAdapter adapter = new PreviewAdapter(this);
	LayoutInflater inflater;
	private HackyViewPager viewPager;
	TextView pageIndicator;
	int selectedIndex;
	int currentIndex;
	String currentUrl = "";
	boolean loaded = false;
	InputStream inputStream = null;
	
	/**
	 * Takes the last path segment: "a/b/c.png" gives "c.png". Because split drops trailing empty
	 * strings, "a/b/" gives "b", and only an empty or all-slash URL gives "".
	 */
	private String extractFileName(String url) {
		String name = "";
		String[] ss = url.split("/");
		if (ss.length > 0) {
			name = ss[ss.length - 1];
		}
		return name;
	}
	
		/**
		 * Returns null when the file does not exist or cannot be decoded.
		 */
		final private Bitmap decodeBitmap(File file) {
			Bitmap bitmap = null;
			try {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, opts);
			} catch (FileNotFoundException e) {;}
			return bitmap;
		}
		
		public void loadImage(String url, OnLoadListener loadListener) {
			String fileName = extractFileName(url);
			if (fileName.length() > 0) {
				// Runs on a new thread, so the listener is not called on the caller's thread.
				Thread imageThread = new Thread(new ImageLoadTask(this, fileName, loadListener, url));
				imageThread.start();
			} else {
				// An empty file name fails at once, on the caller's thread.
				if (loadListener != null) {
					loadListener.onLoadFailed();
				}
			}
		}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.preview_activity);
		inflater = LayoutInflater.from(this);
		
		// The urls extra must be present, because the loop below dereferences it.
		urls = getIntent().getStringArrayListExtra("urls");
		// The index is 1-based and defaults to 1; values ≤ 0 become 1. It is then made 0-based, so
		// 3 selects page 2.
		currentIndex = getIntent().getIntExtra("index", 1);
		if (currentIndex <= 0) {
			currentIndex = 1;
		}
		currentIndex--;
		
		for (String e : urls) {
			bitmaps.add(null);
		}
		pageIndicator = (TextView)findViewById(R.id.book_preview_sukura_imageView);
		ImageView p1Button = (ImageView)findViewById(R.id.book_preview_previous_button);
		ImageView p3Button = (ImageView)findViewById(R.id.book_preview_next_button);
		p1Button.setOnClickListener(new PrevClickListener(this));
		p3Button.setOnClickListener(new NextClickListener(this));
		LinearLayout gallery = (LinearLayout)findViewById(R.id.book_preview_gallery);
		viewPager = new HackyViewPager(this);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		gallery.addView(viewPager);
		viewPager.setAdapter(adapter);
		
		// Shows the 1-based position, for example "3/5".
		pageIndicator.setText(String.format("%d/%d", currentIndex + 1, urls.size()));
		viewPager.setCurrentItem(currentIndex);
		currentUrl = urls.get(currentIndex);
		// Only the starting page is loaded here.
		loadImage(currentUrl, new LoadCallback(this));
	}
}
