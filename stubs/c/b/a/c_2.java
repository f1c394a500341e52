/** Stand-in for the image library's loader (shortened name): puts a drawable resource into an ImageView, started when it is an animation. */
package c.b.a;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class c_2 {
    public final Context context;
    public Integer resId;

    public c_2(Context context) {
        this.context = context;
    }

    public static c_2 d(View view) {
        return new c_2(view.getContext());
    }

    public c_2 j(Integer resId) {
        this.resId = resId;
        return this;
    }

    public void s(ImageView view) {
        Drawable drawable = context.getDrawable(resId);
        view.setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
