package com.hw.cbread.reading.view.page;

/**
 * A page on its way across the page view: the page and where it is drawn.
 */
public class PageWrapper {
	private final TextPage page;
	private float offsetX = 0;
	private float offsetY = 0;
	private final float width;
	private final float height;

	public PageWrapper(TextPage page, float width, float height) {
		this.page = page;
		this.width = width;
		this.height = height;
	}

	public TextPage getPage() {
		return page;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	public float getRightX() {
		return offsetX + width;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
