package com.elrotix.fooddeliverypatner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elrotix.fooddeliverypatner.utilis.AppPrefrence;
import com.elrotix.fooddeliverypatner.view.Login.SignInActivity;

/**
 * Base of every fragment: preferences and its host activity, set when attached. signINContext is
 * set only when the host is SignInActivity.
 */
public class BaseFragment extends Fragment {

    public AppPrefrence appPrefrence;
    public BaseActivity mActivity;
    public BaseActivity base;
    public SignInActivity signINContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        appPrefrence = AppPrefrence.getInstance(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            base = mActivity;
        }
        if (context instanceof SignInActivity)
            signINContext = (SignInActivity) context;
    }
}
