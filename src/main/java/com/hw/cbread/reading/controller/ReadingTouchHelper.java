/*
 * Maps a tap on a TextPage to the paragraph under it. handlePageTap makes the coordinates
 * page-local, returns unless isEndOfChapter holds, converts y through toGlobalY and searches the
 * page's lines. A paragraph that is hit gets type flag 11, and the tap counts as handled.
 */
package com.hw.cbread.reading.controller;

import android.view.MotionEvent;
import android.widget.Toast;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.data.TextLine;
import com.hw.cbread.reading.view.paragraph.BlockParagraph;
import com.hw.cbread.reading.view.paragraph.Paragraph;
import com.hw.cbread.reading.view.page.TextPage;
import com.hw.cbread.reading.view.screen.ReadPageView;

import java.util.List;

public class ReadingTouchHelper {

    /**
     * Returns the first paragraph with remaining lines whose line contains the point; null or
     * empty input gives null.
     */
    private static Paragraph findParagraphAt(List<TextLine> lines, float lx, float ly) {
        if (lines == null || lines.size() == 0) return null;
        for (TextLine line : lines) {
            Paragraph p = line.source;
            // Type 7 is a container paragraph: search its child paragraphs
            if (p.getKind() == 7) {
                BlockParagraph hc = (BlockParagraph) p;
                List<Paragraph> cells = hc.getChildren();
                for (Paragraph cell : cells) {
                    Paragraph found = findParagraphAt(cell.getLines(), lx, ly);
                    if (found != null) return found;
                }
                continue;
            }
            if (p.hasRemainingLines() && line.contains(lx, ly)) return p;
        }
        return null;
    }

    public static boolean handlePageTap(TextPage self, MotionEvent e, int cx, float cy) {
        if (shouldSkipTap(self, e, cx, cy)) return true;
        float evx = e.getX(), evy = e.getY();
        // Offsets from the page origin are truncated to whole pixels: a tap at x 130.7 with cx 10
        // gives lx 120.
        float lx = (int) (evx - cx), ly = (int) (evy - cy);

        if (!self.isEndOfChapter()) {
            if (TextPage.debugFlag) {
                Toast.makeText(ReadPageView.getInstance().getContext(), R.string.reader_tips, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        float y = self.toGlobalY(ly);
        List<TextLine> mLines = self.getLines();
        Paragraph sPara = findParagraphAt(mLines, lx, y);
        if (sPara == null) return false;

        sPara.setTypeFlag(11);
        return true;
    }

    private static boolean shouldSkipTap(TextPage self, MotionEvent e, float cx, float cy) {
        return false;
    }
}
