/*
 * Describes one laid-out line: the start and end offsets of its characters in the source
 * paragraph's text, its position and size, and its padding and margins. getText slices the
 * paragraph text. getBottom, getHeight and contains all take the line's vertical extent as
 * fontHeight plus paddingBottom, measured from y.
 */
package com.hw.cbread.reading.data;

import com.hw.cbread.reading.view.paragraph.Paragraph;

import java.util.List;

/**
 * 文字行句
 * 
 *
 */
public class TextLine {

	public int start = 0;
	/**
	 * 行句结束位置
	 */
    public int end = 0;
    public float x;
    public float y;
    public float spanWidth;
    public float width;
    /**
     * 字符高度
     */
    public float fontHeight = 0f;//字符高度
    public float paddingTop = 0f;
    public float paddingBottom = 0f;
    public float marginLeft = 0f;
    public float marginRight = 0f;
    public Paragraph source = null;
    public int wordIndex = -1;
    public List<Word> words = null;
    public List<TextLine> subLines;
    public float extraX = 0f;
    public float extraY = 0f;

    @Override
    public String toString() {
        String result = "Line:";
        if (source != null) {
            result += getText();

            result += "\n";
        }

        return result;
    }

    public String getText() {
        String result = "";

        // A null source or out-of-range offsets throw inside the try block; the stack trace is
        // printed and an empty string is returned.
        try{
	        result += source.getText().substring(start, end);
        }catch (Exception e){
        	e.printStackTrace();
        }
        return result;
    }
    /**
     * 获得行底部的纵坐标（含字符高度及下方空白）
     * @return
     */
    public float getBottom() {
        // For example, y 100, fontHeight 20 and paddingBottom 5 give 125.
        return y + fontHeight + paddingBottom;
    }
      /**
       * 获得行或段落之后的空白区域（margin）高度加上字符的高度
       * @return
       */
      public float getHeight() {
          return fontHeight + paddingBottom;
      }
      /**
       * 矩形区间包含该点
       * @param tx
       * @param ty
       * @return
       */
    public boolean contains(float tx, float ty) {
        return tx >= x && tx <= x + width && ty >= y && ty <= y + fontHeight + paddingBottom;
    }


}
