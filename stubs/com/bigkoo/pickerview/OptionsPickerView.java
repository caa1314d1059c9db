// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with up to three linked wheels
// (setPicker: the first level, then for each first item its second-level list, then for each of
// those its third-level list; an empty level is hidden). Submit reports the three indexes to the
// listener and closes; cancel closes. Items show their toString().
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int textSize = 18;
        private int dividerColor = 0xFFD5D5D5;
        private int option1;
        private int option2;
        private int bgColor = 0xFFFFFFFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int textColorCenter = 0xFF2A2A2A;
        private boolean centerLabel = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setContentTextSize(int sp) { textSize = sp; return this; }

        public Builder setDividerColor(int color) { dividerColor = color; return this; }

        /** The indexes first selected in the first and second wheels. */
        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setBgColor(int color) { bgColor = color; return this; }

        public Builder setTitleBgColor(int color) { titleBgColor = color; return this; }

        public Builder setCancelColor(int color) { cancelColor = color; return this; }

        public Builder setSubmitColor(int color) { submitColor = color; return this; }

        public Builder setTextColorCenter(int color) { textColorCenter = color; return this; }

        /** Whether a wheel's label shows on the selected row only (else on every row). */
        public Builder isCenterLabel(boolean centerOnly) { centerLabel = centerOnly; return this; }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final OnOptionsSelectListener listener;
    private final Wheel[] wheels = new Wheel[3];
    private List<T> options1Items;
    private List<? extends List<T>> options2Items;
    private List<? extends List<? extends List<T>>> options3Items;
    private int initial1;
    private int initial2;

    private OptionsPickerView(Builder b) {
        super(b.context);
        listener = b.listener;
        initial1 = b.option1;
        initial2 = b.option2;
        Wheel.OnSelectedListener linkage = new Wheel.OnSelectedListener() {
            @Override public void onSelected(Wheel wheel, int index) {
                if (wheel == wheels[0]) fillSecond(wheels[1].getSelected());
                else if (wheel == wheels[1]) fillThird(wheels[2].getSelected());
            }
        };
        for (int i = 0; i < 3; i++) {
            Wheel wheel = new Wheel(context);
            wheel.setTextSize(b.textSize);
            wheel.dividerColor = b.dividerColor;
            wheel.centerColor = b.textColorCenter;
            wheel.centerLabel = b.centerLabel;
            wheel.listener = linkage;
            wheels[i] = wheel;
        }
        setContentView(defaultLayout(wheelRow(wheels, b.bgColor), b.titleBgColor, b.cancelColor, b.submitColor,
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener != null) {
                            listener.onOptionsSelect(wheels[0].getSelected(), wheels[1].getSelected(),
                                    wheels[2].getSelected(), v);
                        }
                        dismiss();
                    }
                }));
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setItems(texts(options1Items), initial1);
        fillSecond(initial2);
    }

    private void fillSecond(int index) {
        int o1 = wheels[0].getSelected();
        wheels[1].setItems(texts(options2Items != null && o1 < options2Items.size() ? options2Items.get(o1) : null), index);
        fillThird(0);
    }

    private void fillThird(int index) {
        int o1 = wheels[0].getSelected();
        int o2 = wheels[1].getSelected();
        List<? extends List<T>> level = options3Items != null && o1 < options3Items.size() ? options3Items.get(o1) : null;
        wheels[2].setItems(texts(level != null && o2 < level.size() ? level.get(o2) : null), index);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) for (Object item : items) texts.add(String.valueOf(item));
        return texts;
    }
}
