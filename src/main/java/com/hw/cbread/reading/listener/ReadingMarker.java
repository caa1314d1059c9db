/*
 * Empty marker interface with no methods; implementing it only tags a type.
 */
package com.hw.cbread.reading.listener;

public interface ReadingMarker {
}
