/** Stand-in for the image library's RequestManager: starts a request for a drawable resource. */
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Integer resId) {
        return new RequestBuilder(context, resId);
    }
}
