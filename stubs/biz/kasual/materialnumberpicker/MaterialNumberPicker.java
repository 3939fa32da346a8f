// Stand-in for MaterialNumberPicker (biz.kasual.materialnumberpicker 1.x), which is not served: a
// NumberPicker built with a Builder whose settings are applied on build. The Builder members carry
// the short names the first commit calls them under: d minValue, e maxValue, f defaultValue,
// a(int) backgroundColor, b(int) separatorColor, c(int) textColor, a(float) textSize (pixels),
// b(boolean) enableFocusability, a(boolean) wrapSelectorWheel, a(Formatter) formatter, a() build.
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

        public Builder d(int minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder e(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder f(int defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder a(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder b(int separatorColor) {
            this.separatorColor = separatorColor;
            return this;
        }

        public Builder c(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder a(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder b(boolean enableFocusability) {
            this.enableFocusability = enableFocusability;
            return this;
        }

        public Builder a(boolean wrapSelectorWheel) {
            this.wrapSelectorWheel = wrapSelectorWheel;
            return this;
        }

        public Builder a(NumberPicker.Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public MaterialNumberPicker a() {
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
