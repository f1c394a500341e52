/** Stand-in for the image library's RequestBuilder: puts a drawable resource into an ImageView, started when it is an animation. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class RequestBuilder {
    public final Context context;
    public final Integer resId;

    public RequestBuilder(Context context, Integer resId) {
        this.context = context;
        this.resId = resId;
    }

    public void into(ImageView view) {
        Drawable drawable = context.getDrawable(resId);
        view.setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
