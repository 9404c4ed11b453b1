/*
 * Volley response handler that writes the trimmed response text into a view, which must be a
 * TextView.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;

public final class TextViewBinder implements Response.Listener<String> {
    public final View view;

    @Override
    public final void onResponse(String text) {
        // An empty response or a null view leaves the current text unchanged.
        if (!text.isEmpty() && this.view != null) {
            String trimmedText = text.trim();
            // The cast throws ClassCastException if the view is not a TextView.
            TextView textView = (TextView) this.view;
            textView.setText(trimmedText);
        }
    }

    public TextViewBinder(View view) {
        this.view = view;
    }
}
