/*
 * Supplies a support-library fragment whose view is inflated from R.layout.fragment; attachToRoot
 * false leaves attaching it to the container to the fragment host.
 */
package com.hw.cbread.pay.alipay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hw.cbread.R;

public class ExternalFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment, container, false);
    }
}
