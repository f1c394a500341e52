/*
 * Static helpers for screens: log a named event through the shared Answers logger, OR the
 * strike-through flag into a text view's existing paint flags, and show a short toast with the
 * application as context.
 */
package app.context;

import android.graphics.Paint;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.answers.AnswersLoggerHolder;
import app.analytics.answers.KitEvent;

import com.tool.happy.cattranslate.CatTranslateApplication;

public class AppUtils {
    /** Logs the named analytics event. */
    public static void logEvent(String event) {
        AnswersLoggerHolder.logger.logEvent(new KitEvent(event));
    }

    /** Strikes through an old price. */
    public static void strikeThrough(TextView view) {
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void showToast(String text) {
        Toast.makeText(CatTranslateApplication.instance, text, Toast.LENGTH_SHORT).show();
    }
}
