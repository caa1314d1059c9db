package com.hw.cbread.world.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.NoCopySpan;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ParagraphStyle;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本编辑框：粗体、斜体、删除线作用于选中的文字（没有选中时作用于接着输入的文字），
 * 标题(H1-H4)和引用作用于光标所在的段落；可撤销、重做；正文以 HTML 取出
 */
public class RichEditor extends EditText {

    /**
     * 正文变化的监听，参数为变化后的 HTML
     */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    // H1 到 H6 的字号倍数
    private static final float[] HEADING_SIZES = {2f, 1.5f, 1.17f, 1f, 0.83f, 0.67f};
    // 最多保留的撤销步数
    private static final int MAX_HISTORY = 50;

    private OnTextChangeListener onTextChangeListener;
    private final List<Snapshot> history = new ArrayList<>();
    private int historyIndex = -1;
    private boolean restoring;

    public RichEditor(Context context) {
        super(context);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.TOP | Gravity.START);
        record();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!restoring) {
                    record();
                }
                notifyTextChange();
            }
        });
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /**
     * 正文的 HTML，没有文字时为空串
     */
    public String getHtml() {
        Editable text = getText();
        if (text.length() == 0) {
            return "";
        }
        return Html.toHtml(text);
    }

    public void setBold() {
        toggleCharacterStyle(new StyleKind(Typeface.BOLD));
    }

    public void setItalic() {
        toggleCharacterStyle(new StyleKind(Typeface.ITALIC));
    }

    public void setStrikeThrough() {
        toggleCharacterStyle(new SpanKind() {
            @Override
            public Object create() {
                return new StrikethroughSpan();
            }

            @Override
            public boolean matches(Object span) {
                return span instanceof StrikethroughSpan;
            }
        });
    }

    /**
     * 光标所在段落设为 level 级标题，已是该级标题时取消
     */
    public void setHeading(final int level) {
        int[] paragraph = currentParagraph();
        Editable text = getText();
        boolean same = false;
        for (HeadingSpan span : text.getSpans(paragraph[0], paragraph[1], HeadingSpan.class)) {
            same |= span.level == level;
            text.removeSpan(span);
        }
        if (!same) {
            text.setSpan(new HeadingSpan(level), paragraph[0], paragraph[1], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        afterStyleChange();
    }

    /**
     * 光标所在段落设为引用，已是引用时取消
     */
    public void setBlockquote() {
        int[] paragraph = currentParagraph();
        Editable text = getText();
        QuoteSpan[] quotes = text.getSpans(paragraph[0], paragraph[1], QuoteSpan.class);
        if (quotes.length > 0) {
            for (QuoteSpan span : quotes) {
                text.removeSpan(span);
            }
        } else {
            text.setSpan(new QuoteSpan(), paragraph[0], paragraph[1], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        afterStyleChange();
    }

    public void undo() {
        if (historyIndex > 0) {
            restore(history.get(--historyIndex));
        }
    }

    public void redo() {
        if (historyIndex < history.size() - 1) {
            restore(history.get(++historyIndex));
        }
    }

    private void toggleCharacterStyle(SpanKind kind) {
        Editable text = getText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(start, Math.max(getSelectionStart(), getSelectionEnd()));
        if (isStyled(text, start, end, kind)) {
            for (Object span : text.getSpans(start, end, Object.class)) {
                if (!kind.matches(span)) {
                    continue;
                }
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                text.removeSpan(span);
                if (spanStart < start) {
                    text.setSpan(kind.create(), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spanEnd > end) {
                    text.setSpan(kind.create(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        } else if (start == end) {
            // 空的样式段落在光标处，接着输入的文字会落在其中
            text.setSpan(kind.create(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            text.setSpan(kind.create(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        afterStyleChange();
    }

    /**
     * 选中的文字是否全部带有该样式；没有选中时，看接着输入的文字是否会带上该样式
     */
    private static boolean isStyled(Spanned text, int start, int end, SpanKind kind) {
        if (start == end) {
            for (Object span : text.getSpans(start, end, Object.class)) {
                if (!kind.matches(span)) {
                    continue;
                }
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                int flags = text.getSpanFlags(span) & Spanned.SPAN_POINT_MARK_MASK;
                boolean startInclusive = flags == Spanned.SPAN_INCLUSIVE_INCLUSIVE || flags == Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
                boolean endInclusive = flags == Spanned.SPAN_INCLUSIVE_INCLUSIVE || flags == Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
                if ((spanStart < start && start < spanEnd) || (start == spanEnd && endInclusive)
                        || (start == spanStart && startInclusive)) {
                    return true;
                }
            }
            return false;
        }
        for (int i = start; i < end; i++) {
            boolean covered = false;
            for (Object span : text.getSpans(i, i + 1, Object.class)) {
                if (kind.matches(span) && text.getSpanStart(span) <= i && text.getSpanEnd(span) >= i + 1) {
                    covered = true;
                    break;
                }
            }
            if (!covered) {
                return false;
            }
        }
        return true;
    }

    /**
     * 光标（或选中文字）所在段落的起止位置
     */
    private int[] currentParagraph() {
        Editable text = getText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(start, Math.max(getSelectionStart(), getSelectionEnd()));
        int paragraphStart = start == 0 ? 0 : text.toString().lastIndexOf('\n', start - 1) + 1;
        int paragraphEnd = text.toString().indexOf('\n', end);
        if (paragraphEnd < 0) {
            paragraphEnd = text.length();
        }
        return new int[]{paragraphStart, paragraphEnd};
    }

    private void afterStyleChange() {
        record();
        notifyTextChange();
    }

    private void notifyTextChange() {
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChange(getHtml());
        }
    }

    private void record() {
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
        }
        history.add(new Snapshot(getText(), getSelectionEnd()));
        if (history.size() > MAX_HISTORY) {
            history.remove(0);
        }
        historyIndex = history.size() - 1;
    }

    private void restore(Snapshot snapshot) {
        restoring = true;
        try {
            setText(snapshot.copyText());
            setSelection(Math.max(0, Math.min(snapshot.selection, length())));
        } finally {
            restoring = false;
        }
    }

    /**
     * 一步的正文：文字和样式，不含输入法等附加的标记
     */
    private static class Snapshot {
        final SpannableStringBuilder text;
        final int selection;

        Snapshot(CharSequence source, int selection) {
            this.text = copyStyled(source);
            this.selection = selection;
        }

        SpannableStringBuilder copyText() {
            return copyStyled(text);
        }

        private static SpannableStringBuilder copyStyled(CharSequence source) {
            SpannableStringBuilder copy = new SpannableStringBuilder(source.toString());
            if (source instanceof Spanned) {
                Spanned spanned = (Spanned) source;
                for (Object span : spanned.getSpans(0, spanned.length(), Object.class)) {
                    if (span instanceof NoCopySpan || !(span instanceof CharacterStyle || span instanceof ParagraphStyle)) {
                        continue;
                    }
                    copy.setSpan(span, spanned.getSpanStart(span), spanned.getSpanEnd(span), spanned.getSpanFlags(span));
                }
            }
            return copy;
        }
    }

    private interface SpanKind {
        Object create();

        boolean matches(Object span);
    }

    private static class StyleKind implements SpanKind {
        private final int style;

        StyleKind(int style) {
            this.style = style;
        }

        @Override
        public Object create() {
            return new StyleSpan(style);
        }

        @Override
        public boolean matches(Object span) {
            return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == style;
        }
    }

    private static class HeadingSpan extends RelativeSizeSpan {
        final int level;

        HeadingSpan(int level) {
            super(HEADING_SIZES[Math.max(1, Math.min(level, HEADING_SIZES.length)) - 1]);
            this.level = level;
        }
    }
}
