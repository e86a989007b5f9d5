package garvidor.companyapp.training.Component;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows HTML.
 */
public class RichText extends AppCompatTextView {

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html, Context context) {
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT));
    }
}
