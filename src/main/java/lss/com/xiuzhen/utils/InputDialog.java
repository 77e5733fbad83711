/*
 * Dialog built in code with two modes. Input mode (the default): an optional title, a text field
 * and cancel/confirm buttons; a button hands the typed text to the InputDialogListener with index
 * 1 for confirm and 0 for cancel, and confirm also clears the field. List mode (setItems or
 * setAdapter): the rows alone, and a tap hands the row's text and position to the
 * OnOptionClickListener. Either way the dialog closes. Sizes are in dp, text sizes in sp. Several
 * setters have a second name; each pair does one thing.
 */
package lss.com.xiuzhen.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import lss.com.xiuzhen.R;

/**
 * Every view is made in the constructor, and the setters only store values or change those views.
 * show() picks the mode and builds the list rows at that moment, so list settings must be made
 * before show().
 */
public class InputDialog extends Dialog {

    /**
     * Stays hidden until setTitleText gives it text.
     */
    private final TextView tv_title;
    private final EditText et_content;
    private final ListView lv_items;
    private final LinearLayout ll_buttons;
    private final TextView tv_cancel;
    private final TextView tv_confirm;

    private InputDialogListener listener;
    private OnOptionClickListener optionListener;
    /**
     * items and adapter decide the mode: the dialog is in list mode when either one is non-null at
     * show().
     */
    private String[] items;
    private BaseAdapter adapter;
    /**
     * textColor through dividerColor are read only by showItems. The heights are in dp and
     * textSize is in sp.
     */
    private int textColor = Color.BLACK;
    private int textSize = 16;
    private int itemGravity = Gravity.CENTER;
    private int itemHeight = 48;
    private int dividerHeight = 1;
    private int dividerColor = Color.LTGRAY;
    /**
     * 0 means the list's height is not capped.
     */
    private int maxHeight;
    /**
     * With the default 0, the keyboard opens as soon as the posted runnable runs.
     */
    private int showDelay;

    public InputDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The padding is given in dp: at density 2 the sides get 32 pixels and the top and bottom
        // 16.
        root.setPadding(dp(16), dp(8), dp(16), dp(8));

        tv_title = new TextView(context);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setVisibility(View.GONE);
        root.addView(tv_title);

        et_content = new EditText(context);
        et_content.setId(R.id.et_content);
        root.addView(et_content);

        lv_items = new ListView(context);
        lv_items.setVisibility(View.GONE);
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the listener runs, and it closes even when no listener
                // is set.
                dismiss();
                if (optionListener != null) {
                    // The text is String.valueOf of the row's item, so with an adapter it is
                    // whatever getItem returns, or "null" for a null item.
                    optionListener.onClick(String.valueOf(parent.getItemAtPosition(position)), position);
                }
            }
        });
        root.addView(lv_items);

        ll_buttons = new LinearLayout(context);
        // Cancel is added first, so it sits to the left of confirm.
        tv_cancel = addButton("取消", 0);
        tv_confirm = addButton("确定", 1);
        root.addView(ll_buttons);

        setContentView(root);
    }

    /**
     * index reaches the listener unchanged: 0 is cancel and 1 is confirm.
     */
    private TextView addButton(String text, final int index) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.DKGRAY);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp(12), 0, dp(12));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before the field is cleared, so confirm still hands over what
                // was typed.
                String content = et_content.getText().toString();
                dismiss();
                // Only confirm clears the field. After cancel the typed text is still there the
                // next time the dialog is shown.
                if (index == 1) {
                    et_content.setText("");
                }
                if (listener != null) {
                    listener.onClick(content, index);
                }
            }
        });
        // A width of 0 with weight 1 gives each button an equal share of the row.
        ll_buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds: 48 dp at density 1.5 gives 72 pixels, and 1 dp at
        // density 0.75 rounds to 1.
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    public InputDialog setTitleText(String title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so the text goes
     * to the in-layout title; the window has no title bar.
     */
    public InputDialog setTitle(String title) {
        return setTitleText(title);
    }

    public InputDialog setHint(String hint) {
        et_content.setHint(hint);
        return this;
    }

    public InputDialog setHintColor(int color) {
        et_content.setHintTextColor(color);
        return this;
    }

    /**
     * Confirm clears the field, so text set here must be set again before the dialog is shown a
     * second time.
     */
    public InputDialog setContent(String content) {
        et_content.setText(content);
        return this;
    }

    public InputDialog setText(String content) {
        return setContent(content);
    }

    /**
     * Colour of the typed text, and of the rows in list mode.
     */
    public InputDialog setContentColor(int color) {
        textColor = color;
        et_content.setTextColor(color);
        return this;
    }

    public InputDialog setTextColor(int color) {
        return setContentColor(color);
    }

    /**
     * Size of the typed text, and of the rows in list mode.
     */
    public InputDialog setContentSize(int size) {
        textSize = size;
        et_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public InputDialog setTextSize(int size) {
        return setContentSize(size);
    }

    /**
     * Caps the number of lines; the field still grows from one line up to this many.
     */
    public InputDialog setLines(int lines) {
        et_content.setMaxLines(lines);
        return this;
    }

    public InputDialog setMaxLines(int lines) {
        return setLines(lines);
    }

    public InputDialog setInputType(int inputType) {
        et_content.setInputType(inputType);
        return this;
    }

    public InputDialog setMaxLength(int length) {
        // Replaces every filter already on the field, so a later call replaces the earlier limit.
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        return this;
    }

    /**
     * Milliseconds between show() and the keyboard opening.
     */
    public InputDialog setShowDelay(int delay) {
        showDelay = delay;
        return this;
    }

    public InputDialog setConfirmText(String text) {
        tv_confirm.setText(text);
        return this;
    }

    public InputDialog setConfirmTextColor(int color) {
        tv_confirm.setTextColor(color);
        return this;
    }

    public InputDialog setConfirmColor(int color) {
        return setConfirmTextColor(color);
    }

    public InputDialog setCancelText(String text) {
        tv_cancel.setText(text);
        return this;
    }

    public InputDialog setCancelTextColor(int color) {
        tv_cancel.setTextColor(color);
        return this;
    }

    public InputDialog setCancelColor(int color) {
        return setCancelTextColor(color);
    }

    public InputDialog setListener(InputDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Takes effect at the next show(). Setting null leaves list mode only when the adapter is also
     * null.
     */
    public InputDialog setItems(String[] items) {
        this.items = items;
        return this;
    }

    /**
     * Rows from this adapter instead of the items; null keeps the items.
     */
    public InputDialog setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * showItems adds CENTER_VERTICAL to this, so only the horizontal part matters. It applies only
     * to rows built from items.
     */
    public InputDialog setGravity(int gravity) {
        itemGravity = gravity;
        return this;
    }

    /**
     * Sets the height of rows built from items. The list's height cap also counts every row,
     * including adapter rows, at this height.
     */
    public InputDialog setItemHeight(int height) {
        itemHeight = height;
        return this;
    }

    public InputDialog setDividerHeight(int height) {
        dividerHeight = height;
        return this;
    }

    public InputDialog setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    /**
     * Given in dp; 0 or less leaves the list uncapped.
     */
    public InputDialog setMaxHeight(int height) {
        maxHeight = height;
        return this;
    }

    /**
     * A dialog cancelled by an outside touch calls neither listener.
     */
    public InputDialog setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public InputDialog setOnItemClickListener(OnOptionClickListener listener) {
        optionListener = listener;
        return this;
    }

    @Override
    public void show() {
        // The mode is worked out on every show, so items set after one show switch the mode for
        // the next one.
        boolean listMode = items != null || adapter != null;
        et_content.setVisibility(listMode ? View.GONE : View.VISIBLE);
        ll_buttons.setVisibility(listMode ? View.GONE : View.VISIBLE);
        lv_items.setVisibility(listMode ? View.VISIBLE : View.GONE);
        if (listMode) {
            // The rows are built before super.show(), so the list is filled when the window
            // appears.
            showItems();
        }
        super.show();
        // Makes the window as wide as the screen, with its height following the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (!listMode) {
            et_content.requestFocus();
            // Focus is taken at once, but the keyboard request waits showDelay milliseconds and
            // runs on the main thread through et_content's handler.
            et_content.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.showSoftInput(et_content, InputMethodManager.SHOW_IMPLICIT);
                }
            }, showDelay);
        }
    }

    /**
     * A new row adapter and new layout params are built on every show, so style changes between
     * shows take effect.
     */
    private void showItems() {
        ListAdapter rows = adapter;
        if (rows == null) {
            // Without an adapter, each string in items becomes a simple_list_item_1 row whose
            // TextView gets this dialog's colour, size, gravity and height.
            rows = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView row = (TextView) super.getView(position, convertView, parent);
                    row.setTextColor(textColor);
                    row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    row.setGravity(itemGravity | Gravity.CENTER_VERTICAL);
                    row.setMinimumHeight(dp(itemHeight));
                    // The minimum height and the height are both set, so each row is exactly
                    // itemHeight dp tall.
                    row.setHeight(dp(itemHeight));
                    return row;
                }
            };
        }
        lv_items.setAdapter(rows);
        lv_items.setDivider(new ColorDrawable(dividerColor));
        lv_items.setDividerHeight(dp(dividerHeight));
        // Estimates the list's height as the row count times one row plus one divider. For
        // example, 10 rows of 48 dp with 1 dp dividers at density 2 give 10 × (96 + 2) = 980
        // pixels. A maxHeight of 300 dp (600 pixels) then caps the list, and it scrolls; otherwise
        // it wraps its content.
        int height = rows.getCount() * (dp(itemHeight) + dp(dividerHeight));
        lv_items.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                maxHeight > 0 && height > dp(maxHeight) ? dp(maxHeight) : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * content is the field's text at the moment of the click, and btnIndex is 0 for cancel or 1
     * for confirm.
     */
    public interface InputDialogListener {
        void onClick(String content, int btnIndex);
    }

    /**
     * text is String.valueOf of the tapped row's item, and position is its index in the list.
     */
    public interface OnOptionClickListener {
        void onClick(String text, int position);
    }
}
