/*
 * A compound year control: a minus button, a read-only number field, a plus button and a label,
 * arranged by the layout's orientation. The value is held as an Integer and copied into the field
 * on each change. The buttons step it by one within 1000 to 3000, while setValue only caps it at
 * 3000 and ignores negatives. Each button gets click, long-click and touch listeners built with
 * this widget.
 */
package eir.synaxarion;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.Dimens;
import unnamed.Strings;
import unnamed.YearIncrementClickListener;
import unnamed.IncrementLongClickListener;
import unnamed.IncrementTouchListener;
import unnamed.YearDecrementClickListener;
import unnamed.DecrementLongClickListener;
import unnamed.DecrementTouchListener;

public class YearPicker extends LinearLayout {

	public static final long REPEAT_DELAY	= 50;

	Button	decrement, increment;
	public EditText	valueText;
	public Handler				repeatUpdateHandler;
	/**
	 * Boxed so toString can fill the field.
	 */
	public Integer		value;
	public boolean		autoIncrement	= false, autoDecrement = false;
	/**
	 * Bounds for the buttons; setValue applies only the upper one.
	 */
	private final int	MINIMUM			= 1000, MAXIMUM = 3000;

	public YearPicker (final Context context, final AttributeSet attrs) {
		super (context, attrs);
		// Must come before initValueEditText, which calls value.toString() and would throw on
		// null.
		value = 0;
		repeatUpdateHandler = new Handler();
		setLayoutParams (new LinearLayout.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		initDecrementButton (context);
		initValueEditText (context);
		initIncrementButton (context);

		TextView label = new TextView (context);
		label.setText (Strings.yearLabel);
		label.setTextSize (TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension (Dimens.labelTextSize));
		// Orientation comes from the attributes passed to super and is horizontal by default;
		// vertical stacks label, plus, field and minus from top to bottom, and horizontal places
		// minus, field, plus and label from left to right.
		if (getOrientation() == LinearLayout.VERTICAL) {
			addView (label);
			addView (increment);
			addView (valueText);
			addView (decrement);
		} else {
			addView (decrement);
			addView (valueText);
			addView (increment);
			addView (label);
		}
	}

	public int getValue() {
		return value;
	}

	/**
	 * Examples: 3500 becomes 3000, -5 leaves the value unchanged, and 500 is stored as given; from
	 * 500, decrement then does nothing and increment gives 501.
	 */
	public void setValue (int v) {
		if (v > MAXIMUM) {
			v = MAXIMUM;
		}
		if (v >= 0) {
			value = v;
			valueText.setText (value.toString());
		}
	}

	public void decrement() {
		// At 1000 a press leaves both the value and the text unchanged.
		if (value > MINIMUM) {
			value = value - 1;
			valueText.setText (value.toString());
		}
	}

	public void increment() {
		// At 3000 a press likewise changes nothing.
		if (value < MAXIMUM) {
			value = value + 1;
			valueText.setText (value.toString());
		}
	}

	void initDecrementButton (final Context context) {
		decrement = new Button (context);
		decrement.setTextSize (TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension (Dimens.buttonTextSize));
		decrement.setText(" - ");
		decrement.setHeight (context.getResources().getDimensionPixelSize (Dimens.controlHeight));
		decrement.setWidth (context.getResources().getDimensionPixelSize (Dimens.buttonWidth));
		decrement.setOnClickListener (new YearDecrementClickListener(this));
		decrement.setOnLongClickListener (new DecrementLongClickListener(this));
		decrement.setOnTouchListener (new DecrementTouchListener(this));
	}

	void initValueEditText (Context context) {
		valueText = new EditText (context);
		valueText.setTextSize (TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension (Dimens.valueTextSize));
		// TYPE_NULL together with no focus keeps the keyboard away, so the number changes only
		// through the buttons or setValue.
		valueText.setInputType (InputType.TYPE_NULL);
		valueText.setFocusable (false);
		valueText.setHeight (context.getResources().getDimensionPixelSize (Dimens.controlHeight));
		valueText.setWidth (context.getResources().getDimensionPixelSize (Dimens.valueWidth));
		valueText.setGravity (Gravity.CENTER);
		valueText.setText (value.toString());
	}

	void initIncrementButton (final Context context) {
		increment = new Button (context);
		increment.setTextSize (TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension (Dimens.buttonTextSize));
		increment.setText(" + ");
		increment.setHeight (context.getResources().getDimensionPixelSize (Dimens.controlHeight));
		increment.setWidth (context.getResources().getDimensionPixelSize (Dimens.buttonWidth));
		increment.setOnClickListener (new YearIncrementClickListener(this));
		increment.setOnLongClickListener (new IncrementLongClickListener(this));
		increment.setOnTouchListener (new IncrementTouchListener(this));
	}

}
