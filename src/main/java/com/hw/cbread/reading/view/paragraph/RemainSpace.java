/*
 * Tracks free rectangles on a page that text can still flow into, kept in a list used like a stack
 * whose last entry is tried first. The find and allocate helpers walk back from the end, removing
 * entries that cannot hold the requested size until one fits; a failed search can leave the list
 * empty and returns null. Removing an entry also clears the owning paragraph's space link.
 */
package com.hw.cbread.reading.view.paragraph;

import android.graphics.RectF;

import java.util.List;

public class RemainSpace {
	public RectF rect = null;
	public Paragraph owner = null;
	/**
	 * Type 1 marks the free area after a paragraph's last line; type 2 makes TextParagraph request
	 * a horizontally bounded space through allocateSpace.
	 */
	public int type;
	
	public RemainSpace(Paragraph para, int style, float left, float top, float right, float bottom) {
		owner = para;
		rect = new RectF(left, top, right, bottom);
		type = style;
	}
	
	public void shiftTop(float h) {
		// a trailing space (type 1) is used up as a whole
		if (type == 1) {
			rect.top = rect.bottom;
		} else {
			rect.top += h;
		}
	}
	
	public boolean fitsHeight(float h) {
		return rect.height() >= h;
	}
	
	public boolean fitsSize(float h, float w) {
		return rect.height() >= h && rect.width() >= w;
	}
	
	public boolean isEmpty() {
		return rect.height() <= 0 || rect.width() <= 0;
	}
	
	@Override
	public String toString() {
		String s = "remainSpace:";
		s += "type(" + type + "), " + rect.toString();
		return s + "\n";
	}
	
	public static RemainSpace peekLast(List<RemainSpace> spaces) {
		return spaces == null || spaces.size() == 0 ? null
				: spaces.get(spaces.size() - 1);
	}
	
	/**
	 * Shorter entries are discarded from the end, so a returned space is always the list's last
	 * element.
	 */
	public static RemainSpace findFitHeight(List<RemainSpace> spaces, float h) {
		RemainSpace rs = RemainSpace.peekLast(spaces);
		boolean fits = false;
		while (rs != null && !fits) {
			if (rs.fitsHeight(h)) {
				fits = true;
				break;
			}
			RemainSpace.removeSpace(spaces, rs);
			rs = RemainSpace.peekLast(spaces);
		}
		
		return fits ? rs : null;
	}
	
	/**
	 * A bound of -1 means no limit on that side, and with both at -1 the search goes to
	 * findSpaceForLine. Otherwise the first height-fitting space overlapping the bounds is clipped
	 * to the overlap, e.g. 0..300 with bounds 50 and -1 becomes 50..300; spaces with no overlap
	 * are removed.
	 */
	public static RemainSpace allocateSpace(List<RemainSpace> spaces,
			float alignLeft, float alignRight, float w, float h, boolean firstLine) {
		
		RemainSpace rs = null;
		if (alignLeft != -1 || alignRight != -1) {
			rs = RemainSpace.findFitHeight(spaces, h);
			boolean fits = false;
			while (rs != null && !fits) {
				float rsLeft = rs.rect.left;
				float rsRight = rs.rect.right;
				float tempAlignLeft = alignLeft;
				float tempAlignRight = alignRight;
				if (tempAlignLeft == -1) {
					tempAlignLeft = rsLeft;
				}
				if (tempAlignRight == -1) {
					tempAlignRight = rsRight;
				}
				if (tempAlignRight > rsLeft && tempAlignLeft < rsRight) {
					if (tempAlignLeft > rsLeft) {
						rs.rect.left = tempAlignLeft;
					}
					if (tempAlignRight < rsRight) {
						rs.rect.right = tempAlignRight;
					}
					fits = true;
					break;
				} else {
					RemainSpace.removeSpace(spaces, rs);
					rs = RemainSpace.findFitHeight(spaces, h);
				}
			}
		} else {
			rs = RemainSpace.findSpaceForLine(spaces, w, h, firstLine);
		}
		return rs;
	}
	
	public static RemainSpace findSpaceForLine(List<RemainSpace> spaces, float w, float h, boolean firstLine) {
		RemainSpace rs = RemainSpace.peekLast(spaces);
		boolean fits = false;
		while (rs != null && !fits) {
			float rsH = rs.rect.height();
			float rsW = rs.rect.width();
			// For a later line, a space no taller than the line but wide enough is grown downward:
			// height 10 for a 30-high line gains 20, while an exact 30 gains another 30.
			if (!firstLine && rsH > 0 && rsH <= h && rsW >= w) {
				float expandH = rsH == h ? h : h - rsH;
				RemainSpace.adjustSpace(spaces, rs, 0, 0, 0, expandH);
				fits = true;
				break;
			}
			if (rs.fitsSize(h, w)) {
				fits = true;
				break;
			}
			
			RemainSpace.removeSpace(spaces, rs);
			rs = RemainSpace.peekLast(spaces);
		}
		return fits ? rs : null;
	}
	
	public static RemainSpace findSpace(List<RemainSpace> spaces, float w, float h) {
		RemainSpace rs = RemainSpace.peekLast(spaces);
		boolean fits = false;
		while (rs != null && !fits) {
			if (rs.fitsSize(h, w)) {
				fits = true;
				break;
			}
			RemainSpace.removeSpace(spaces, rs);
			rs = RemainSpace.peekLast(spaces);
		}
		return fits ? rs : null;
	}
	
	public static void removeSpace(List<RemainSpace> spaces, RemainSpace rs) {
		if (spaces == null || spaces.size() == 0) {
			return;
		}
		
		if (rs.owner != null) {
			rs.owner.space = null;
			rs.owner = null;
		}
		
		spaces.remove(rs);
	}

	/**
	 * Bottom of the first entry, or 0 when the list is null or empty.
	 */
	public static float getFirstBottom(List<RemainSpace> spaces) {
		float maxY = 0;
		if (spaces != null && spaces.size() > 0) {
			RemainSpace rs = spaces.get(0);
			maxY = rs.rect.bottom;
		}
		return maxY;
	}
	
	private void adjustRect(float dl, float dt, float dr, float db) {
		rect.left += dl;
		rect.top += dt;
		rect.right += dr;
		rect.bottom += db;
	}
	
	public static void adjustSpace(List<RemainSpace> spaces, RemainSpace rs,
			float dl, float dt, float dr, float db) {
		
		rs.adjustRect(dl, dt, dr, db);
		
		int size = spaces.size();
		// The last entry is skipped and each earlier one has its top moved by db, though type 1
		// entries collapse to zero height instead.
		for (int i = 0; i < size - 1; i++) {
			RemainSpace temp = spaces.get(i);
			temp.shiftTop(db);
		}
	}
}
