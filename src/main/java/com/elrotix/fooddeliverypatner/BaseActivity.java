package com.elrotix.fooddeliverypatner;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elrotix.fooddeliverypatner.utilis.AppPrefrence;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

/**
 * Base of every activity: preferences, the activity as dialog context, and fragment switching
 * inside R.id.container.
 */
public class BaseActivity extends AppCompatActivity {

    public AppPrefrence appPrefrence;
    public Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appContext = this;
        appPrefrence = AppPrefrence.getInstance(this);
        CustomProgressBar.init(getApplicationContext());
        // A replaced fragment's onDestroyView (which cancels every call in flight) runs before the
        // next fragment's views are made, as the screens expect.
        FragmentManager.enableNewStateManager(false);
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces the fragment in R.id.container; with addToBackStack, Back brings the previous one
     * back.
     */
    public void setFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
        if (addToBackStack)
            transaction.addToBackStack(null);
        transaction.commit();
    }
}
