/*
 * Shows the inventory screen: a two-page pager of items and categories with tabs, a localized
 * title, and a menu button that opens a dialog listing inventory categories. When the view is
 * created, ButterKnife binds the fields, the language code is read, the inventory request starts
 * and the pager is set up. A successful response fills itemInventoryList and shows or hides the
 * menu button, and the menu dialog is built from that list the first time it opens. onDestroyView
 * cancels calls on the NetworkManager client and drops the dialog.
 */
package com.elrotix.fooddeliverypatner.view.Inventory;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elrotix.fooddeliverypatner.BaseFragment;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.api.ApiService;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.InventoryListResponse;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.PayloadInventoryListResponse;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.view.Inventory.Category.CategoryFragment;
import com.elrotix.fooddeliverypatner.view.Inventory.Item.ItemsFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class InventoryFragment extends BaseFragment {
    @BindView(R.id.vpInventory)
    ViewPager vpInventory;
    @BindView(R.id.tabInventory)
    TabLayout tabInventory;
    @BindView(R.id.tvInVentoryLBL)
    TextView tvInVentoryLBL;
    @BindView(R.id.txtMenu)
    TextView txtMenu;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    /**
     * Built lazily by showMenuDialog and reset to null in onDestroyView, so each view has at most
     * one dialog.
     */
    Dialog menuDialog;
    /**
     * Index of the last page the user selected, written by the page change listener.
     */
    int defaultSelectedPage;
    /**
     * Replaced with a new list on each successful response rather than cleared in place.
     */
    private List<PayloadInventoryListResponse> itemInventoryList = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    ArrayList<String> pageTitle = new ArrayList<>();
    private String languagecode = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inventory, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Read before initiliase, because callItemInventoryList receives it as an argument.
        languagecode = appPrefrence.getLanguageString("LANGUAGE_CODE");
        initiliase();
    }

    private void initiliase() {
        tvInVentoryLBL.setText("" + appPrefrence.getLanguageString("LBL_INVENTORY"));
        // The "" + prefix turns a null user id into the string "null" rather than passing null.
        callItemInventoryList("" + appPrefrence.getUserId_2(), "" + languagecode);
        initiliaseViewPager();
    }

    @OnClick({R.id.llMenu})
    public void OnClick(View view) {
        // Only llMenu is registered with @OnClick here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.llMenu:
                showMenuDialog();
                break;
        }
    }

    private void initiliaseViewPager() {

        // The fragment and title lists outlive the view, so they are filled only when empty; when
        // the view is recreated this keeps the same two pages instead of adding duplicates.
        if (fragmentList.size() == 0) {
            fragmentList.add(new ItemsFragment());
            fragmentList.add(new CategoryFragment());
        }
        if (pageTitle.size() == 0) {
            pageTitle.add("" + appPrefrence.getLanguageString("LBL_ITEMS"));
            pageTitle.add("" + appPrefrence.getLanguageString("LBL_CATEGORY"));
        }
        try {
            // Using the child fragment manager makes the item and category pages belong to this
            // fragment rather than to the activity.
            ViewPagerAdapter adapter =
                    new ViewPagerAdapter(getChildFragmentManager(), fragmentList, pageTitle);
            // A limit of 1 keeps the page next to the current one alive; with two pages, both stay
            // created.
            vpInventory.setOffscreenPageLimit(1);
            vpInventory.setAdapter(adapter);
            // setupWithViewPager builds the tabs from the adapter's page titles, so titles and
            // fragments must stay in the same order.
            tabInventory.setupWithViewPager(vpInventory);

            // initiliaseViewPager runs only from initiliase on a freshly bound pager, so each
            // pager gets one listener.
            vpInventory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int index) {
                    Log.e("SelectedPage", "SelectedPage onview Pager==> " + index);
                    defaultSelectedPage = index;
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });

        } catch (Exception e) {
            // Any failure while wiring the pager is only logged, and the screen carries on without
            // a pager.
            Log.e("setViewPager", e.getLocalizedMessage());
            e.printStackTrace();
        }


    }

    /**
     * The dialog is built once per view and then reused. Later calls only show it if it is not
     * already showing.
     */
    private void showMenuDialog() {
        if (menuDialog == null) {
            menuDialog = new Dialog(mActivity, R.style.MaterialDialogSheet);
            menuDialog.setContentView(R.layout.dialog_menu);
            // Full width, height wrapping the content, centered, with a transparent window
            // background so the layout's own background shows.
            menuDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            menuDialog.getWindow().setGravity(Gravity.CENTER);
            menuDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView recyclerView = menuDialog.findViewById(R.id.recyclerInventory);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The adapter keeps the list reference passed here, so it shows the list this field
            // holds when the dialog is first opened.
            MenuListAdapter menuListAdapter = new MenuListAdapter(itemInventoryList, mActivity);
            recyclerView.setAdapter(menuListAdapter);
            menuListAdapter.setListener(new MenuListAdapter.OnSelect() {
                @Override
                public void select(int postion) {
                    // Selecting any row only closes the dialog; the position is not used.
                    menuDialog.dismiss();
                }
            });

        }

        // Showing a dialog that is already visible is skipped.
        if (!menuDialog.isShowing()) {
            menuDialog.show();
        }

    }

    public void callItemInventoryList(String resturantId, String languagecode) {
        // With no connection, a localized dialog is shown and no request is made, so the menu
        // button keeps its layout default state.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            // The call runs on the IO scheduler and results arrive on the main thread, so onNext
            // can update views directly.
            NetworkManager.createRetrofit().create(ApiService.class)
                    .callInventoryListApi(resturantId, languagecode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<InventoryListResponse>>() {
                        // The Disposable is not kept, so this subscription is never disposed from
                        // this class.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<InventoryListResponse> inventoryListResponseResponse) {
                            // The list changes only when the HTTP code is 200, the body is
                            // non-null and the body status equals "200" ignoring case. Any other
                            // 200 response leaves both the list and the menu button untouched.
                            if (inventoryListResponseResponse.code() == 200) {
                                if (inventoryListResponseResponse.body() != null) {
                                    if (inventoryListResponseResponse.body().getStatus().equalsIgnoreCase("200")) {

                                        // A null or empty payload leaves this new list empty,
                                        // which hides the menu button below.
                                        itemInventoryList = new ArrayList<>();
                                        if (inventoryListResponseResponse.body().getPayload() != null && inventoryListResponseResponse.body().getPayload().size() > 0) {
                                            // Out-of-stock category first, then the rest
                                            for (int i = 0; i < inventoryListResponseResponse.body().getPayload().size(); i++) {
                                                if (inventoryListResponseResponse.body().getPayload().get(i).getItemCategoryId().equals("ITCOUT")) {
                                                    itemInventoryList.add(inventoryListResponseResponse.body().getPayload().get(i));
                                                }
                                            }
                                            // The second pass keeps the remaining entries in
                                            // payload order; for example, ids [A, ITCOUT, B]
                                            // become [ITCOUT, A, B]. Every payload entry must have
                                            // a non-null category id for equals to be called on
                                            // it.
                                            for (int i = 0; i < inventoryListResponseResponse.body().getPayload().size(); i++) {
                                                if (!inventoryListResponseResponse.body().getPayload().get(i).getItemCategoryId().equals("ITCOUT")) {
                                                    itemInventoryList.add(inventoryListResponseResponse.body().getPayload().get(i));
                                                }
                                            }
                                        }
                                        if (itemInventoryList.size() > 0 && itemInventoryList != null) {
                                            llMenu.setVisibility(View.VISIBLE);
                                            txtMenu.setText("" + appPrefrence.getLanguageString("LBL_MENU"));
                                        } else {
                                            llMenu.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                // For codes other than 200, the raw error body goes to
                                // errorResponseMsg; if reading it throws, a generic server-problem
                                // dialog is shown instead.
                                try {
                                    if (inventoryListResponseResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, inventoryListResponseResponse.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and parsing failures are only logged; no message is shown
                            // and the menu button keeps its state.
                            Log.e("ApiInventory", "onError: ApiInventory" + e.getLocalizedMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    @Override
    public void onDestroyView() {
        // This cancels every queued and running call on that client, not only the inventory
        // request.
        NetworkManager.getClient().dispatcher().cancelAll();
        // The menu dialog belongs to this view; the next view builds its own from its own list.
        if (menuDialog != null)
            menuDialog.dismiss();
        menuDialog = null;
        super.onDestroyView();
    }
}
