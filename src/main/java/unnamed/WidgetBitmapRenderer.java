/*
 * Draws a widget image off screen. It inflates the widget layout into a detached root sized from
 * dimension resources, fills in the icon, the count badge and the label, and optionally renders an
 * inner layout into its own bitmap. It then measures, lays out and draws the whole layout onto one
 * ARGB_8888 bitmap. The icon starts null, so loadIcon must run before render for it to appear. A
 * subclass that sets innerLayoutResid must override applyInnerLayout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eir.synaxarion.en.extension.smartwatch.R;

public class WidgetBitmapRenderer
{	
	
	protected final Context context;
	
	private String label;
	private Bitmap icon;
	
	/**
	 * Zero means no inner layout, and the inner image view then gets a null bitmap.
	 */
	public int innerLayoutResid;
	
	/**
	 * The count badge and its icon are made visible only when this is above zero.
	 */
	private int count;
	
	protected final int width;
	protected final int height;
	
	protected final int innerWidth;
	protected final int innerHeight;
	
	/**
	 * One bitmap and canvas serve every render call, so each call draws over the same object it
	 * returned before.
	 */
	private final Bitmap bitmap;
	private final Canvas canvas;
	
	/**
	 * Decoding at the default density with scaling off keeps the icon at its resource pixel size.
	 */
	protected final Options options;
	
	public WidgetBitmapRenderer(final Context context)
	{
		this.context = context;
		
		label = null;
		icon = null;
		
		innerLayoutResid = 0;
		
		count = 0;
		
		width = context.getResources().getDimensionPixelSize(WidgetDimens.widgetWidth);
		height = context.getResources().getDimensionPixelSize(WidgetDimens.widgetHeight);
		
		innerWidth = context.getResources().getDimensionPixelSize(WidgetDimens.innerWidth);
		innerHeight = context.getResources().getDimensionPixelSize(WidgetDimens.innerHeight);
		
		bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
		bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		
		canvas = new Canvas(bitmap);
						
		options = new Options();
		options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
	    options.inTargetDensity = DisplayMetrics.DENSITY_DEFAULT;
	    options.inScaled = false;
	}
	
	/**
	 * Returns this so that render can be chained after it.
	 */
	public final WidgetBitmapRenderer loadIcon()
	{
		icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_uri1, options);
		return this;
	}
		
	/** Override to modify the inner layout */
	protected void applyInnerLayout(final LinearLayout innerLayout)
	{
		// This throws whenever render reaches it, which happens only when innerLayoutResid is
		// non-zero.
		throw new IllegalArgumentException("applyInnerLayout() not implemented. Child class must override this method since innerLayoutResid != 0 ");
	}
	
	/**
	 * The widget layout is inflated into a new root each time, so view state does not carry over
	 * between calls.
	 */
	public final Bitmap render()
	{
		final LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setLayoutParams(new LayoutParams(width, height));
				
		final LinearLayout layout = (LinearLayout) LinearLayout.inflate(context, LayoutIds.widget, rootLayout);
			
		if (count > 0)
		{
			final TextView countText = layout.findViewById(ViewIds.countText);
			countText.setText(Integer.toString(count));
			countText.setVisibility(View.VISIBLE);
			layout.findViewById(ViewIds.countIcon).setVisibility(View.VISIBLE);
		}
		
		((ImageView) layout.findViewById(ViewIds.icon)).setImageBitmap(icon);
		
		if (label != null)
			((TextView) layout.findViewById(ViewIds.label)).setText(label);
		
		final ImageView innerImage = layout.findViewById(ViewIds.innerImage);
			
		// Inner layout
		Bitmap innerBitmap = null;
		if (innerLayoutResid != 0)
		{
			// The inner layout gets its own fresh bitmap, which the inner image view then shows.
			innerBitmap = Bitmap.createBitmap(innerWidth, innerHeight, Config.ARGB_8888);
			innerBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
			
			final LinearLayout innerRootLayout = new LinearLayout(context);
			innerRootLayout.setLayoutParams(new LayoutParams(innerWidth, innerHeight));
			
			final LinearLayout innerLayout = (LinearLayout) LinearLayout.inflate(context, innerLayoutResid, innerRootLayout);
			// applyInnerLayout runs before measuring, so anything it changes is included in the
			// layout pass.
			applyInnerLayout(innerLayout);
			
			innerLayout.measure(innerWidth, innerHeight);
			innerLayout.layout(0, 0, innerLayout.getMeasuredWidth(), innerLayout.getMeasuredHeight());
			innerLayout.draw(new Canvas(innerBitmap));
		}
		
		innerImage.setImageBitmap(innerBitmap);
				
		// Layout
		layout.measure(width, height);
		// A layout pass must follow measuring and come before drawing, or the views have no size
		// to draw at.
		layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
		layout.draw(canvas);

		return bitmap;
	}

}
