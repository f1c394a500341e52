/** Stand-in for the image library's entry point: a request manager for a view's context. */
package com.bumptech.glide;

import android.view.View;

public class Glide {
    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
