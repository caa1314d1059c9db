package com.hw.cbread.reading.view.paragraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hw.cbread.reading.data.TextLine;
import com.hw.cbread.reading.view.MeasureTool;
import com.hw.cbread.reading.view.ReadBlock;
import com.hw.cbread.reading.view.page.TextPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The rules the pages rest on: a chapter's text splits into a title paragraph and one paragraph a
 * line break (no empty ones), lines keep within the content width, pages within the content
 * height, and the pages of a chapter take its lines one after another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutRulesTest {
    private static final String TITLE = "第二章 青鸟";
    private static final String TEXT = "　　那只青鸟是不卖的。顾师傅做了二十年风筝，只做过这么一只，骨架用的是老家后山的紫竹，"
            + "纸是托人从南方带来的皮纸，颜色是他一笔一笔调出来的。\n\n"
            + "　　小姑娘一连来了七天。第七天傍晚下起了小雨，她仍旧站在窗外，雨水顺着额前的碎发往下淌。"
            + "顾师傅终于放下手里的刻刀，推开窗问她：“你要这只鸟做什么？”\r\n"
            + "　　“我爹在北边修铁路，”小姑娘说，“娘说，风筝飞得够高，他就能看见。”\n"
            + "　　顾师傅沉默了很久。窗外的雨声里，他听见自己的心跳慢慢地、一下一下地响着，像多年前那个同样下着雨的傍晚。";

    private MeasureTool measure;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        measure = MeasureTool.getInstance();
        measure.initMetrics(activity);
    }

    @SuppressWarnings("unchecked")
    private static ReadBlock layOut() {
        Object[] built = ParagraphBuilder.buildParagraphs(TITLE, TEXT);
        List<Paragraph> paragraphs = (List<Paragraph>) built[0];
        ReadBlock block = new ReadBlock(paragraphs, (HashMap<String, Paragraph>) built[1]);
        Paragraph.paginate(block, paragraphs);
        return block;
    }

    @Test
    public void textSplitsIntoTheTitleAndOneParagraphALineBreak() {
        ReadBlock block = layOut();

        assertEquals(5, block.getLineCount());
        assertEquals(TITLE, block.getLine(0).getText().substring(block.getLine(0).getStart(), block.getLine(0).getEnd()));
        assertTrue(((TextParagraph) block.getLine(0)).isTitle2);
        Paragraph second = block.getLine(2);
        assertTrue(TEXT.substring(second.getStart(), second.getEnd()).startsWith("　　小姑娘一连来了七天"));
        assertSame(block.getLine(1), second.prev);
        assertSame(block.getLine(3), second.next);
    }

    @Test
    public void linesFitTheWidthPagesTheHeightAndPagesFollowOn() {
        measure.setFontSizeSp(18);
        ReadBlock block = layOut();

        assertTrue("a small screen takes more than one page", block.getPageCount() > 1);
        List<TextLine> laidOut = new ArrayList<TextLine>();
        for (Paragraph paragraph : block.getLines()) {
            laidOut.addAll(paragraph.getLines());
        }
        List<TextLine> paged = new ArrayList<TextLine>();
        int start = -1;
        for (int i = 0; i < block.getPageCount(); i++) {
            TextPage page = block.getPage(i);
            assertEquals(i, page.pageIndex);
            List<TextLine> lines = page.getLines();
            TextLine last = lines.get(lines.size() - 1);
            assertTrue("within the height", page.toLocalY(last.y) + last.fontHeight <= measure.getScreenHeight());
            for (TextLine line : lines) {
                assertTrue("within the width", line.width <= measure.getContentWidth() + 1);
            }
            assertTrue("pages start further on", page.getStartWord() > start);
            start = page.getStartWord();
            assertSame(page, block.findPageAt(page.getStartWord()));
            paged.addAll(lines);
        }
        assertEquals("every line on one page, in order", laidOut, paged);
        assertNull(block.findPageAt(100000));
    }

    @Test
    public void aBiggerFontTakesMorePages() {
        measure.setFontSizeSp(14);
        int small = layOut().getPageCount();
        measure.setFontSizeSp(22);
        int big = layOut().getPageCount();

        assertTrue(small + " pages at 14sp, " + big + " at 22sp", big > small);
    }
}
