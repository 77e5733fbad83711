/*
 * Stand-in for Android-PickerView's OptionsPickerView: a dialog with one NumberPicker for each
 * level of linked options (setPicker sets them: the second and third levels are listed per choice
 * of the level above and may be null). show() shows it, and its confirm button reports the chosen
 * indexes to the builder's OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder builder;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        final LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        content.addView(title);
        View divider = new View(builder.context);
        divider.setBackgroundColor(builder.dividerColor);
        content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        LinearLayout wheels = new LinearLayout(builder.context);
        content.addView(wheels);
        final NumberPicker[] pickers = new NumberPicker[3];
        for (int level = 0; level < pickers.length; level++) {
            pickers[level] = new NumberPicker(builder.context);
            pickers[level].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // The builder's text colour and size take effect only on API 29 and up, where
            // NumberPicker has setTextColor and setTextSize; Android-PickerView draws its own
            // wheels and applies them on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pickers[level].setTextColor(builder.textColorCenter);
                pickers[level].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        builder.contentTextSize, builder.context.getResources().getDisplayMetrics()));
            }
            wheels.addView(pickers[level], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        pickers[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                fill(pickers, 1);
            }
        });
        pickers[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                fill(pickers, 2);
            }
        });
        fill(pickers, 0);
        // The picker shows as an AlertDialog, while Android-PickerView by default attaches its
        // picker view to the bottom of the activity's window.
        new AlertDialog.Builder(builder.context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.listener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(),
                                pickers[2].getValue(), content);
                    }
                })
                .show();
    }

    /**
     * Puts the options of the level, as listed for the choices above it, on its picker at the
     * first one, and then does the same for the levels below.
     */
    private void fill(NumberPicker[] pickers, int level) {
        for (; level < pickers.length; level++) {
            List<?> options = options(level, pickers[0].getValue(), pickers[1].getValue());
            pickers[level].setVisibility(options == null ? View.GONE : View.VISIBLE);
            String[] texts = new String[options == null || options.isEmpty() ? 1 : options.size()];
            for (int index = 0; index < texts.length; index++) {
                Object option = options == null || options.isEmpty() ? "" : options.get(index);
                texts[index] = option instanceof IPickerViewData
                        ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
            }
            pickers[level].setDisplayedValues(null);
            pickers[level].setMinValue(0);
            pickers[level].setMaxValue(texts.length - 1);
            pickers[level].setDisplayedValues(texts);
            pickers[level].setValue(0);
        }
    }

    private List<?> options(int level, int index1, int index2) {
        if (level == 0) {
            return options1;
        }
        if (level == 1) {
            return options2 == null || index1 >= options2.size() ? null : options2.get(index1);
        }
        if (options3 == null || index1 >= options3.size() || index2 >= options3.get(index1).size()) {
            return null;
        }
        return options3.get(index1).get(index2);
    }
}
