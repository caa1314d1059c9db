/*
 * Holds one process-wide static flag, initially false.
 */
package com.hw.cbread.reading.controller;

public class ReadingFlags {

	public static boolean doubleTapProcessing = false;
}
