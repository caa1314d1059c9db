package com.hw.cbread.world.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RichEditorTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void styledSelectionShowsInHtmlAndUndoRedoStepThroughIt() {
        RichEditor editor = new RichEditor(activity);
        final List<String> changes = new ArrayList<>();
        editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                changes.add(text);
            }
        });
        assertEquals("", editor.getHtml());

        editor.setText("hello world");
        editor.setSelection(0, 5);
        editor.setBold();
        assertTrue(editor.getHtml(), editor.getHtml().contains("<b>hello</b>"));
        assertTrue(changes.get(changes.size() - 1).contains("<b>hello</b>"));

        editor.undo();
        assertEquals("hello world", editor.getText().toString());
        assertFalse(editor.getHtml(), editor.getHtml().contains("<b>"));

        editor.redo();
        assertTrue(editor.getHtml(), editor.getHtml().contains("<b>hello</b>"));

        editor.setSelection(0, 5);
        editor.setBold();
        assertFalse("a second bold on the same text takes it off", editor.getHtml().contains("<b>"));
    }

    @Test
    public void styleTurnedOnAtTheCursorAppliesToWhatIsTypedNext() {
        RichEditor editor = new RichEditor(activity);
        editor.setText("plain ");
        editor.setSelection(editor.length());
        editor.setItalic();
        editor.getText().append("slanted");
        assertTrue(editor.getHtml(), editor.getHtml().contains("plain <i>slanted</i>"));

        editor.setHeading(1);
        editor.setBlockquote();
        String html = editor.getHtml();
        assertTrue(html, html.contains("<blockquote>"));
        assertTrue(html, html.contains("font-size:2"));
    }
}
