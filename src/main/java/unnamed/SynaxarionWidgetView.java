/*
 * Fills the synaxarion widget layout from values computed by its callers: two date strings, the
 * main text, a CalendarTheme, and flags that choose highlight colors, the text style and a today
 * label or year. The constructor only stores them. applyInnerLayout writes them into the views,
 * and SynaxarionControl calls it directly on its own inflated layout.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import eir.synaxarion.en.extension.smartwatch.R;

public final class SynaxarionWidgetView extends WidgetBitmapRenderer {
    private String dateText;
    private String dateSubtitle;
    private String saintText;
    private CalendarTheme colors;
    private boolean highlightDate;
    /**
     * Callers set this when the day has a non-empty title.
     */
    private boolean highlightText;
    private boolean showToday;
    /**
     * Shown only when showToday is false; SynaxarionExtension passes 0 because it always sets
     * showToday.
     */
    private int year;
    private boolean showSaint;

    /**
     * Constructor.
     * 
     * @param context The context.
     */
    public SynaxarionWidgetView(final Context context, final String dateText, final String dateSubtitle, final String saintText,
            final CalendarTheme colors, final boolean highlightDate, final boolean highlightText, final boolean showToday, final int year, final boolean showSaint) {
        super(context);
        this.innerLayoutResid = R.layout.smart_watch_synaxarion_widget;
        loadIcon();
        this.dateText = dateText;
        this.dateSubtitle = dateSubtitle;
        this.saintText = saintText;
        this.colors = colors;
        this.highlightDate = highlightDate;
        this.highlightText = highlightText;
        this.showToday = showToday;
        this.year = year;
        this.showSaint = showSaint;
    }

    @Override
    protected void applyInnerLayout(final LinearLayout layout) {
        TextView dateView = layout.findViewById(R.id.smart_watch_sample_widget_date);
        dateView.setText(dateText);

        TextView subtitleView = layout.findViewById(R.id.smart_watch_sample_widget_date2);
        subtitleView.setText(dateSubtitle);
        // The subtitle always uses accentColor, whatever the flags.
        subtitleView.setTextColor(colors.accentColor);

        TextView textView = layout.findViewById(R.id.smart_watch_sample_widget_text);
        if (showSaint) {
            // setTextAppearance also sets a text color from the style, so the setTextColor calls
            // below must come after it to take effect.
            textView.setTextAppearance(context, R.style.saints);
        } else {
            textView.setTextAppearance(context, R.style.notes);
        }
        textView.setText(saintText);
        // Highlighted text is drawn in highlightColor.
        if (highlightText) {
            textView.setTextColor(colors.highlightColor);
        } else {
            textView.setTextColor(colors.textColor);
        }
        // The date takes highlightColor when either flag is set. A Sunday with no title therefore
        // still gets a highlighted date.
        if (highlightDate || highlightText) {
            dateView.setTextColor(colors.highlightColor);
        } else {
            dateView.setTextColor(colors.textColor);
        }
        // bg1 gets infoColor as a flat background, while the whole layout gets the theme's
        // background drawable.
        layout.findViewById(R.id.bg1).setBackgroundColor(colors.infoColor);
        TextView yearView = layout.findViewById(R.id.bg2);
        // Shows the today label, or else the year passed in.
        if (showToday) {
            yearView.setText(R.string.today);
        } else {
            yearView.setText("" + year);
        }

        layout.setBackgroundDrawable(colors.background);
    }
}
