/*
 * Records a word's start and end offsets and its width; toString prints only the offsets.
 */
package com.hw.cbread.reading.data;

public class Word {
	public int start = 0;
    public int end = 0;
    public float width = 0.0f;

    @Override
    public String toString() {
        String result = "Word:start:" + start + " end:" + end;
        result += "\n";
        
        return result;
    }
}
