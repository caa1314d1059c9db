// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): one banner page; the banner makes
// its view once and then binds the page's data to it.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
