// Stand-in for the obfuscated request library the offer wall SDK carries (no registry serves it),
// written from OfView's calls: a request: a tag, the address, the
// form fields it posts and who hears the answer.
package com.a.a;

import java.util.List;

public class a_2 {

    /** Hears the answer's body (any HTTP status), or the failure; on the main looper. */
    public interface Listener {
        void onAnswer(String body);

        void onError(Exception e);
    }

    final Object tag;
    final String url;
    final List<com.a.a.b.a_2> params;
    final Listener listener;

    public a_2(Object tag, String url, List<com.a.a.b.a_2> params, Listener listener) {
        this.tag = tag;
        this.url = url;
        this.params = params;
        this.listener = listener;
    }
}
