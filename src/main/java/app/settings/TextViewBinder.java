package app.settings;

import android.view.View;
import android.widget.TextView;

public final class TextViewBinder implements e.a.b.p.b_2 {
    public final View view;

    @Override
    public final void a(Object response) {
        String text = (String) response;
        if (!text.isEmpty() && this.view != null) {
            String trimmedText = text.trim();
            TextView textView = (TextView) this.view;
            textView.setText(trimmedText);
        }
    }

    public TextViewBinder(View obj) {
        this.view = obj;
    }
}
