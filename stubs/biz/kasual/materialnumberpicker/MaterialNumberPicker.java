// Stand-in for MaterialNumberPicker (biz.kasual.materialnumberpicker 1.x), which is not served: a
// NumberPicker built with a Builder whose settings are applied on build. The Builder members:
// minValue, maxValue, defaultValue, backgroundColor, separatorColor, textColor, textSize (pixels),
// enableFocusability, wrapSelectorWheel, formatter, build.
// The framework offers no setter for the separator colour, so it is kept but not drawn.
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    private int separatorColor;

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int minValue = 1;
        private int maxValue = 10;
        private int defaultValue = 1;
        private int backgroundColor = Color.WHITE;
        private int separatorColor;
        private int textColor = Color.BLACK;
        private float textSize;
        private boolean enableFocusability;
        private boolean wrapSelectorWheel = true;
        private NumberPicker.Formatter formatter;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder minValue(int minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder maxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder defaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder separatorColor(int separatorColor) {
            this.separatorColor = separatorColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder enableFocusability(boolean enableFocusability) {
            this.enableFocusability = enableFocusability;
            return this;
        }

        public Builder wrapSelectorWheel(boolean wrapSelectorWheel) {
            this.wrapSelectorWheel = wrapSelectorWheel;
            return this;
        }

        public Builder formatter(NumberPicker.Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public MaterialNumberPicker build() {
            MaterialNumberPicker picker = new MaterialNumberPicker(context);
            picker.setMinValue(minValue);
            picker.setMaxValue(maxValue);
            picker.setValue(defaultValue);
            picker.setFormatter(formatter);
            picker.setWrapSelectorWheel(wrapSelectorWheel);
            picker.setBackgroundColor(backgroundColor);
            picker.separatorColor = separatorColor;
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextColor(textColor);
                if (textSize > 0) picker.setTextSize(textSize);
            }
            picker.setDescendantFocusability(enableFocusability
                    ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
            return picker;
        }
    }
}
